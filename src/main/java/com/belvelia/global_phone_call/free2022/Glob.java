/*
 * Holds mutable static fields shared across the app: call details (number, duration, country name
 * and ISO code), plus the app's name and link strings.
 */
package com.belvelia.global_phone_call.free2022;

public class Glob {
    public static int passInt;
    public static String mPoints = "";
    public static String app_name = "Global Talk - Free Phone Call & International Calling";
    public static String app_link = "https://play.google.com/store/apps/details?id=com.globalcall.x.talk.unlimited.calls";
    public static String phoneNumber;
    public static String callDuration;

    public static String countryNameIso;
    public static String countryName;
}
