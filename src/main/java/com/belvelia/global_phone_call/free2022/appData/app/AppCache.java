/*
 * Process-wide singleton, created by App.onCreate through setInstance, that combines in-memory
 * counters and flags with values read from the Dagger component's preference and database helpers.
 * Each ad configuration is kept in preferences as a JSON string; its getter decodes it through
 * GsonUtils into CommonAdsBean or InternalAd and returns null when the stored string is empty. The
 * credit, failure-count, freezing and time getters return a default when the component or its
 * preference helper is null. Plain fields such as the exceed flags, pick limits and check-in data
 * live only in memory, so they start at zero, false or null each time the process starts.
 */
package com.belvelia.global_phone_call.free2022.appData.app;

import android.content.Context;
import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.di.component.AppComponent;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CheckInBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CommonAdsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.InternalAd;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCache {

    /**
     * Null until setInstance runs; getInstance hands back whatever is stored, null included.
     */
    private static AppCache mInstance;

    /**
     * In the shown startup path this is the application context from App, not an activity.
     */
    private final Context mContext;

    private CheckInBean mCheckInBean;

    private Map<String, Integer> map = new HashMap<>();

    /**
     * The exceed flags start as false and change only through their setters.
     */
    private boolean videoExceed;
    private boolean adClickExceed;
    private boolean pickExceed;

    /**
     * syncMenuTime, leaveWheelTime, leaveCheckInTime, maxDailyPicks and pickInterval start at 0
     * and are set by callers. pickInterval has its own fallback in its getter.
     */
    private int syncMenuTime;

    private int leaveWheelTime;

    private int leaveCheckInTime;

    private int maxDailyPicks;

    private int pickInterval;

    private String newUserCheckInStatus;

    /**
     * Null until setCheckInDatas is called; the getter returns it as stored, without copying.
     */
    private List<String> checkInDatas;

    public static AppCache getInstance() {
        return mInstance;
    }

    private AppCache(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a new instance, which discards any in-memory state the previous one held.
     */
    public static void setInstance(Context context) {
        mInstance = new AppCache(context);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The preference holds a JSON array of strings. When it is null or empty, a new empty list is
     * returned instead of parsing.
     */
    public ArrayList<String> getSignList() {
        String signList = App.getAppComponent().preferenceHelper().getSignList();
        ArrayList<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(signList)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the ArrayList<String> type argument that
            // erasure would otherwise lose, so Gson can build the right list type.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            list = gson.fromJson(signList, type);
        }
        return list;
    }

    public void setSignList(List<String> data) {
        Gson gson = new Gson();
        // The whole list is serialized as one JSON array and replaces the previously stored
        // string.
        String json = gson.toJson(data);
        App.getAppComponent().preferenceHelper().setSignList(json);
    }

    /**
     * Every ad getter from here through getInternalAds follows the same steps: read one preference
     * string, return null when it is null or empty, and otherwise decode it with
     * GsonUtils.getResponse.
     */
    public CommonAdsBean getCloseAds() {
        String closeAds = App.getAppComponent().preferenceHelper().getCloseAds();
        if (!TextUtils.isEmpty(closeAds)) {
            // Each call decodes again, so the caller gets a new object rather than a cached one.
            return GsonUtils.getResponse(closeAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getStartAds() {
        String startAds = App.getAppComponent().preferenceHelper().getStartAds();
        if (!TextUtils.isEmpty(startAds)) {
            return GsonUtils.getResponse(startAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getVideoAds() {
        String videoAds = App.getAppComponent().preferenceHelper().getVideoAds();
        if (!TextUtils.isEmpty(videoAds)) {
            return GsonUtils.getResponse(videoAds, CommonAdsBean.class);
        }
        return null;
    }


    public CommonAdsBean getWheelAds() {
        String wheelAds = App.getAppComponent().preferenceHelper().getWheelAds();
        if (!TextUtils.isEmpty(wheelAds)) {
            return GsonUtils.getResponse(wheelAds, CommonAdsBean.class);
        }
        return null;
    }


    public CommonAdsBean getKeyboardAds() {
        String keyboardAds = App.getAppComponent().preferenceHelper().getKeyboardAds();
        if (!TextUtils.isEmpty(keyboardAds)) {
            return GsonUtils.getResponse(keyboardAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getKeyboardAds2() {
        String keyboardAds2 = App.getAppComponent().preferenceHelper().getKeyboardAds2();
        if (!TextUtils.isEmpty(keyboardAds2)) {
            return GsonUtils.getResponse(keyboardAds2, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getWheel2Ads() {
        String wheel2Ads = App.getAppComponent().preferenceHelper().getWheel2Ads();
        if (!TextUtils.isEmpty(wheel2Ads)) {
            return GsonUtils.getResponse(wheel2Ads, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getAccountAds() {
        String accountAds = App.getAppComponent().preferenceHelper().getAccountAds();
        if (!TextUtils.isEmpty(accountAds)) {
            return GsonUtils.getResponse(accountAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getLeaveCheckInAds() {
        String leaveCheckInAds = App.getAppComponent().preferenceHelper().getLeaveCheckInAds();
        if (!TextUtils.isEmpty(leaveCheckInAds)) {
            return GsonUtils.getResponse(leaveCheckInAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getLeaveCheckInAds2() {
        String leaveCheckInAds2 = App.getAppComponent().preferenceHelper().getLeaveCheckInAds2();
        if (!TextUtils.isEmpty(leaveCheckInAds2)) {
            return GsonUtils.getResponse(leaveCheckInAds2, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getLeaveWheelAds() {
        String leaveWheelAds = App.getAppComponent().preferenceHelper().getLeaveWheelAds();
        if (!TextUtils.isEmpty(leaveWheelAds)) {
            return GsonUtils.getResponse(leaveWheelAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getLeaveWheelAds2() {
        String leaveWheelAds2 = App.getAppComponent().preferenceHelper().getLeaveWheelAds2();
        if (!TextUtils.isEmpty(leaveWheelAds2)) {
            return GsonUtils.getResponse(leaveWheelAds2, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getVoiceQualtityAds() {
        String voiceQualtityAds = App.getAppComponent().preferenceHelper().getVoiceQualtityAds();
        if (!TextUtils.isEmpty(voiceQualtityAds)) {
            return GsonUtils.getResponse(voiceQualtityAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getCloseVoiceQualtityAds() {
        String closeVoiceQualtityAds = App.getAppComponent().preferenceHelper().getCloseVoiceQualtityAds();
        if (!TextUtils.isEmpty(closeVoiceQualtityAds)) {
            return GsonUtils.getResponse(closeVoiceQualtityAds, CommonAdsBean.class);
        }
        return null;
    }

    public CommonAdsBean getCloseWheelAds() {
        String closeWheelAds = App.getAppComponent().preferenceHelper().getCloseWheelAds();
        if (!TextUtils.isEmpty(closeWheelAds)) {
            return GsonUtils.getResponse(closeWheelAds, CommonAdsBean.class);
        }
        return null;
    }

    /**
     * Same pattern as the ad getters above, except the string decodes into InternalAd.
     */
    public InternalAd getInternalAds() {
        String internalAd = App.getAppComponent().preferenceHelper().getInternalAd();
        if (!TextUtils.isEmpty(internalAd)) {
            return GsonUtils.getResponse(internalAd, InternalAd.class);
        }
        return null;
    }

    /**
     * Sums the withholding of all phone records whose fee status is 0.
     */
    public int getWithHolding() {
        // Only records whose fee status is 0 count. For example, statuses 0, 1, 0 with
        // withholdings 5, 7, 3 give 5 + 3 = 8.
        int withHolding = 0;

        // Records are looked up with the UUID stored in preferences, so only that user's records
        // are summed.
        List<PhoneRecordBean> phoneRecordBeans = App.getAppComponent().dbHelper().getAllPhoneRecord(App.getAppComponent().preferenceHelper().getUUid());
        // When Util.listIsEmpty reports no records, the method returns 0 without looping.
        if (Util.listIsEmpty(phoneRecordBeans)) {
            return 0;
        }
        for (int i = 0; i < phoneRecordBeans.size(); i++) {
            PhoneRecordBean phoneRecordsBean = phoneRecordBeans.get(i);
            if (phoneRecordsBean.getFeeStatus() == 0) {
                withHolding = withHolding + phoneRecordsBean.getWithholding();
            }
        }

        return withHolding;
    }

    /**
     * get user credits value
     */
    public String getTotalCredits() {
        String credits = "";
        // Returns an empty string rather than a number when there is no component. Callers then
        // show or parse "" and need to handle that case.
        if (App.getAppComponent() == null) {
            credits = "";
            return credits;
        }

        AppComponent appComponent = App.getAppComponent();
        if (appComponent.preferenceHelper() != null) {
            // Concatenating with "" turns the stored value into text; for example, 120 becomes
            // "120".
            credits = appComponent.preferenceHelper().getTotalCredits() + "";
        }

        return credits;
    }

    /**
     * get daily earn credits
     */
    public String getTodayCredits() {
        String credits = "";
        if (App.getAppComponent() == null) {
            credits = "";
            return credits;
        }

        AppComponent appComponent = App.getAppComponent();
        if (appComponent.preferenceHelper() != null) {
            // Same conversion as getTotalCredits, applied to today's earned credits.
            credits = appComponent.preferenceHelper().getTodayCredits() + "";
        }

        return credits;
    }

    /**
     * get call fail times
     */
    public int getCallFailureTime() {
        int callFailureTime = 0;
        if (App.getAppComponent() == null) {
            return callFailureTime;
        }

        AppComponent appComponent = App.getAppComponent();
        if (appComponent.preferenceHelper() != null) {
            // Stays 0 when the preference helper is null.
            callFailureTime = appComponent.preferenceHelper().getCallFailureTime();
        }

        return callFailureTime;
    }

    /**
     * get freezing time
     */
    public long getFreezingTime() {
        long total = 0;
        if (App.getAppComponent() == null) {
            return total;
        }

        AppComponent appComponent = App.getAppComponent();
        if (appComponent.preferenceHelper() != null) {
            // Stays 0 when the preference helper is null; otherwise it is whatever long the helper
            // stores.
            total = appComponent.preferenceHelper().getFreezingTime();
        }

        return total;
    }

    /**
     * get the stored leave check-in time, 3 by default
     */
    public int getServerLeaveCheckInTime() {
        // The default of 3 is used only when the component or helper is missing; otherwise the
        // stored value is returned unchanged, even if it is 0.
        int total = 3;
        if (App.getAppComponent() == null) {
            return total;
        }
        AppComponent appComponent = App.getAppComponent();
        if (appComponent.preferenceHelper() != null) {
            total = appComponent.preferenceHelper().getLeaveCheckInTime();
        }
        return total;
    }

    /**
     * get the stored leave wheel time, 3 by default
     */
    public int getServerLeaveWheelTime() {
        int total = 3;
        if (App.getAppComponent() == null) {
            return total;
        }
        AppComponent appComponent = App.getAppComponent();
        if (appComponent.preferenceHelper() != null) {
            // Same fallback rule as getServerLeaveCheckInTime, reading the leave-wheel value
            // instead.
            total = appComponent.preferenceHelper().getLeaveWheelInTime();
        }
        return total;
    }

    public void setAdClickExceed(boolean adClickExceed) {
        this.adClickExceed = adClickExceed;
    }

    public boolean isAdClickExceed() {
        return adClickExceed;
    }

    public boolean isVideoExceed() {
        return videoExceed;
    }

    public void setVideoExceed(boolean videoExceed) {
        this.videoExceed = videoExceed;
    }

    public int getSyncMenuTime() {
        return syncMenuTime;
    }

    public void setSyncMenuTime(int syncMenuTime) {
        this.syncMenuTime = syncMenuTime;
    }

    public List<String> getCheckInDatas() {
        return checkInDatas;
    }

    public void setCheckInDatas(List<String> checkInDatas) {
        this.checkInDatas = checkInDatas;
    }

    public String getNewUserCheckInStatus() {
        return newUserCheckInStatus;
    }

    public void setNewUserCheckInStatus(String newUserCheckInStatus) {
        this.newUserCheckInStatus = newUserCheckInStatus;
    }

    public int getLeaveWheelTime() {
        return leaveWheelTime;
    }

    public void setLeaveWheelTime(int leaveWheelTime) {
        this.leaveWheelTime = leaveWheelTime;
    }

    public int getLeaveCheckInTime() {
        return leaveCheckInTime;
    }

    public void setLeaveCheckInTime(int leaveCheckInTime) {
        this.leaveCheckInTime = leaveCheckInTime;
    }

    /**
     *  得到转盘次数
     */
    public String getLeftWheelTime(){
        // The result is "" when the component or its helper is missing.
        String total = "";
        if (App.getAppComponent() == null) {
            return total;
        }
        AppComponent appComponent = App.getAppComponent();
        if (appComponent.preferenceHelper() == null) {
            return total;
        }
        PreferenceHelperImpl preferenceHelper = appComponent.preferenceHelper();

        // Formats as used/maximum; for example, 2 daily wheels out of a maximum of 5 gives "2/5".
        total = preferenceHelper.getDailyWheels() + "/" + preferenceHelper.getMaxDailyWheels();

        return total;
    }

    public CheckInBean getmCheckInBean() {
        return mCheckInBean;
    }

    public void setmCheckInBean(CheckInBean mCheckInBean) {
        this.mCheckInBean = mCheckInBean;
    }

    public int getMaxDailyPicks() {
        return maxDailyPicks;
    }

    public void setMaxDailyPicks(int maxDailyPicks) {
        this.maxDailyPicks = maxDailyPicks;
    }

    public int getPickInterval() {
        // 0 is treated as unset and replaced by 10. For example, setPickInterval(0) yields 10 and
        // setPickInterval(15) yields 15. Any other value, negative ones included, is returned
        // unchanged.
        return pickInterval == 0 ? 10 : pickInterval;
    }

    public void setPickInterval(int pickInterval) {
        this.pickInterval = pickInterval;
    }

    public boolean isPickExceed() {
        return pickExceed;
    }

    public void setPickExceed(boolean pickExceed) {
        this.pickExceed = pickExceed;
    }
}
