/*
 * Sets up app-wide services when the process starts, then fetches a remote JSON config that drives
 * the ad setup. onCreate starts the SIP calling library, Realm, the AppCache singleton, screen
 * metrics, reflective warning suppression, networking and Mobile Ads. It then starts an
 * asynchronous config request whose success callback stores the values through Utilss, downloads
 * ad banners and creates an AppOpenManger. Static fields give other code the instance, a context,
 * the screen size and a Dagger component that getAppComponent builds lazily from the instance set
 * in onCreate. A static list of registered activities lets clearActivity finish them all at once,
 * and the ad-click callbacks open URLs taken from the stored config.
 */
package com.belvelia.global_phone_call.free2022.appData.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.belvelia.global_phone_call.free2022.ad.AppOpenManger;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.di.component.AppComponent;
import com.belvelia.global_phone_call.free2022.appData.di.component.DaggerAppComponent;
import com.belvelia.global_phone_call.free2022.appData.di.module.AppModule;
import com.belvelia.global_phone_call.free2022.appData.di.module.HttpModule;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.highsip.webrtc2sip.common.WebRtc2SipInterface;

import io.realm.Realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Besides being the Application, it is the GoogleAdListener handed to AppOpenManger once the
 * remote config has loaded.
 */
public class App extends Application implements GoogleAdListener {
    /**
     * Static registry filled by addActivity and emptied by clearActivity; it holds strong
     * references to each activity until clearActivity runs.
     */
    private static List<Activity> lists = new ArrayList<>();

