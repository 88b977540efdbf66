package com.belvelia.global_phone_call.free2022.appData.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts in the device's time zone, and call durations.
 */
public class DateTimeUtil {

    /**
     * The calendar day of the instant, e.g. "2022-03-01".
     */
    public static String getDateFormat(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /**
     * Tonight's midnight (the end of today) in epoch seconds.
     */
    public static int getTimesnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return (int) (cal.getTimeInMillis() / 1000);
    }

    /**
     * The time of day of the instant, e.g. "14:05:09".
     */
    public static String getHMSTime(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * A duration as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getMSTime(long durationMillis) {
        long seconds = durationMillis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * The date and time of the instant, e.g. "2022-03-01 14:05:09".
     */
    public static String getDateTimeFull(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
