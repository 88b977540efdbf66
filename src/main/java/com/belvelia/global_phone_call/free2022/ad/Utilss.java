/*
 * Holds the app's remotely supplied ad and feature settings in one private SharedPreferences file
 * named "Minigame". It also has helpers to check the network, reformat a date string, open a link
 * in a Custom Tab and cache banner images. storeIds writes the whole settings batch in one apply.
 * Each getter reopens the same file and reads one key, falling back to a fixed default when
 * nothing is stored yet: true or false for flags, an empty string for text. The key constants
 * below are the only link between writers and readers, so a key string changed in one place
 * changes what every getter sees.
 */
package com.belvelia.global_phone_call.free2022.ad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import com.belvelia.global_phone_call.free2022.appData.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * All members are static, so the class is used without creating an instance, and the static fields
 * act as process-wide shared state.
 */
public class Utilss {
    /**
     * Public mutable flag shared by every caller in the process; no method in this class reads or
     * writes it, so its meaning is set entirely by outside code.
     */
    public static Boolean IS_FAILED_DIALOG_SHOW = false;
    /**
     * Preference key strings. Apart from TELEPHONE_CALL they are not final, so reassigning one at
     * runtime would silently move both the storeIds write and the matching getter to a different
     * stored key.
     */
    public static String ENABLE_REWARD_AD = "enable_reward_ad";
    public static String ENABLE_BACKUP_INTERSTIAL = "enable_backup_interstial";
    public static String ENABLE_INTERSTIAL = "enable_interstial";
    public static String ENABLE_BACK_INTERSTIAL = "enable_back_interstial";
    /**
     * Second process-wide flag like IS_FAILED_DIALOG_SHOW; nothing in this class touches it.
     */
    public static Boolean IS_BACK_FAILED_DIALOG_SHOW = false;
    public static String ENABLE_LOCK_GLTEAM = "enable_lock_glteam";
    public static String ENABLE_SPIN_WIN_DIALOG = "enable_spin_win_dialog";
    public static String ENABLE_IN_APP_REVIEW = "enable_in_app_review";
    /**
     * Separate from ENABLE_IN_APP_REVIEW and PREF_INAPPREVIEW: the three are distinct keys with
     * their own writers and readers and do not affect each other.
     */
    public static String IN_APP_REVIEW = "in_app_review";
    public static String ENABLE_CUSTOM_TAB = "enable_custom_tab";
    public static String ENABLE_SMALL_Ad_BUTTON = "enable_small_ad_button";
    public static String CUSTOM_TAB_URL = "custom_tab_url";
    /**
     * The field names end in 1 to 3, but the stored key strings are "custom_tab_play_game",
     * "custom_tab_play_win" and "custom_tab_play_Earn". storeIds maps custom_tab_play_game to
     * URL1, play_win to URL2 and play_earn to URL3, and getCustomTabUrl1..3 read them back in that
     * order.
     */
    public static String CUSTOM_TAB_URL1 = "custom_tab_play_game";
    public static String CUSTOM_TAB_URL2 = "custom_tab_play_win";
    public static String CUSTOM_TAB_URL3 = "custom_tab_play_Earn";
    public static String ENABLE_2_NATIVE_AD = "enable_2_native_ad";
    public static String ENABLE_AD_LOADING_DIALOG = "enable_ad_loading_dialog";
    public static String PRIVAY_POLICY_URL = "privacy_policy_url";
    public static String NATIVE_AD_BANNER_CALLBACK = "native_ad_banner_callback";
    public static String NATIVE_APP_INSTALL_ICON = "native_app_install_icon";
    /**
     * The native ad text keys from NATIVE_APP_INSTALL_ICON through NATIVE_AD_STAR are neither
     * written nor read by any method in this class.
     */
    public static String NATIVE_AD_HEADLINE = "native_ad_headline";
    public static String NATIVE_AD_BODY = "native_ad_body";
    public static String NATIVE_AD_STORE = "native_ad_store";
    public static String NATIVE_AD_STORE_ICON = "native_ad_store_icon";
    public static String NATIVE_AD_CALL_TO_ACTION = "native_ad_call_to_action";
    public static String NATIVE_AD_CALL_TO_ACTION_NAME = "native_ad_call_to_action_name";
    public static String NATIVE_AD_STAR= "native_ad_star";
    /**
     * Stored as an int, unlike most keys here; it is written through setRate and read through
     * getRate.
     */
    public static String PREF_RATE = "rate_app";
    public static String PREF_INAPPREVIEW = "inapp_reivew";
    public static String MORE_APPS_URL = "more_apps_url";
    public static String PLAY_WIN = "play_win";
    public static String ADMOB_NATIVE_ID1 = "admob_native_id1";
    public static String ADMOB_NATIVE_ID2 = "admob_native_id2";
    public static String ADMOB_NATIVE_ID3 = "admob_native_id3";
    public static String ADMOB_NATIVE_ID4 = "admob_native_id4";
    public static String ADMOB_OPEN_ID_ID1 = "admob_open_id1";
    public static String ADMOB_OPEN_ID_ID2 = "admob_open_id2";
    public static String ADMOB_REWARD_ID1 = "admob_reward_id1";
    public static String ADMOB_REWARD_ID2 = "admob_reward_id2";
    public static String ADMOB_INTERSTITIAL_ID1 = "admob_interstitial_id1";
    public static String ADMOB_INTERSTITIAL_ID2 = "admob_interstitial_id2";
    public static String ADMOB_INTERSTITIAL_ID3 = "admob_interstitial_id3";
    public static String ADMOB_INTERSTITIAL_ID4 = "admob_interstitial_id4";
    public static String ADMOB_INTERSTITIAL_ID5 = "admob_interstitial_id5";
    public static String ADMOB_INTERSTITIAL_ID6 = "admob_interstitial_id6";
    public static String ADMOB_INTERSTITIAL_ID7 = "admob_interstitial_id7";
    public static String ADMOB_INTERSTITIAL_ID8 = "admob_interstitial_id8";
    public static String ADMOB_INTERSTITIAL_ID9 = "admob_interstitial_id9";
    public static String ADMOB_INTERSTITIAL_ID10 = "admob_interstitial_id10";
    public static String ADMOB_INTERSTITIAL_ID11 = "admob_interstitial_id11";
    public static String ADMOB_INTERSTITIAL_BACK_ID1 = "admob_interstitial_back_id1";
    public static String ADMOB_INTERSTITIAL_BACK_ID2 = "admob_interstitial_back_id2";
    public static String ADMOB_INTERSTITIAL_BACK_ID3 = "admob_interstitial_back_id3";
    public static String ADMOB_INTERSTITIAL_BACK_ID4 = "admob_interstitial_back_id4";
    public static String ADMOB_INTERSTITIAL_BACK_ID5 = "admob_interstitial_back_id5";
    public static String ADMOB_INTERSTITIAL_BACK_ID6 = "admob_interstitial_back_id6";
    public static String ADMOB_INTERSTITIAL_BACK_ID7 = "admob_interstitial_back_id7";
    public static String ADMOB_INTERSTITIAL_BACK_ID8 = "admob_interstitial_back_id8";
    public static String ADMOB_INTERSTITIAL_BACK_ID9 = "admob_interstitial_back_id9";
    public static String ADMOB_INTERSTITIAL_BACK_ID10 = "admob_interstitial_back_id10";
    public static String ADMOB_INTERSTITIAL_BACK_ID11 = "admob_interstitial_back_id11";
    public static String ADMOB_BANNER_ID1 = "admob_banner_id1";
    public static String ADMOB_BANNER_ID2 = "admob_banner_id2";
    public static String ADMOB_BANNER_ID3 = "admob_banner_id3";
    public static String ADMOB_BANNER_ID4 = "admob_banner_id4";
    public static String BASE_URL = "base_url";
    public static String INTERSTITIAL_AD_BANNER = "interstitial_ads_banner";
    public static String INTERSTITIAL_AD_BANNER_CALLBACK = "interstitial_ads_banner_callback";
    public static String NATIVE_AD_BANNER = "native_ad_banner";
    public static String OPEN_AD_BANNER = "open_ad_banner";
    public static String OPEN_AD_BANNER_CALLBACK = "open_ad_banner_callback";
    public static String BUTTON_TEXT = "button_text";
    public static String PREF_CURRENT_DATE = "current_date";
    /**
     * The only key declared final, so it cannot be reassigned like the others.
     */
    public static final String TELEPHONE_CALL = "telephonecall";
    /**
     * Evaluated once when the class is first loaded. App.getAppContext() must already return a
     * usable context at that moment, otherwise the next initializer fails and the whole class
     * becomes unusable.
     */
    static Context context = App.getAppContext();
    /**
     * Opens the same "Minigame" file that every method below opens by name, so values written
     * through this shared instance are visible to the per-call readers and the reverse.
     */
    public static SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
    /**
     * A single editor kept for the life of the process. setRate and setInappReviews put values
     * into it and apply; any value put but not yet applied stays pending in this shared editor
     * until the next apply.
     */
    public static SharedPreferences.Editor editor = preferences.edit();