    /**
     * Assigned at the start of onCreate; getInstance returns null before then.
     */
    private static App instance;
    /**
     * Stays null until the first getAppComponent call builds it.
     */
    public static AppComponent appComponent = null;
    /**
     * screenWidth, screenHeight and screenDensity are written once, by initScreenSize during
     * onCreate, from the display metrics at that moment.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    /**
     * Set to this Application in onCreate; getAppContext returns null if called earlier.
     */
    public  static Context context;
    public static App getInstance() {
        synchronized (App.class) {
            return instance;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // load on devices without native multidex support.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first so that getInstance, and getAppComponent (which passes instance to
        // AppModule), see a non-null value during the rest of startup.
        instance = this;
        WebRtc2SipInterface.init(this);
        Realm.init(getApplicationContext());
        // AppCache keeps the application context; its getters also go through App.getAppComponent,
        // which depends on the assignment above.
        AppCache.setInstance(getApplicationContext());
        initScreenSize();
        closeAndroidPDialog();
        // Has to be set before loadDataFromJson, because the response callback passes context to
        // Utilss.
        context = this;
        AndroidNetworking.initialize(this);
        // The request is asynchronous, so the values Utilss stores from it are not available yet
        // when onCreate returns.
        loadDataFromJson();
        // Initialized here with an empty listener; the config callback initializes it again after
        // storing the ad ids.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    public static Context getAppContext() {
        // Logs the context on every call before returning it, null included.
        Log.d("CONTEXT_APP","---------------"+ context);
        return context;
    }

    private void loadDataFromJson() {
        // The config URL comes from the system property config.app.url when it is set; otherwise
        // the built-in default is used.
        AndroidNetworking.get(System.getProperty("config.app.url", "https://config.example/json/app/json_live.json"))
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                                // getString and getBoolean throw JSONException when a key is
                                // missing or has the wrong type. So one absent key skips this
                                // whole call and every step after it in the try block. The last
                                // argument is read under the literal key "telephonecall".
                                Utilss.storeIds(context, jsonObject.getString(Utilss.PRIVAY_POLICY_URL),
                                        jsonObject.getBoolean(Utilss.ENABLE_LOCK_GLTEAM),
                                        jsonObject.getBoolean(Utilss.ENABLE_SPIN_WIN_DIALOG),
                                        jsonObject.getBoolean(Utilss.ENABLE_AD_LOADING_DIALOG),
                                        jsonObject.getBoolean(Utilss.ENABLE_IN_APP_REVIEW),
                                        jsonObject.getBoolean(Utilss.ENABLE_CUSTOM_TAB),
                                        jsonObject.getBoolean(Utilss.ENABLE_SMALL_Ad_BUTTON),
                                        jsonObject.getBoolean(Utilss.ENABLE_2_NATIVE_AD),
                                        jsonObject.getString(Utilss.CUSTOM_TAB_URL),
                                        jsonObject.getString(Utilss.CUSTOM_TAB_URL1),
                                        jsonObject.getString(Utilss.CUSTOM_TAB_URL2),
                                        jsonObject.getString(Utilss.CUSTOM_TAB_URL3),
                                        jsonObject.getString(Utilss.BASE_URL),
                                        jsonObject.getString(Utilss.ADMOB_REWARD_ID1),
                                        jsonObject.getString(Utilss.ADMOB_REWARD_ID2),
                                        jsonObject.getString(Utilss.ADMOB_NATIVE_ID1),
                                        jsonObject.getString(Utilss.ADMOB_NATIVE_ID2),
                                        jsonObject.getString(Utilss.ADMOB_NATIVE_ID3),
                                        jsonObject.getString(Utilss.ADMOB_NATIVE_ID4),
                                        jsonObject.getString(Utilss.ADMOB_OPEN_ID_ID1),
                                        jsonObject.getString(Utilss.ADMOB_OPEN_ID_ID2),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID1),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID2),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID3),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID4),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID5),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID6),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID7),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID8),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID9),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID10),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_ID11),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID1),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID2),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID3),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID4),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID5),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID6),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID7),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID8),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID9),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID10),
                                        jsonObject.getString(Utilss.ADMOB_INTERSTITIAL_BACK_ID11),
                                        jsonObject.getString(Utilss.ADMOB_BANNER_ID1),
                                        jsonObject.getString(Utilss.ADMOB_BANNER_ID2),
                                        jsonObject.getString(Utilss.ADMOB_BANNER_ID3),
                                        jsonObject.getString(Utilss.ADMOB_BANNER_ID4),
                                        jsonObject.getBoolean(Utilss.ENABLE_REWARD_AD),
                                        jsonObject.getBoolean(Utilss.ENABLE_BACKUP_INTERSTIAL),
                                        jsonObject.getBoolean(Utilss.ENABLE_INTERSTIAL),
                                        jsonObject.getBoolean(Utilss.ENABLE_BACK_INTERSTIAL),
                                        jsonObject.getString(Utilss.MORE_APPS_URL),
                                        jsonObject.getString(Utilss.PLAY_WIN),
                                        jsonObject.getString(Utilss.INTERSTITIAL_AD_BANNER),
                                        jsonObject.getString(Utilss.INTERSTITIAL_AD_BANNER_CALLBACK),
                                        jsonObject.getString(Utilss.NATIVE_AD_BANNER),
                                        jsonObject.getString(Utilss.NATIVE_AD_BANNER_CALLBACK),
                                        jsonObject.getString(Utilss.OPEN_AD_BANNER),
                                        jsonObject.getString(Utilss.OPEN_AD_BANNER_CALLBACK),
                                        jsonObject.getString(Utilss.BUTTON_TEXT),
                                        jsonObject.getString("telephonecall")
                                );
                                // Read separately from storeIds and handed straight to
                                // Utilss.setInappReviews.
                                Utilss.setInappReviews(jsonObject.getBoolean(Utilss.PREF_INAPPREVIEW));
                                // Reads the open-ad banner URL back from the values stored just
                                // above and downloads it; the interstitial banner on the next line
                                // works the same way.
                                Utilss.downloadOpenAdBanner(context,Utilss.getOpenAdBanner(context));
                                Utilss.downloadInterstitialAdBanner(context,Utilss.getInterstitialAdBanner(context));
                                MobileAds.initialize(App.this, new OnInitializationCompleteListener() {
                                    @Override
                                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                                    }
                                });
                                // The app is passed both as the Application and as the listener,
                                // along with the first open-ad id and the open-ad banner. This
                                // code keeps no reference to the new object.
                                new AppOpenManger(App.this, App.this,Utilss.getAdmobOpenIdId1(App.this),Utilss.getOpenAdBanner(App.this));
                        } catch (Exception e) {
                            // Any failure while parsing or storing is only printed, so startup
                            // continues without the steps that come after the failing one.
                            e.printStackTrace();
                        }

                    }
                    // A network or parse error is ignored: nothing is stored and no AppOpenManger
                    // is created for this launch.
                    @Override
                    public void onError(ANError error) {

                    }
                });
    }
    /**
     * The close, banner-click and reward callbacks do nothing here. Only the native, interstitial
     * and open-ad clicks react.
     */
    @Override
    public void OnAdClose() {

    }

    @Override
    public void OnBannerAdClick() {

    }

    @Override
    public void OnNativeAdClick() {
        // Opens the native-ad callback URL stored from the remote config in a Chrome custom tab.
        Utilss.openChromeCustomTabUrl(this, Utilss.getNativeAdBannerCallback(this));
    }

    @Override
    public void OnInterstitialAdClick() {
        // Same as the native case, using the interstitial callback URL.
        Utilss.openChromeCustomTabUrl(this, Utilss.getInterstitialAdBannerCallback(this));
    }

    @Override
    public void OnOpenAdClick() {
        // Same as the native case, using the open-ad callback URL.
        Utilss.openChromeCustomTabUrl(this, Utilss.getOpenAdBannerCallback(this));
    }

    @Override
    public void OnUserReward() {

    }

    /**
     * Builds the component on first use and returns the same one afterwards. Call it only after
     * onCreate has set instance, or AppModule receives null. The check and build are not
     * synchronized.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    public void addActivity(Activity activity) {
        // contains relies on equals, which for activities is identity, so registering the same
        // activity twice keeps a single entry.
        boolean containActivity = lists.contains(activity);
        if (!containActivity) {
            lists.add(activity);
        }
    }

    public void clearActivity() {
        if (lists != null) {
            for (Activity activity : lists) {
                // Every registered activity is finished, and the list is cleared afterwards so it
                // drops its references to them.
                activity.finish();
            }
            lists.clear();
        }
    }

    private void initScreenSize() {
        Resources resources = getApplicationContext().getResources();
        // widthPixels and heightPixels follow the orientation the display had when this runs.
        DisplayMetrics dm = resources.getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    // Suppresses the hidden API warning dialog through reflection
    private void closeAndroidPDialog() {
        // On API 28 (P) and later, the hidden PackageParser$Package(String) constructor is looked
        // up and made accessible. Any reflection failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // currentActivityThread is static, so invoke is called with a null receiver. If the
            // class, method or field is missing on a platform version, the exception is printed
            // and startup goes on.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets the hidden flag on the current ActivityThread object that invoke returned.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
