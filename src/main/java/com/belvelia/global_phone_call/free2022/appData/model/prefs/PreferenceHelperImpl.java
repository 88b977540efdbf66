/*
 * Persists the app's settings, counters, ad values and account data as single key/value entries.
 * Each getter returns the stored value, or a fixed default when the key is absent, and each setter
 * writes one key through its own editor with apply(). Strings default to "", ints to 0 except the
 * two leave-ad frequencies at 3, longs to 0L, and booleans to false or true per key. Because every
 * method goes through getSp(), App.getInstance() must already exist before any call. A getter and
 * setter pair up only through the shared key, so names spelled differently can still read and
 * write the same value.
 */
package com.belvelia.global_phone_call.free2022.appData.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;

import javax.inject.Inject;

/**
 * Every call reads or writes the app's SharedPreferences under the keys of Constants, and no
 * value is kept here, so all instances (a new one per AppComponent.preferenceHelper() call) see
 * the same data.
 */
public class PreferenceHelperImpl implements PreferenceHelper {

    /**
     * File name of the store; changing it points every getter at a new, empty file, so all of them
     * would return their defaults and earlier saved values would no longer be read.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    @Inject
    public PreferenceHelperImpl() {
    }

    /**
     * Looked up on each call instead of cached in a field; the platform keeps one
     * SharedPreferences object per file name, so repeated lookups return the same object.
     * MODE_PRIVATE limits the file to this app's own user id.
     */
    private SharedPreferences getSp() {
        return App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing was saved, so callers cannot tell an unsaved id from a stored empty
     * one.
     */
    @Override
    public String getUUid() {
        return getSp().getString(Constants.UUID, "");
    }

    /**
     * apply() updates the in-memory copy at once and writes the file in the background, so
     * getUUid() right after returns the new value; passing null removes the key, and the next read
     * gives "" again.
     */
    @Override
    public void setUUid(String value) {
        getSp().edit().putString(Constants.UUID, value).apply();
    }

    @Override
    public String getSipAccount() {
        return getSp().getString(Constants.SIP, "");
    }

    @Override
    public void setSipAccount(String value) {
        getSp().edit().putString(Constants.SIP, value).apply();
    }

    @Override
    public String getPassword() {
        return getSp().getString(Constants.PASSWORD, "");
    }

    /**
     * Like every setter here it returns before the disk write ends and reports no failure, since
     * apply() returns nothing.
     */
    @Override
    public void setPassword(String value) {
        getSp().edit().putString(Constants.PASSWORD, value).apply();
    }

    @Override
    public String getAppId() {
        return getSp().getString(Constants.APP_ID, "");
    }

    @Override
    public void setAppId(String value) {
        getSp().edit().putString(Constants.APP_ID, value).apply();
    }

    @Override
    public void setPhone(String value) {
        getSp().edit().putString(Constants.PHONE, value).apply();
    }

    @Override
    public String getInviteCode() {
        return getSp().getString(Constants.INVITE_CODE, "");
    }

    @Override
    public void setInviteCode(String value) {
        getSp().edit().putString(Constants.INVITE_CODE, value).apply();
    }

    /**
     * MY_INVITE_CODE and INVITE_CODE are separate keys, so this and getInviteCode() return
     * different values and each setter leaves the other untouched.
     */
    @Override
    public String getMyInviteCode() {
        return getSp().getString(Constants.MY_INVITE_CODE, "");
    }

    @Override
    public void setMyInviteCode(String value) {
        getSp().edit().putString(Constants.MY_INVITE_CODE, value).apply();
    }

    @Override
    public String getReferrer() {
        return getSp().getString(Constants.REFERRER, "");
    }

    @Override
    public void setReferrer(String value) {
        getSp().edit().putString(Constants.REFERRER, value).apply();
    }

    /**
     * Stored as an int; if the key held another type, getInt would throw ClassCastException rather
     * than return 0.
     */
    @Override
    public int getMaxRate() {
        return getSp().getInt(Constants.MAX_RATE, 0);
    }

    @Override
    public void setMaxRate(int value) {
        getSp().edit().putInt(Constants.MAX_RATE, value).apply();
    }

    /**
     * Reads the WHEELINTERVAL key that setWheelInterval() writes, despite the different spelling
     * of the two names.
     */
    @Override
    public int getWhellInterval() {
        return getSp().getInt(Constants.WHEELINTERVAL, 0);
    }

    @Override
    public void setWheelInterval(int value) {
        getSp().edit().putInt(Constants.WHEELINTERVAL, value).apply();
    }

    @Override
    public int getMaxDailyWheels() {
        return getSp().getInt(Constants.MAX_DAILY_WHEELS, 0);
    }

    @Override
    public void setMaxDailyWheels(int value) {
        getSp().edit().putInt(Constants.MAX_DAILY_WHEELS, value).apply();
    }

    @Override
    public int getMaxDailyAdmobClicks() {
        return getSp().getInt(Constants.MAX_DAILY_ADMOB_CLICKS, 0);
    }

    @Override
    public void setMaxDailyAdmobClicks(int value) {
        getSp().edit().putInt(Constants.MAX_DAILY_ADMOB_CLICKS, value).apply();
    }

    @Override
    public void setMaxDailyFbClicks(int value) {
        getSp().edit().putInt(Constants.MAX_DAILY_FB_CLICKS, value).apply();
    }

    /**
     * Stored under MAX_DAILY_VIDEOS, a key whose name differs from this method's.
     */
    @Override
    public void setMaxDailyVideoClicks(int value) {
        getSp().edit().putInt(Constants.MAX_DAILY_VIDEOS, value).apply();
    }

    @Override
    public int getVideoInterval() {
        return getSp().getInt(Constants.VIDEO_INTERVAL, 0);
    }

    @Override
    public void setVideoInterval(int value) {
        getSp().edit().putInt(Constants.VIDEO_INTERVAL, value).apply();
    }

    @Override
    public int getMinVersion() {
        return getSp().getInt(Constants.MIN_VERSION, 0);
    }

    @Override
    public void setMinVersion(int value) {
        getSp().edit().putInt(Constants.MIN_VERSION, value).apply();
    }

    @Override
    public int getIsDistributionPlan() {
        return getSp().getInt(Constants.ISDISTRIBUTIONPLAN, 0);
    }

    @Override
    public void setIsDistributionPlan(int value) {
        getSp().edit().putInt(Constants.ISDISTRIBUTIONPLAN, value).apply();
    }

    @Override
    public int getIsDisplayNum() {
        return getSp().getInt(Constants.ISDISPLAYNUMBER, 0);
    }

    @Override
    public void setIsDisplayNum(int value) {
        getSp().edit().putInt(Constants.ISDISPLAYNUMBER, value).apply();
    }

    @Override
    public void setCheckInPoint(int value) {
        getSp().edit().putInt(Constants.CHECK_IN_POINTS, value).apply();
    }

    /**
     * Default is 3, not 0: before any setLeaveCheckInTime() call this returns 3; after
     * setLeaveCheckInTime(0) it returns 0.
     */
    @Override
    public int getLeaveCheckInTime() {
        return getSp().getInt(Constants.LEAVECHECKINADSFREQUENCY, 3);
    }

    @Override
    public void setLeaveCheckInTime(int value) {
        getSp().edit().putInt(Constants.LEAVECHECKINADSFREQUENCY, value).apply();
    }

    /**
     * Same default of 3 as getLeaveCheckInTime(), but kept under its own LEAVEWHEELADSFREQUENCY
     * key.
     */
    @Override
    public int getLeaveWheelInTime() {
        return getSp().getInt(Constants.LEAVEWHEELADSFREQUENCY, 3);
    }

    @Override
    public void setLeaveWheelInTime(int value) {
        getSp().edit().putInt(Constants.LEAVEWHEELADSFREQUENCY, value).apply();
    }

    /**
     * Pairs with setToTalCredits() through TOTAL_CREDITS; TODAY_CREDITS is a separate key, so
     * writing one leaves the other as it was.
     */
    @Override
    public int getTotalCredits() {
        return getSp().getInt(Constants.TOTAL_CREDITS, 0);
    }

    @Override
    public void setToTalCredits(int value) {
        getSp().edit().putInt(Constants.TOTAL_CREDITS, value).apply();
    }

    /**
     * No code here clears this by day; the value stays until setTodayCredits() writes a new one,
     * across restarts too.
     */
    @Override
    public int getTodayCredits() {
        return getSp().getInt(Constants.TODAY_CREDITS, 0);
    }

    @Override
    public void setTodayCredits(int value) {
        getSp().edit().putInt(Constants.TODAY_CREDITS, value).apply();
    }

    /**
     * Persists across restarts; a counter bumped with setDailyAdmobClicks(getDailyAdmobClicks() +
     * 1) goes from 2 to 3 and reads 3 after relaunch.
     */
    @Override
    public int getDailyAdmobClicks() {
        return getSp().getInt(Constants.DAILY_ADMOB_CLICKS, 0);
    }

    @Override
    public void setDailyAdmobClicks(int value) {
        getSp().edit().putInt(Constants.DAILY_ADMOB_CLICKS, value).apply();
    }

    /**
     * Writes DAILY_FB_CLICKS, a different key from the MAX_DAILY_FB_CLICKS written by
     * setMaxDailyFbClicks().
     */
    @Override
    public void setDailyAdFbClicks(int value) {
        getSp().edit().putInt(Constants.DAILY_FB_CLICKS, value).apply();
    }

    @Override
    public int getDailyWheels() {
        return getSp().getInt(Constants.DAILY_WHEELS, 0);
    }

    @Override
    public void setDailyWheels(int value) {
        getSp().edit().putInt(Constants.DAILY_WHEELS, value).apply();
    }

    /**
     * Writes DAILY_VIDEOS, not MAX_DAILY_VIDEOS; the two values are stored apart.
     */
    @Override
    public void setDailyVideoClicks(int value) {
        getSp().edit().putInt(Constants.DAILY_VIDEOS, value).apply();
    }

    @Override
    public String getExtraCreditsType() {
        return getSp().getString(Constants.EXTRA_CREDITS_TYPE, "");
    }

    @Override
    public void setExtraCreditsType(String value) {
        getSp().edit().putString(Constants.EXTRA_CREDITS_TYPE, value).apply();
    }

    /**
     * putLong keeps the full 64-bit value; reading this key later with getInt would throw
     * ClassCastException.
     */
    @Override
    public void setPickPointsTime(long value) {
        getSp().edit().putLong(Constants.PICK_POINTS_TIME, value).apply();
    }

    /**
     * Pairs with setDateCache() through DATE_CACHE despite the spelling; returns 0L when nothing
     * was saved.
     */
    @Override
    public long getDateCahce() {
        return getSp().getLong(Constants.DATE_CACHE, 0L);
    }

    @Override
    public void setDateCache(long value) {
        getSp().edit().putLong(Constants.DATE_CACHE, value).apply();
    }

    /**
     * Returns the string exactly as stored; any list format is decided by the code that calls
     * setSignList().
     */
    @Override
    public String getSignList() {
        return getSp().getString(Constants.SIGN_LIST, "");
    }

    @Override
    public void setSignList(String value) {
        getSp().edit().putString(Constants.SIGN_LIST, value).apply();
    }

    /**
     * A String value, so "" rather than 0 means nothing was saved.
     */
    @Override
    public String getCheckInDay() {
        return getSp().getString(Constants.CHECK_IN_DAY, "");
    }

    @Override
    public void setCheckInDay(String value) {
        getSp().edit().putString(Constants.CHECK_IN_DAY, value).apply();
    }

    @Override
    public String getShowCheckIn() {
        return getSp().getString(Constants.SHOW_CHECK_IN, "");
    }

    @Override
    public void setShowCheckIn(String value) {
        getSp().edit().putString(Constants.SHOW_CHECK_IN, value).apply();
    }

    @Override
    public int getCallFailureTime() {
        return getSp().getInt(Constants.CALL_FAILURE_TIME, 0);
    }

    @Override
    public void setCallFailureTime(int value) {
        getSp().edit().putInt(Constants.CALL_FAILURE_TIME, value).apply();
    }

    /**
     * Returns 0L until setFreezingTime() stores a value.
     */
    @Override
    public long getFreezingTime() {
        return getSp().getLong(Constants.FREEZING_TIME, 0L);
    }

    @Override
    public void setFreezingTime(long value) {
        getSp().edit().putLong(Constants.FREEZING_TIME, value).apply();
    }

    /**
     * Defaults to false, unlike the keypad tone, sensor and guide flags, which default to true.
     */
    @Override
    public boolean isShowScore() {
        return getSp().getBoolean(Constants.ISSHOWSCORE, false);
    }

    @Override
    public void setIsShowScore(boolean value) {
        getSp().edit().putBoolean(Constants.ISSHOWSCORE, value).apply();
    }

    @Override
    public long getShowScoreTime() {
        return getSp().getLong(Constants.SHOWSCORETIME, 0L);
    }

    @Override
    public void setShowScoreTime(long value) {
        getSp().edit().putLong(Constants.SHOWSCORETIME, value).apply();
    }

    /**
     * Country code, name and iso are three independent keys; nothing here updates them together,
     * so a caller changing country must call all three setters to keep them matching.
     */
    @Override
    public String getCountryCode() {
        return getSp().getString(Constants.COUNTRY_CODE, "");
    }

    @Override
    public void setCountryCode(String value) {
        getSp().edit().putString(Constants.COUNTRY_CODE, value).apply();
    }

    @Override
    public String getCountryName() {
        return getSp().getString(Constants.COUNTRY_NAME, "");
    }

    @Override
    public void setCountryName(String value) {
        getSp().edit().putString(Constants.COUNTRY_NAME, value).apply();
    }

    @Override
    public String getIso() {
        return getSp().getString(Constants.ISO, "");
    }

    @Override
    public void setIso(String value) {
        getSp().edit().putString(Constants.ISO, value).apply();
    }

    /**
     * Stays true until setKeypadTone(false) is saved, so a fresh install has this on.
     */
    @Override
    public boolean isKeypadTone() {
        return getSp().getBoolean(Constants.KEYPAD_TONE, true);
    }

    @Override
    public void setKeypadTone(boolean value) {
        getSp().edit().putBoolean(Constants.KEYPAD_TONE, value).apply();
    }

    /**
     * Also defaults to true when never saved.
     */
    @Override
    public boolean isSensor() {
        return getSp().getBoolean(Constants.SENSOR, true);
    }

    @Override
    public void setSensor(boolean value) {
        getSp().edit().putBoolean(Constants.SENSOR, value).apply();
    }

    /**
     * Uses the literal key "skipSetPhone" rather than a Constants field; any reader must use that
     * exact text, case included.
     */
    @Override
    public void setSkipSetPhone(boolean value) {
        getSp().edit().putBoolean("skipSetPhone", value).apply();
    }

    /**
     * Defaults to true; setShwoDistriGuide(), despite its spelling, writes this same
     * SHOW_DISTRI_GUIDE key.
     */
    @Override
    public boolean isShowDistriGuide() {
        return getSp().getBoolean(Constants.SHOW_DISTRI_GUIDE, true);
    }

    @Override
    public void setShwoDistriGuide(boolean value) {
        getSp().edit().putBoolean(Constants.SHOW_DISTRI_GUIDE, value).apply();
    }

    /**
     * An int under HASSHOWDISTRIBUTIONPLAN, separate from the ISDISTRIBUTIONPLAN value that
     * setIsDistributionPlan() writes.
     */
    @Override
    public void setHasShowDistriPlan(int value) {
        getSp().edit().putInt(Constants.HASSHOWDISTRIBUTIONPLAN, value).apply();
    }

    /**
     * Time kept as text under LAST_TIME; "" when never saved.
     */
    @Override
    public String getNoticeLastTime() {
        return getSp().getString(Constants.LAST_TIME, "");
    }

    @Override
    public void setNoticeLastTime(String value) {
        getSp().edit().putString(Constants.LAST_TIME, value).apply();
    }

    @Override
    public String getReturnTime() {
        return getSp().getString(Constants.RETURNTIME, "");
    }

    @Override
    public void setReturnTime(String value) {
        getSp().edit().putString(Constants.RETURNTIME, value).apply();
    }

    /**
     * Each ad getter from here on returns the saved String for its own key, or "" when none was
     * saved.
     */
    @Override
    public String getCloseAds() {
        return getSp().getString(Constants.CLOSEADS, "");
    }

    @Override
    public void setCloseAds(String value) {
        getSp().edit().putString(Constants.CLOSEADS, value).apply();
    }

    @Override
    public String getStartAds() {
        return getSp().getString(Constants.STARTADS, "");
    }

    @Override
    public void setStartAds(String value) {
        getSp().edit().putString(Constants.STARTADS, value).apply();
    }

    @Override
    public String getVideoAds() {
        return getSp().getString(Constants.VIDEOADS, "");
    }

    @Override
    public void setVideoAds(String value) {
        getSp().edit().putString(Constants.VIDEOADS, value).apply();
    }

    @Override
    public String getWheelAds() {
        return getSp().getString(Constants.WHEELADS, "");
    }

    @Override
    public void setWheelAds(String value) {
        getSp().edit().putString(Constants.WHEELADS, value).apply();
    }

    @Override
    public String getKeyboardAds() {
        return getSp().getString(Constants.KEYBOARDADS, "");
    }

    @Override
    public void setKeyboardAds(String value) {
        getSp().edit().putString(Constants.KEYBOARDADS, value).apply();
    }

    /**
     * KEYBOARDADS2 is a separate key from KEYBOARDADS, so the two keyboard values are set
     * independently.
     */
    @Override
    public String getKeyboardAds2() {
        return getSp().getString(Constants.KEYBOARDADS2, "");
    }

    @Override
    public void setKeyboardAds2(String value) {
        getSp().edit().putString(Constants.KEYBOARDADS2, value).apply();
    }

    @Override
    public String getAccountAds() {
        return getSp().getString(Constants.ACCOUNTADS, "");
    }

    @Override
    public void setAccountAds(String value) {
        getSp().edit().putString(Constants.ACCOUNTADS, value).apply();
    }

    @Override
    public String getLeaveCheckInAds() {
        return getSp().getString(Constants.LEAVECHECKINADS, "");
    }

    @Override
    public void setLeaveCheckInAds(String value) {
        getSp().edit().putString(Constants.LEAVECHECKINADS, value).apply();
    }

    @Override
    public String getLeaveCheckInAds2() {
        return getSp().getString(Constants.LEAVECHECKINADS2, "");
    }

    @Override
    public void setLeaveCheckInAds2(String value) {
        getSp().edit().putString(Constants.LEAVECHECKINADS2, value).apply();
    }

    @Override
    public String getLeaveWheelAds() {
        return getSp().getString(Constants.LEAVEWHEELADS, "");
    }

    @Override
    public void setLeaveWheelAds(String value) {
        getSp().edit().putString(Constants.LEAVEWHEELADS, value).apply();
    }

    @Override
    public String getLeaveWheelAds2() {
        return getSp().getString(Constants.LEAVEWHEELADS2, "");
    }

    @Override
    public void setLeaveWheelAds2(String value) {
        getSp().edit().putString(Constants.LEAVEWHEELADS2, value).apply();
    }

    @Override
    public String getCloseVoiceQualtityAds() {
        return getSp().getString(Constants.CLOSEVOICEQUALTITYADS, "");
    }

    @Override
    public void setCloseVoiceQualtityAds(String value) {
        getSp().edit().putString(Constants.CLOSEVOICEQUALTITYADS, value).apply();
    }

    @Override
    public String getVoiceQualtityAds() {
        return getSp().getString(Constants.VOICEQUALTITYADS, "");
    }

    @Override
    public void setVoiceQualtityAds(String value) {
        getSp().edit().putString(Constants.VOICEQUALTITYADS, value).apply();
    }

    /**
     * Reads CLOSEWHEELPOINTADS, a key named differently from this method.
     */
    @Override
    public String getCloseWheelAds() {
        return getSp().getString(Constants.CLOSEWHEELPOINTADS, "");
    }

    @Override
    public void setCloseWheelAds(String value) {
        getSp().edit().putString(Constants.CLOSEWHEELPOINTADS, value).apply();
    }

    /**
     * WHEELADS_2 is distinct from the WHEELADS key that getWheelAds() reads.
     */
    @Override
    public String getWheel2Ads() {
        return getSp().getString(Constants.WHEELADS_2, "");
    }

    @Override
    public void setWheel2Ads(String value) {
        getSp().edit().putString(Constants.WHEELADS_2, value).apply();
    }

    @Override
    public String getInternalAd() {
        return getSp().getString(Constants.INTERNALAD, "");
    }

    @Override
    public void setInternalAd(String value) {
        // Each setter call opens its own editor, so saving many values in a row schedules one
        // write per call.
        getSp().edit().putString(Constants.INTERNALAD, value).apply();
    }
}