    /**
     * Asks the ConnectivityManager for the currently active network. Returns false both when there
     * is no active network (null) and when one exists but is not yet connected, so only a
     * connected active network gives true.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Converts text in the form day-month-year hour:minute into abbreviated month name, day, a
     * pipe, then a 12-hour time with an AM/PM marker. Both formatters use the device's default
     * locale, so the month name and the marker follow the phone's language.
     */
    public static String parseDateToddMMyyyy(String time) {
        String inputPattern = "dd-MM-yyyy hh:mm";
        String outputPattern = "MMM dd | hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        // Stays null when parsing fails, so callers get null rather than an exception for text
        // that does not match the input pattern.
        String str = null;

        try {
            // Parses with the input pattern, then immediately formats the resulting Date with the
            // output pattern; no time zone change happens because both formatters use the same
            // default zone.
            str = outputFormat.format(inputFormat.parse(time));
        } catch (ParseException e) {
            // Only ParseException is handled here; the failure is printed and the method falls
            // through to return null.
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Opens the given URL in a Chrome Custom Tab with a fixed toolbar colour. If Chrome is
     * installed, the intent is tied to Chrome's package. Otherwise the system chooses any app that
     * can handle the view intent. Every exception is printed and swallowed, so the caller cannot
     * tell whether anything opened.
     */
    public static void openChromeCustomTabUrl(Context context, String url) {
        try {
            // Decides which of the two branches runs; the branches differ only in whether the
            // intent is pinned to the Chrome package.
            boolean chromeInstalled = isAppInstalled(context, "com.android.chrome");
            if (chromeInstalled) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // Color.parseColor turns the hex string into an int colour for the tab's toolbar;
                // an unparsable string would throw and end up in the catch below.
                builder.setToolbarColor(Color.parseColor("#0086fe"));
                CustomTabsIntent customTabsIntent = builder.build();
                // Forces the tab to open in Chrome even if another browser is set as the default.
                customTabsIntent.intent.setPackage("com.android.chrome");
                // NEW_TASK lets the launch work from a non-Activity context such as the
                // application context. setFlags replaces, rather than adds to, any flags already
                // on the intent.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                // Same tab setup without setPackage, so the platform resolves the handler on its
                // own.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#0086fe"));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            }
        } catch (Exception e) {
            // Catches everything from colour parsing to launching with no matching app, so a
            // failed launch never reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * Reports whether a package can be found by the PackageManager. The result is true only when
     * getPackageInfo returns normally, and false when it throws NameNotFoundException.
     * GET_ACTIVITIES asks for activity details that are then discarded. On newer Android versions,
     * package visibility rules can make an installed app look absent unless the manifest declares
     * it.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Any lookup failure for the name is read as not installed; other exception types are
            // not caught here.
            installed = false;
        }
        return installed;
    }

    /**
     * Writes the whole remote settings set in one batch. The arguments are positional and many
     * share the String or Boolean type, so a caller that swaps two of them still compiles but
     * stores values under the wrong keys. Boolean arguments are unboxed by putBoolean, so a null
     * Boolean throws before apply and nothing from this call is saved. A null String passed to
     * putString removes that key, and its getter then falls back to the empty string.
     */
    public static void storeIds(Context context, String privacy_policy,Boolean enable_lock_glteam, Boolean enable_spin_win_dialog, Boolean enable_ad_loading_dialog, Boolean enable_in_app_review, Boolean enable_custom_tab, Boolean enable_small_ad_button, Boolean enable_2_native_ad, String custom_tab_url, String custom_tab_play_game,String custom_tab_play_win,String custom_tab_play_earn, String base_url, String admob_reward_id1, String admob_reward_id2, String admob_native_id1, String admob_native_id2, String admob_native_id3, String admob_native_id4, String admob_open_id1, String admob_open_id2, String admob_interstitial_id1, String admob_interstitial_id2, String admob_interstitial_id3, String admob_interstitial_id4, String admob_interstitial_id5, String admob_interstitial_id6, String admob_interstitial_id7, String admob_interstitial_id8, String admob_interstitial_id9, String admob_interstitial_id10, String admob_interstitial_id11, String admob_interstitial_back_id1, String admob_interstitial_back_id2, String admob_interstitial_back_id3, String admob_interstitial_back_id4, String admob_interstitial_back_id5, String admob_interstitial_back_id6, String admob_interstitial_back_id7, String admob_interstitial_back_id8, String admob_interstitial_back_id9, String admob_interstitial_back_id10, String admob_interstitial_back_id11, String admob_banner_id1, String admob_banner_id2, String admob_banner_id3, String admob_banner_id4, Boolean enable_reward_ad, Boolean enable_backup_interstial, Boolean enable_interstial, Boolean enable_back_interstial, String more_apps_url, String play_win, String interstitial_ads_banner,String interstitial_ads_banner_callback, String native_ad_banner,String native_ad_banner_callback,String open_ad_banner,String open_ad_banner_callback, String button_text, String telephonecall) {

        // Uses a fresh local editor rather than the class-wide one, so this batch does not pick up
        // or flush values left pending by setRate or setInappReviews.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // The order of the put calls does not matter; nothing is visible to readers until apply
        // runs at the end.
        editor.putBoolean(ENABLE_LOCK_GLTEAM, enable_lock_glteam);
        editor.putString(PRIVAY_POLICY_URL, privacy_policy);
        editor.putBoolean(ENABLE_SPIN_WIN_DIALOG, enable_spin_win_dialog);
        editor.putBoolean(ENABLE_AD_LOADING_DIALOG, enable_ad_loading_dialog);
        editor.putBoolean(ENABLE_IN_APP_REVIEW, enable_in_app_review);
        editor.putBoolean(ENABLE_CUSTOM_TAB, enable_custom_tab);
        editor.putBoolean(ENABLE_SMALL_Ad_BUTTON, enable_small_ad_button);
        editor.putBoolean(ENABLE_2_NATIVE_AD, enable_2_native_ad);
        editor.putString(CUSTOM_TAB_URL, custom_tab_url);
        editor.putString(CUSTOM_TAB_URL1, custom_tab_play_game);
        editor.putString(CUSTOM_TAB_URL2, custom_tab_play_win);
        editor.putString(CUSTOM_TAB_URL3, custom_tab_play_earn);
        editor.putString(BASE_URL, base_url);
        // The reward, native, open, interstitial, back-interstitial and banner ID parameters are
        // stored one-to-one under the key constant with the same number, which is what the
        // numbered getters read.
        editor.putString(ADMOB_REWARD_ID1, admob_reward_id1);
        editor.putString(ADMOB_REWARD_ID2, admob_reward_id2);
        editor.putString(ADMOB_NATIVE_ID1, admob_native_id1);
        editor.putString(ADMOB_NATIVE_ID2, admob_native_id2);
        editor.putString(ADMOB_NATIVE_ID3, admob_native_id3);
        editor.putString(ADMOB_NATIVE_ID4, admob_native_id4);
        editor.putString(ADMOB_OPEN_ID_ID1, admob_open_id1);
        editor.putString(ADMOB_OPEN_ID_ID2, admob_open_id2);
        editor.putString(ADMOB_INTERSTITIAL_ID1, admob_interstitial_id1);
        editor.putString(ADMOB_INTERSTITIAL_ID2, admob_interstitial_id2);
        editor.putString(ADMOB_INTERSTITIAL_ID3, admob_interstitial_id3);
        editor.putString(ADMOB_INTERSTITIAL_ID4, admob_interstitial_id4);
        editor.putString(ADMOB_INTERSTITIAL_ID5, admob_interstitial_id5);
        editor.putString(ADMOB_INTERSTITIAL_ID6, admob_interstitial_id6);
        editor.putString(ADMOB_INTERSTITIAL_ID7, admob_interstitial_id7);
        editor.putString(ADMOB_INTERSTITIAL_ID8, admob_interstitial_id8);
        editor.putString(ADMOB_INTERSTITIAL_ID9, admob_interstitial_id9);
        editor.putString(ADMOB_INTERSTITIAL_ID10, admob_interstitial_id10);
        editor.putString(ADMOB_INTERSTITIAL_ID11, admob_interstitial_id11);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID1, admob_interstitial_back_id1);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID2, admob_interstitial_back_id2);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID3, admob_interstitial_back_id3);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID4, admob_interstitial_back_id4);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID5, admob_interstitial_back_id5);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID6, admob_interstitial_back_id6);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID7, admob_interstitial_back_id7);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID8, admob_interstitial_back_id8);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID9, admob_interstitial_back_id9);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID10, admob_interstitial_back_id10);
        editor.putString(ADMOB_INTERSTITIAL_BACK_ID11, admob_interstitial_back_id11);
        editor.putString(ADMOB_BANNER_ID1, admob_banner_id1);
        editor.putString(ADMOB_BANNER_ID2, admob_banner_id2);
        editor.putString(ADMOB_BANNER_ID3, admob_banner_id3);
        editor.putString(ADMOB_BANNER_ID4, admob_banner_id4);
        // The ad on/off flags are stored here, but every getter for them defaults to true, so ads
        // count as enabled until this call has stored false.
        editor.putBoolean(ENABLE_REWARD_AD, enable_reward_ad);
        editor.putBoolean(ENABLE_BACKUP_INTERSTIAL, enable_backup_interstial);
        editor.putBoolean(ENABLE_INTERSTIAL, enable_interstial);
        editor.putBoolean(ENABLE_BACK_INTERSTIAL, enable_back_interstial);
        editor.putString(MORE_APPS_URL, more_apps_url);
        editor.putString(PLAY_WIN, play_win);
        editor.putString(INTERSTITIAL_AD_BANNER, interstitial_ads_banner);
        editor.putString(INTERSTITIAL_AD_BANNER_CALLBACK, interstitial_ads_banner_callback);
        editor.putString(NATIVE_AD_BANNER, native_ad_banner);
        editor.putString(NATIVE_AD_BANNER_CALLBACK, native_ad_banner_callback);
        editor.putString(OPEN_AD_BANNER, open_ad_banner);
        editor.putString(OPEN_AD_BANNER_CALLBACK, open_ad_banner_callback);
        editor.putString(BUTTON_TEXT, button_text);
        editor.putString(TELEPHONE_CALL, telephonecall);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Getters called right after this see the new values even before the disk write ends.
        editor.apply();

    }public static void storeInAppReview(Context context, Boolean in_app_review) {
        // Stores only the IN_APP_REVIEW flag, which getInAppReview reads back with a default of
        // false. It does not touch ENABLE_IN_APP_REVIEW or PREF_INAPPREVIEW.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IN_APP_REVIEW, in_app_review);
        editor.apply();

    }public static void storeLockBlog(Context context, String key, Boolean value) {
        // Stores a boolean under any key the caller supplies and pairs with getLockBlog. Because
        // it shares the file with the settings, passing a key such as one of the ENABLE_ strings
        // would overwrite that setting.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    /**
     * Default true: before storeIds has run, this flag reads as enabled.
     */
    public static Boolean getEnableLockGLTeam(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);

        Boolean enable_lock_glteam = preferences.getBoolean(ENABLE_LOCK_GLTEAM, true);
        return enable_lock_glteam;
    }
    /**
     * Default true, like the other enable flags that are on until the settings say otherwise.
     */
    public static Boolean getEnableSpinToWinDialog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);

        Boolean enable_spin_win_dialog = preferences.getBoolean(ENABLE_SPIN_WIN_DIALOG, true);
        return enable_spin_win_dialog;
    }
    /**
     * Any key never stored reads as true, so an entry stays true until storeLockBlog saves false
     * for it. Reading a key that holds a non-boolean value would make getBoolean throw a
     * ClassCastException.
     */
    public static Boolean getLockBlog(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean lock_blog = preferences.getBoolean(key, true);
        return lock_blog;
    }

    /**
     * Default false, unlike most enable flags here: the loading dialog is off until storeIds
     * stores true.
     */
    public static Boolean getEnableAdLoadingDialog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);

        Boolean enable_ad_loading_dialog = preferences.getBoolean(ENABLE_AD_LOADING_DIALOG, false);
        return enable_ad_loading_dialog;
    }
    /**
     * Reads the flag written by storeInAppReview; false when it has never been stored.
     */
    public static Boolean getInAppReview(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);

        Boolean in_app_review = preferences.getBoolean(IN_APP_REVIEW, false);
        return in_app_review;
    }public static Boolean getEnable2NativeAd(Context context) {
        // Default false: the second native ad stays off until the settings enable it.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);

        Boolean enable_2_native_ad = preferences.getBoolean(ENABLE_2_NATIVE_AD, false);
        return enable_2_native_ad;
    }public static Boolean getEnableInAppReview(Context context) {
        // Default true; separate from getInAppReview and getInappReviews, which read their own
        // keys.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);

        Boolean enable_in_app_review = preferences.getBoolean(ENABLE_IN_APP_REVIEW, true);
        return enable_in_app_review;
    }public static String getPrivayPolicyUrl(Context context) {
        // Returns an empty string until storeIds has saved a value, so callers should check for
        // empty before opening it as a URL.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);

        String privacy_policy_url = preferences.getString(PRIVAY_POLICY_URL, "");
        return privacy_policy_url;
    }
    /**
     * Reads the general custom tab link; an empty string means storeIds has not stored one yet or
     * was given null.
     */
    public static String getCustomTabUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String custom_tab_url = preferences.getString(CUSTOM_TAB_URL, "");
        return custom_tab_url;
    }
    /**
     * Returns the value stored from storeIds' custom_tab_play_game argument.
     */
    public static String getCustomTabUrl1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String custom_tab_url1 = preferences.getString(CUSTOM_TAB_URL1, "");
        return custom_tab_url1;
    }
    /**
     * Returns the value stored from storeIds' custom_tab_play_win argument.
     */
    public static String getCustomTabUrl2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String custom_tab_url2 = preferences.getString(CUSTOM_TAB_URL2, "");
        return custom_tab_url2;
    }
    /**
     * Returns the value stored from storeIds' custom_tab_play_earn argument, kept under the key
     * ending in "Earn" with a capital E.
     */
    public static String getCustomTabUrl3(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String custom_tab_url3 = preferences.getString(CUSTOM_TAB_URL3, "");
        return custom_tab_url3;
    }
    /**
     * The ad unit ID getters all follow one pattern: read the numbered key and return an empty
     * string when nothing is stored yet, so a caller gets "" rather than null before the settings
     * arrive.
     */
    public static String getAdmobRewardId1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_reward_id1 = preferences.getString(ADMOB_REWARD_ID1, "");
        return admob_reward_id1;
    }public static String getAdmobRewardId2(Context context) {
        // Second reward ID, stored from storeIds' admob_reward_id2 argument.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_reward_id2 = preferences.getString(ADMOB_REWARD_ID2, "");
        return admob_reward_id2;
    }public static String getAdmobNativeId1(Context context) {
        // First native ID; getAdmobNativeId3 and 4 sit further down but read keys written by the
        // same storeIds call.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_native_id1 = preferences.getString(ADMOB_NATIVE_ID1, "");
        return admob_native_id1;
    }public static String getAdmobNativeId2(Context context) {
        // Second native ID; empty until the settings have been stored.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_native_id2 = preferences.getString(ADMOB_NATIVE_ID2, "");
        return admob_native_id2;
    }
    /**
     * First open ad ID, stored under ADMOB_OPEN_ID_ID1.
     */
    public static String getAdmobOpenIdId1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_open_id1 = preferences.getString(ADMOB_OPEN_ID_ID1, "");
        return admob_open_id1;
    }
    /**
     * Second open ad ID; empty until storeIds has run.
     */
    public static String getAdmobOpenIdId2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_open_id2 = preferences.getString(ADMOB_OPEN_ID_ID2, "");
        return admob_open_id2;
    }
    /**
     * First of the eleven interstitial IDs; the getters for IDs 3 to 11 are spread through the
     * rest of the class.
     */
    public static String getAdmobInterstitialId1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id1 = preferences.getString(ADMOB_INTERSTITIAL_ID1, "");
        return admob_interstitial_id1;
    }

    /**
     * Second interstitial ID; empty by default.
     */
    public static String getAdmobInterstitialId2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id2 = preferences.getString(ADMOB_INTERSTITIAL_ID2, "");
        return admob_interstitial_id2;
    }
    /**
     * Returns the int saved by setRate, or 0 when nothing has been saved, so 0 also covers "never
     * rated".
     */
    public static int getRate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        int rateApp  = preferences.getInt(Utilss.PREF_RATE, 0);
        return rateApp;
    }

    /**
     * Writes through the class-wide editor created at class load instead of opening a new one,
     * then applies at once, so the new value is visible to getRate immediately.
     */
    public static void setRate( int rate) {
        editor.putInt(PREF_RATE, rate);
        editor.apply();
    }

    /**
     * Reads PREF_INAPPREVIEW, a different key from IN_APP_REVIEW; false until setInappReviews
     * stores true.
     */
    public static Boolean getInappReviews(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean inAppReview = preferences.getBoolean(Utilss.PREF_INAPPREVIEW, false);
        return inAppReview;
    }

    /**
     * Uses the shared static editor like setRate; a null argument would throw when unboxed by
     * putBoolean, and nothing would be applied.
     */
    public static void setInappReviews(Boolean inapReview) {
        editor.putBoolean(PREF_INAPPREVIEW, inapReview);
        editor.apply();
    }
    /**
     * Third interstitial ID, read in the same empty-default way as the others.
     */
    public static String getAdmobInterstitialId3(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id3 = preferences.getString(ADMOB_INTERSTITIAL_ID3, "");
        return admob_interstitial_id3;
    }public static String getAdmobInterstitialId4(Context context) {
        // Fourth interstitial ID; empty until storeIds has run.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id4 = preferences.getString(ADMOB_INTERSTITIAL_ID4, "");
        return admob_interstitial_id4;
    }
    /**
     * The back-interstitial getters read ADMOB_INTERSTITIAL_BACK_ID1 to 11, which storeIds fills
     * from its eleven back_id arguments in order.
     */
    public static String getAdmobInterstitialBackId1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id1 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID1, "");
        return admob_interstitial_back_id1;
    }
    /**
     * Second back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id2 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID2, "");
        return admob_interstitial_back_id2;
    }
    /**
     * Third back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId3(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id3 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID3, "");
        return admob_interstitial_back_id3;
    }
    /**
     * Fourth back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId4(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id4 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID4, "");
        return admob_interstitial_back_id4;
    }
    /**
     * Fifth back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId5(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id5 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID5, "");
        return admob_interstitial_back_id5;
    }
    /**
     * Sixth back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId6(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id6 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID6, "");
        return admob_interstitial_back_id6;
    }
    /**
     * Seventh back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId7(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id7 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID7, "");
        return admob_interstitial_back_id7;
    }
    /**
     * Eighth back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId8(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id8 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID8, "");
        return admob_interstitial_back_id8;
    }
    /**
     * Ninth back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId9(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id9 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID9, "");
        return admob_interstitial_back_id9;
    }
    /**
     * Tenth back-interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialBackId10(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id10 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID10, "");
        return admob_interstitial_back_id10;
    }
    /**
     * Last of the eleven back-interstitial IDs; empty string by default.
     */
    public static String getAdmobInterstitialBackId11(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_back_id11 = preferences.getString(ADMOB_INTERSTITIAL_BACK_ID11, "");
        return admob_interstitial_back_id11;
    }
    /**
     * Banner IDs 1 to 4 are read the same way and come back empty before storeIds has run.
     */
    public static String getAdmobBannerId1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_banner_id1 = preferences.getString(ADMOB_BANNER_ID1, "");
        return admob_banner_id1;
    }
    /**
     * Second banner ID; empty string by default.
     */
    public static String getAdmobBannerId2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_banner_id2 = preferences.getString(ADMOB_BANNER_ID2, "");
        return admob_banner_id2;
    }
    /**
     * Third banner ID; empty string by default.
     */
    public static String getAdmobBannerId3(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_banner_id3 = preferences.getString(ADMOB_BANNER_ID3, "");
        return admob_banner_id3;
    }
    /**
     * Fourth banner ID; empty string by default.
     */
    public static String getAdmobBannerId4(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_banner_id4 = preferences.getString(ADMOB_BANNER_ID4, "");
        return admob_banner_id4;
    }
    /**
     * Returns the stored base URL, or an empty string before storeIds has saved one.
     */
    public static String getBaseUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String base_url = preferences.getString(BASE_URL, "");
        return base_url;
    }
    /**
     * Default true: interstitials count as enabled until the stored settings say false.
     */
    public static Boolean getInterstial(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean enable_interstial = preferences.getBoolean(ENABLE_INTERSTIAL, true);
        return enable_interstial;
    }public static Boolean getBackupInterstial(Context context) {
        // Default true, like the main interstitial flag.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean enable_backup_interstial = preferences.getBoolean(ENABLE_BACKUP_INTERSTIAL, true);
        return enable_backup_interstial;
    }public static Boolean getCustomTab(Context context) {
        // Default true; this flag is separate from the Chrome check in openChromeCustomTabUrl,
        // which this class does not connect to it.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean enable_custom_tab = preferences.getBoolean(ENABLE_CUSTOM_TAB, true);
        return enable_custom_tab;
    }public static Boolean getSmallAdButton(Context context) {
        // Default true until storeIds stores the small ad button flag.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean enable_small_ad_button = preferences.getBoolean(ENABLE_SMALL_Ad_BUTTON, true);
        return enable_small_ad_button;
    }
    /**
     * Default true: reward ads count as enabled before any settings are stored.
     */
    public static Boolean getRewardad(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean enable_reward_ad = preferences.getBoolean(ENABLE_REWARD_AD, true);
        return enable_reward_ad;
    }public static Boolean getBackInterstial(Context context) {
        // Default true, read from the key storeIds fills from enable_back_interstial.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        Boolean enable_back_interstial = preferences.getBoolean(ENABLE_BACK_INTERSTIAL, true);
        return enable_back_interstial;
    }public static String getMoreAppsUrl(Context context) {
        // Empty string when no more-apps link has been stored.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String more_apps_url = preferences.getString(MORE_APPS_URL, "");
        return more_apps_url;
    }
    /**
     * Returns the value stored under "play_win", or an empty string.
     */
    public static String getPlayWin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String play_to_win = preferences.getString(PLAY_WIN, "");
        return play_to_win;
    }public static String getNativeAdBannerCallback(Context context) {
        // Stored by storeIds from native_ad_banner_callback; empty by default.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String native_ad_banner_callback = preferences.getString(NATIVE_AD_BANNER_CALLBACK, "");
        return native_ad_banner_callback;
    }
    /**
     * Third native ID; empty until storeIds has run.
     */
    public static String getAdmobNativeId3(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_native_id3 = preferences.getString(ADMOB_NATIVE_ID3, "");
        return admob_native_id3;
    }
    /**
     * Fourth native ID; empty until storeIds has run.
     */
    public static String getAdmobNativeId4(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_native_id4 = preferences.getString(ADMOB_NATIVE_ID4, "");
        return admob_native_id4;
    }
    /**
     * Fifth interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialId5(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id5 = preferences.getString(ADMOB_INTERSTITIAL_ID5, "");
        return admob_interstitial_id5;
    }
    /**
     * Sixth interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialId6(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id6 = preferences.getString(ADMOB_INTERSTITIAL_ID6, "");
        return admob_interstitial_id6;
    }
    /**
     * Seventh interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialId7(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id7 = preferences.getString(ADMOB_INTERSTITIAL_ID7, "");
        return admob_interstitial_id7;
    }
    /**
     * Eighth interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialId8(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id8 = preferences.getString(ADMOB_INTERSTITIAL_ID8, "");
        return admob_interstitial_id8;
    }
    /**
     * Ninth interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialId9(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id9 = preferences.getString(ADMOB_INTERSTITIAL_ID9, "");
        return admob_interstitial_id9;
    }
    /**
     * Tenth interstitial ID; empty string by default.
     */
    public static String getAdmobInterstitialId10(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id10 = preferences.getString(ADMOB_INTERSTITIAL_ID10, "");
        return admob_interstitial_id10;
    }
    /**
     * Last of the eleven interstitial IDs; empty string by default.
     */
    public static String getAdmobInterstitialId11(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String admob_interstitial_id11 = preferences.getString(ADMOB_INTERSTITIAL_ID11, "");
        return admob_interstitial_id11;
    }
    /**
     * Returns the stored interstitial banner value; this is the kind of string
     * downloadInterstitialAdBanner expects as a URL, though this class does not link the two
     * calls.
     */
    public static String getInterstitialAdBanner(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String interstial_ad_banner = preferences.getString(INTERSTITIAL_AD_BANNER, "");
        return interstial_ad_banner;
    }public static String getInterstitialAdBannerCallback(Context context) {
        // Callback string paired with the interstitial banner; empty by default.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String interstitial_ad_banner_callback = preferences.getString(INTERSTITIAL_AD_BANNER_CALLBACK, "");
        return interstitial_ad_banner_callback;
    }public static String getNativeAdBanner(Context context) {
        // Native banner value; empty until storeIds has run.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String native_ad_banner = preferences.getString(NATIVE_AD_BANNER, "");
        return native_ad_banner;
    }public static String getOpenAdBanner(Context context) {
        // Open ad banner value; the kind of string downloadOpenAdBanner takes, though this class
        // does not chain them.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String open_ad_banner = preferences.getString(OPEN_AD_BANNER, "");
        return open_ad_banner;
    }public static String getOpenAdBannerCallback(Context context) {
        // Callback string paired with the open ad banner; empty by default.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String open_ad_banner_callback = preferences.getString(OPEN_AD_BANNER_CALLBACK, "");
        return open_ad_banner_callback;
    }public static String getButtonText(Context context) {
        // Stored button label; empty string until set, so a view using it directly would show no
        // text.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String button_text = preferences.getString(BUTTON_TEXT, "");
        return button_text;
    }public static String getTelephoneCall(Context context) {
        // Reads the value stored under the final TELEPHONE_CALL key; empty string by default.
        SharedPreferences preferences = context.getSharedPreferences("Minigame", Context.MODE_PRIVATE);
        String call = preferences.getString(TELEPHONE_CALL, "");
        return call;
    }

    // Image Loader
    public static String OPEN_AD_BANNER_NAME = "openAdBanner.png";
    /**
     * Downloads an image from the given URL on a background thread and saves it as a PNG in the
     * app cache under a fixed name. The method returns before the download starts, and there is no
     * callback. Readers of the file must therefore allow for it being missing or still holding an
     * earlier image. Each successful call overwrites the same file.
     */
    public static void downloadOpenAdBanner(final Context context, final String openAdBanner) {

        // AsyncTask.execute runs the Runnable on AsyncTask's shared serial executor, so downloads
        // queue behind any other AsyncTask work in the app.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A malformed URL string throws here and is handled by the catch below, so no
                    // file is written.
                    URL url = new URL(openAdBanner);
                    // Builds the path from the cache directory and the fixed name. The system may
                    // clear cache files when storage runs low, so the image can disappear between
                    // runs.
                    File file = new File(context.getCacheDir().getAbsolutePath() + "/" + OPEN_AD_BANNER_NAME);
                    // Try-with-resources closes the network stream even if decoding or writing
                    // fails.
                    try (InputStream in = url.openStream()) {
                        // Decodes whatever format the server sends into a Bitmap, so the saved
                        // file is always re-encoded as PNG regardless of the source format.
                        Bitmap image = BitmapFactory.decodeStream(in);
                        // Opening the output stream replaces any earlier copy of the file; the
                        // stream is closed automatically after compress.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            image.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                } catch (Exception e) {
                    // Every failure, whether from the network, decoding or file I/O, is logged and
                    // dropped; the caller is never told.
                    Log.d("DownloadImage", "...." + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Cache file name used by downloadInterstitialAdBanner; kept apart from the open ad banner
     * name so the two downloads never overwrite each other.
     */
    public static String INTERSTITIAL_AD_BANNER_NAME = "interstitialAdBanner.png";
    /**
     * Same flow as downloadOpenAdBanner: it returns at once, fetches on AsyncTask's serial
     * executor and re-encodes the image as PNG. The result overwrites the fixed interstitial
     * banner file in the cache.
     */
    public static void downloadInterstitialAdBanner(final Context context, final String interstitialAdBanner) {

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An invalid URL string throws here and the catch below handles it without
                    // writing a file.
                    URL url = new URL(interstitialAdBanner);
                    // Path is the cache directory plus INTERSTITIAL_AD_BANNER_NAME, so each call
                    // targets the same single file.
                    File file = new File(context.getCacheDir().getAbsolutePath() + "/" + INTERSTITIAL_AD_BANNER_NAME);
                    // Closed automatically whether or not decoding succeeds.
                    try (InputStream in = url.openStream()) {
                        Bitmap image = BitmapFactory.decodeStream(in);
                        // Opening this stream replaces any earlier copy of the interstitial banner
                        // file.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            image.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                } catch (Exception e) {
                    // Unlike the open ad version, failures here are only printed as a stack trace,
                    // with no tagged log line.
                    e.printStackTrace();
                }
            }
        });
    }



}
