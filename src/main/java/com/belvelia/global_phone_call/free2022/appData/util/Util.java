/*
 * Static helpers used across the app: they convert dp and sp to pixels, look up flag drawables by
 * ISO country code, query package and version data for the fixed app package name, and open the
 * system app-details screen. They also pick a cache directory, keep a per-account first-login time
 * in a file, debounce taps and convert angles. The methods are independent of each other, with two
 * exceptions: isFastDoubleClick keeps static state between calls, and the two login-time methods
 * share one file path.
 */
package com.belvelia.global_phone_call.free2022.appData.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class Util {

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast: 10dp at density 2.75 gives
     * 27.5 + 0.5, which truncates to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same rounding as dip2px, but scaledDensity also follows the user's font-size
     * setting.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * The ISO code, lowercased, is the drawable name, so "US" looks up "us". An empty code returns
     * 0, and getIdentifier also returns 0 when no such drawable exists.
     */
    public static int getResIdByName(String country, Context context) {
        if (TextUtils.isEmpty(country)) return 0;
        ApplicationInfo appInfo = context.getApplicationInfo();
        // "do" is a Java keyword and cannot be a resource name, so the Dominican Republic flag is
        // stored as "dodo".
        if ("DO".equals(country)) {
            country = "DODO";
        }
        return context.getResources().getIdentifier(country.toLowerCase(), "drawable", appInfo.packageName);
    }

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * @description 获得id
     */
    public static String getId() {
        // The result is the numeric sum of the epoch seconds and a random integer from 100000 to
        // 999999, written as a decimal string; the two numbers are not concatenated.
        long timeStamp = System.currentTimeMillis() / 1000;
        int temp = (int) ((Math.random() * 9 + 1) * 100000);
        return String.valueOf(timeStamp + temp);
    }

    /**
     * @description 跳转到应用详情设置页
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open the app-details settings screen for the fixed package. API 8 and
        // below launch the older InstalledAppDetails activity and pass the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context != null ? "com.belvelia.global_phone_call.free2022" : "", null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context != null ? "com.belvelia.global_phone_call.free2022" : "");
        }
        context.startActivity(localIntent);
    }

    /**
     * 获取本程序的版本名称
     */
    public static String getVersionName(Context context) {
        try {
            String pkName = "com.belvelia.global_phone_call.free2022";
            // Returns null if the package lookup fails.
            return context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取本程序的版本号
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo("com.belvelia.global_phone_call.free2022", 0);
            // From API 28 the long version code is read; it also carries the major version in its
            // upper 32 bits. Any lookup failure leaves the result at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * 获取 packageName
     */
    synchronized public static String getPackageName(Context context) {

        synchronized (Util.class) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.belvelia.global_phone_call.free2022", 0);
                return packageInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 获取国家代码 ISO 3166-1 alpha-2
     */
    public static String getCountryZipCode(Context context) {
        // The region comes from the current configuration's locale, so it follows the device
        // language setting and not the SIM. It is empty when that locale has no region.
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getCountry();
    }

    /**
     * 获取 APP 缓存的路径
     */
    public static String getDiskCachePath(Context context) {
        try {
            String cachePath;
            // External cache is used when it is mounted or not removable and exists; otherwise the
            // internal cache. Any exception yields "".
            if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
            return cachePath;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("", "获取路径失败");
        }
        return "";
    }

    /**
     * Set the time of login for the first time to calculate the new user's benefits time
     */
    public static void setFirstLoginTime(int time) {
        // The value is written as text to a file named newUserBenefitsTime, in a directory per SIP
        // account. getFirstLoginTime reads the same path back.
        String account = App.getAppComponent().preferenceHelper().getSipAccount();
        FileUtils.saveFile(String.valueOf(time), Constants.PATH_SDCARD + File.separator + account, "newUserBenefitsTime");
    }

    public static String getFirstLoginTime() {
        String account = App.getAppComponent().preferenceHelper().getSipAccount();
        return FileUtils.readFile(Constants.PATH_SDCARD + File.separator + account + File.separator + "newUserBenefitsTime");
    }

    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /* 防止快速点击 */
    private static long lastClickTime;

    /**
     * Taps are checked against the shared lastClickTime. A tap less than 1000 ms after the last
     * accepted one returns true and does not move the timestamp. With taps at 0, 500 and 1200 ms,
     * the second is rejected and the third is accepted. A zero or negative gap counts as not fast.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /*角度转为弧度*/
    public static double change(double d) {
        // Example: 180 gives π.
        return (d * Math.PI) / 180.0;
    }

    /*弧度转为角度*/
    public static double changeAngle(double a) {
        return (a * 180) / Math.PI;
    }
}
