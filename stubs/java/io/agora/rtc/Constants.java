// Stand-in for Agora RTC's Constants (io.agora.rtc), whose real SDK is native-only.
package io.agora.rtc;

public class Constants {

    public static final int LOG_FILTER_OFF = 0;
}
