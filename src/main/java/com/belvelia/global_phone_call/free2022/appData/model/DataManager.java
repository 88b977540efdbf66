/*
 * Implements the backend, record store and settings interfaces at once by keeping one object of
 * each and passing every call straight to the matching one, so callers can depend on a single
 * object. The three groups share no state here. Network calls return the helper's Flowable as is,
 * record store calls and settings reads return plain values, and writes return nothing. Nothing is
 * cached, checked or converted on the way, so call order, threading and defaults are whatever the
 * wrapped helpers do.
 */
package com.belvelia.global_phone_call.free2022.appData.model;

import com.belvelia.global_phone_call.free2022.appData.db.DBHelper;
import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.model.http.HttpHelper;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelper;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Single entry point of the presenters to the backend, the call record database and the stored
 * settings. It only hands each call on to the helper it was built with.
 */
public class DataManager implements HttpHelper, DBHelper, PreferenceHelper {

    /**
     * Backend client behind every method that returns Flowable<ResponseBean>; each takes a
     * RequestBody the caller has already built, and the body is passed on unchanged.
     */
    private HttpHelper mHttpHelper;
    /**
     * Record store behind the PhoneRecordBean methods; its calls return plain values or nothing
     * rather than a Flowable, so any move off the calling thread is up to the caller.
     */
    private DBHelper mDbHelper;
    /**
     * Settings store behind every plain getter and setter below; what a getter gives before any
     * set, and when a set is written, is decided there.
     */
    private PreferenceHelper mPreferenceHelper;

    /**
     * The helpers are stored without null checks, so a null argument does not fail here but throws
     * a NullPointerException when a method of that group is first called.
     */
    public DataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferenceHelper preferenceHelper) {
        mHttpHelper = httpHelper;
        mDbHelper = dbHelper;
        mPreferenceHelper = preferenceHelper;
    }

    /**
     * Returns the helper's Flowable as is: no scheduler, retry or error mapping is added, so
     * subscribers choose threads and read the ResponseBean themselves.
     */
    @Override
    public Flowable<ResponseBean> signUp(RequestBody body) {
        return mHttpHelper.signUp(body);
    }

    /**
     * Same pass-through as signUp; nothing ties the two calls together here, so whether sign up
     * comes before sign in is the caller's choice.
     */
    @Override
    public Flowable<ResponseBean> loginIn(RequestBody body) {
        return mHttpHelper.loginIn(body);
    }

    /**
     * The body is passed on unchanged; which rates come back is decided by the body and the
     * helper, as with getRatesByIso below.
     */
    @Override
    public Flowable<ResponseBean> getTopRates(RequestBody body) {
        return mHttpHelper.getTopRates(body);
    }

    @Override
    public Flowable<ResponseBean> getRatesByIso(RequestBody body) {
        return mHttpHelper.getRatesByIso(body);
    }

    /**
     * Any error in the returned stream reaches the subscriber unchanged, because this class adds
     * no operators.
     */
    @Override
    public Flowable<ResponseBean> setBindPhone(RequestBody body) {
        return mHttpHelper.setBindPhone(body);
    }

    /**
     * Nothing here checks the stored wheel counts or limits before the call; any such check, such
     * as getDailyWheels against getMaxDailyWheels, has to happen in the caller.
     */
    @Override
    public Flowable<ResponseBean> playWheel(RequestBody body) {
        return mHttpHelper.playWheel(body);
    }

    /**
     * getAdParams, clickAd and finishVedio only forward; the daily click and video counters kept
     * in settings are not touched by them, so callers update those counters themselves.
     */
    @Override
    public Flowable<ResponseBean> getAdParams(RequestBody body) {
        return mHttpHelper.getAdParams(body);
    }

    @Override
    public Flowable<ResponseBean> clickAd(RequestBody body) {
        return mHttpHelper.clickAd(body);
    }

    @Override
    public Flowable<ResponseBean> finishVedio(RequestBody body) {
        return mHttpHelper.finishVedio(body);
    }

    /**
     * checkIn and newUserDailyCheckIn are separate helper calls; choosing between them is left to
     * the caller.
     */
    @Override
    public Flowable<ResponseBean> checkIn(RequestBody body) {
        return mHttpHelper.checkIn(body);
    }

    /**
     * Forwarded as is; the stored getMaxRate value is not applied to the body or the reply here.
     */
    @Override
    public Flowable<ResponseBean> getCallRate(RequestBody body) {
        return mHttpHelper.getCallRate(body);
    }

    @Override
    public Flowable<ResponseBean> feedback(RequestBody body) {
        return mHttpHelper.feedback(body);
    }

    /**
     * Fetches records from the backend through the HTTP helper, unlike getAllPhoneRecord below,
     * which reads the local record store; the two sources are not merged here.
     */
    @Override
    public Flowable<ResponseBean> getPhoneRecord(RequestBody body) {
        return mHttpHelper.getPhoneRecord(body);
    }

    /**
     * The three invite calls share nothing here; each goes to its own helper method with its own
     * body.
     */
    @Override
    public Flowable<ResponseBean> getMyInvite(RequestBody body) {
        return mHttpHelper.getMyInvite(body);
    }

    @Override
    public Flowable<ResponseBean> getInviteRank(RequestBody body) {
        return mHttpHelper.getInviteRank(body);
    }

    @Override
    public Flowable<ResponseBean> getInviteRecommend(RequestBody body) {
        return mHttpHelper.getInviteRecommend(body);
    }

    /**
     * Sends a call record to the backend only; the local copy is written separately through
     * insertPhoneRecord, and this class does not order the two.
     */
    @Override
    public Flowable<ResponseBean> createCdr(RequestBody body) {
        return mHttpHelper.createCdr(body);
    }

    /**
     * fetchAd and fetchExtra return raw ResponseBean streams; storing their results in settings,
     * for example through setInternalAd, is left to the caller.
     */
    @Override
    public Flowable<ResponseBean> fetchAd(RequestBody body) {
        return mHttpHelper.fetchAd(body);
    }

    @Override
    public Flowable<ResponseBean> fetchExtra(RequestBody body) {
        return mHttpHelper.fetchExtra(body);
    }

    @Override
    public Flowable<ResponseBean> submitVoiceQuality(RequestBody body) {
        return mHttpHelper.submitVoiceQuality(body);
    }

    /**
     * The reply is not compared with getMinVersion here; that comparison belongs to the caller.
     */
    @Override
    public Flowable<ResponseBean> checkNewVersion(RequestBody body) {
        return mHttpHelper.checkNewVersion(body);
    }

    @Override
    public Flowable<ResponseBean> getMarquee(RequestBody body) {
        return mHttpHelper.getMarquee(body);
    }

    /**
     * getDistriCredits, getDistriRate and getDistriData are independent forwards; the
     * isDistributionPlan setting is not consulted before any of them.
     */
    @Override
    public Flowable<ResponseBean> getDistriCredits(RequestBody body) {
        return mHttpHelper.getDistriCredits(body);
    }

    @Override
    public Flowable<ResponseBean> getDistriRate(RequestBody body) {
        return mHttpHelper.getDistriRate(body);
    }

    @Override
    public Flowable<ResponseBean> getDistriData(RequestBody body) {
        return mHttpHelper.getDistriData(body);
    }

    /**
     * Only the backend is told; the stored isDisplayNum setting changes only when setIsDisplayNum
     * is called.
     */
    @Override
    public Flowable<ResponseBean> setDisplayNum(RequestBody body) {
        return mHttpHelper.setDisplayNum(body);
    }

    /**
     * Forwarded as is; the body carries whatever token the caller supplies, since nothing here
     * reads settings to fill it.
     */
    @Override
    public Flowable<ResponseBean> updateToken(RequestBody body) {
        return mHttpHelper.updateToken(body);
    }

    @Override
    public Flowable<ResponseBean> newUserDailyCheckIn(RequestBody body) {
        return mHttpHelper.newUserDailyCheckIn(body);
    }

    @Override
    public Flowable<ResponseBean> fetchCreditsByScore(RequestBody body) {
        return mHttpHelper.fetchCreditsByScore(body);
    }

    @Override
    public Flowable<ResponseBean> fetchFeedackReply(RequestBody body) {
        return mHttpHelper.fetchFeedackReply(body);
    }

    /**
     * Forwarded as is; noticeLastTime in settings is neither read nor updated by this call.
     */
    @Override
    public Flowable<ResponseBean> fetchNotice(RequestBody body) {
        return mHttpHelper.fetchNotice(body);
    }

    @Override
    public Flowable<ResponseBean> fetchPoint(RequestBody body) {
        return mHttpHelper.fetchPoint(body);
    }

    /**
     * Writes through the record store helper and returns nothing, so a failed write shows only as
     * an exception thrown by the helper.
     */
    @Override
    public void insertPhoneRecord(PhoneRecordBean phoneRecordBean) {
        mDbHelper.insertPhoneRecord(phoneRecordBean);
    }

    /**
     * Selects the record by its id alone, while the fee and withholding updates below select by
     * uuid and roomId, so the caller must hold the right key for each.
     */
    @Override
    public void updateConversationTime(String id, long callTime) {
        mDbHelper.updateConversationTime(id, callTime);
    }

    /**
     * Whatever the helper returns when no record matches is passed back unchanged, so callers
     * handle that case themselves.
     */
    @Override
    public PhoneRecordBean getFirstPhoneRecord(String uuid, String phone) {
        return mDbHelper.getFirstPhoneRecord(uuid, phone);
    }

    /**
     * Takes the account uuid along with the phone, as every record query here does except
     * updateConversationTime.
     */
    @Override
    public List<PhoneRecordBean> getPhoneRecordBByPhone(String uuid, String phone) {
        return mDbHelper.getPhoneRecordBByPhone(uuid, phone);
    }

    /**
     * Deletes in the local store only; records on the backend are not touched by this call.
     */
    @Override
    public void deletePhoneRecordByPhone(String uuid, String phone) {
        mDbHelper.deletePhoneRecordByPhone(uuid, phone);
    }

    /**
     * status and withholding are plain ints passed on unchecked; their allowed values are set by
     * the store helper and its callers.
     */
    @Override
    public void updateFeeStatus(String uuid, String roomId, int status) {
        mDbHelper.updateFeeStatus(uuid, roomId, status);
    }

    @Override
    public void updateWithholding(String uuid, String roomId, int withholding) {
        mDbHelper.updateWithholding(uuid, roomId, withholding);
    }

    /**
     * Returns the helper's list as is; no copy or sort is made here, so any order comes from the
     * store.
     */
    @Override
    public List<PhoneRecordBean> getAllPhoneRecord(String uuid) {
        return mDbHelper.getAllPhoneRecord(uuid);
    }

    /**
     * Every settings getter returns the helper's value directly, with no cache in this class, so
     * each call asks the helper again.
     */
    @Override
    public String getUUid() {
        return mPreferenceHelper.getUUid();
    }

    /**
     * Every setter forwards its value unchecked; empty or null strings and negative numbers reach
     * the helper as given.
     */
    @Override
    public void setUUid(String value) {
        mPreferenceHelper.setUUid(value);
    }

    @Override
    public String getSipAccount() {
        return mPreferenceHelper.getSipAccount();
    }

    @Override
    public void setSipAccount(String value) {
        mPreferenceHelper.setSipAccount(value);
    }

    /**
     * Read and written like any other string setting; no encoding or masking is applied in this
     * class.
     */
    @Override
    public String getPassword() {
        return mPreferenceHelper.getPassword();
    }

    @Override
    public void setPassword(String value) {
        mPreferenceHelper.setPassword(value);
    }

    @Override
    public String getAppId() {
        return mPreferenceHelper.getAppId();
    }

    @Override
    public void setAppId(String value) {
        mPreferenceHelper.setAppId(value);
    }

    @Override
    public void setPhone(String value) {
        mPreferenceHelper.setPhone(value);
    }

    @Override
    public String getInviteCode() {
        return mPreferenceHelper.getInviteCode();
    }

    @Override
    public void setInviteCode(String value) {
        mPreferenceHelper.setInviteCode(value);
    }

    @Override
    public String getMyInviteCode() {
        return mPreferenceHelper.getMyInviteCode();
    }

    @Override
    public void setMyInviteCode(String value) {
        mPreferenceHelper.setMyInviteCode(value);
    }

    @Override
    public String getReferrer() {
        return mPreferenceHelper.getReferrer();
    }

    @Override
    public void setReferrer(String value) {
        mPreferenceHelper.setReferrer(value);
    }

    /**
     * Integer limits and intervals are forwarded as plain ints; their units are set by the helper
     * and its callers, not here.
     */
    @Override
    public int getMaxRate() {
        return mPreferenceHelper.getMaxRate();
    }

    @Override
    public void setMaxRate(int value) {
        mPreferenceHelper.setMaxRate(value);
    }

    @Override
    public int getWhellInterval() {
        return mPreferenceHelper.getWhellInterval();
    }

    @Override
    public void setWheelInterval(int value) {
        mPreferenceHelper.setWheelInterval(value);
    }

    @Override
    public int getMaxDailyWheels() {
        return mPreferenceHelper.getMaxDailyWheels();
    }

    @Override
    public void setMaxDailyWheels(int value) {
        mPreferenceHelper.setMaxDailyWheels(value);
    }

    @Override
    public int getMaxDailyAdmobClicks() {
        return mPreferenceHelper.getMaxDailyAdmobClicks();
    }

    @Override
    public void setMaxDailyAdmobClicks(int value) {
        mPreferenceHelper.setMaxDailyAdmobClicks(value);
    }

    @Override
    public void setMaxDailyFbClicks(int value) {
        mPreferenceHelper.setMaxDailyFbClicks(value);
    }

    @Override
    public void setMaxDailyVideoClicks(int value) {
        mPreferenceHelper.setMaxDailyVideoClicks(value);
    }

    @Override
    public int getVideoInterval() {
        return mPreferenceHelper.getVideoInterval();
    }

    @Override
    public void setVideoInterval(int value) {
        mPreferenceHelper.setVideoInterval(value);
    }

    @Override
    public int getMinVersion() {
        return mPreferenceHelper.getMinVersion();
    }

    @Override
    public void setMinVersion(int value) {
        mPreferenceHelper.setMinVersion(value);
    }

    @Override
    public int getIsDistributionPlan() {
        return mPreferenceHelper.getIsDistributionPlan();
    }

    @Override
    public void setIsDistributionPlan(int value) {
        mPreferenceHelper.setIsDistributionPlan(value);
    }

    @Override
    public int getIsDisplayNum() {
        return mPreferenceHelper.getIsDisplayNum();
    }

    @Override
    public void setIsDisplayNum(int value) {
        mPreferenceHelper.setIsDisplayNum(value);
    }

    @Override
    public void setCheckInPoint(int value) {
        mPreferenceHelper.setCheckInPoint(value);
    }

    @Override
    public int getLeaveCheckInTime() {
        return mPreferenceHelper.getLeaveCheckInTime();
    }

    @Override
    public void setLeaveCheckInTime(int value) {
        mPreferenceHelper.setLeaveCheckInTime(value);
    }

    @Override
    public int getLeaveWheelInTime() {
        return mPreferenceHelper.getLeaveWheelInTime();
    }

    @Override
    public void setLeaveWheelInTime(int value) {
        mPreferenceHelper.setLeaveWheelInTime(value);
    }

    /**
     * Credit totals are stored as given; this class does no arithmetic, so adding earned points is
     * done by the caller before setToTalCredits.
     */
    @Override
    public int getTotalCredits() {
        return mPreferenceHelper.getTotalCredits();
    }

    @Override
    public void setToTalCredits(int value) {
        mPreferenceHelper.setToTalCredits(value);
    }

    @Override
    public int getTodayCredits() {
        return mPreferenceHelper.getTodayCredits();
    }

    @Override
    public void setTodayCredits(int value) {
        mPreferenceHelper.setTodayCredits(value);
    }

    /**
     * Daily counters are never reset or incremented here; the caller reads, changes and writes
     * them back.
     */
    @Override
    public int getDailyAdmobClicks() {
        return mPreferenceHelper.getDailyAdmobClicks();
    }

    @Override
    public void setDailyAdmobClicks(int value) {
        mPreferenceHelper.setDailyAdmobClicks(value);
    }

    @Override
    public void setDailyAdFbClicks(int value) {
        mPreferenceHelper.setDailyAdFbClicks(value);
    }

    @Override
    public int getDailyWheels() {
        return mPreferenceHelper.getDailyWheels();
    }

    @Override
    public void setDailyWheels(int value) {
        mPreferenceHelper.setDailyWheels(value);
    }

    @Override
    public void setDailyVideoClicks(int value) {
        mPreferenceHelper.setDailyVideoClicks(value);
    }

    @Override
    public String getExtraCreditsType() {
        return mPreferenceHelper.getExtraCreditsType();
    }

    @Override
    public void setExtraCreditsType(String value) {
        mPreferenceHelper.setExtraCreditsType(value);
    }

    @Override
    public void setPickPointsTime(long value) {
        mPreferenceHelper.setPickPointsTime(value);
    }

    @Override
    public long getDateCahce() {
        return mPreferenceHelper.getDateCahce();
    }

    @Override
    public void setDateCache(long value) {
        mPreferenceHelper.setDateCache(value);
    }

    /**
     * The sign list is one string; any structure inside it is parsed by callers, not by this
     * class.
     */
    @Override
    public String getSignList() {
        return mPreferenceHelper.getSignList();
    }

    @Override
    public void setSignList(String value) {
        mPreferenceHelper.setSignList(value);
    }

    @Override
    public String getCheckInDay() {
        return mPreferenceHelper.getCheckInDay();
    }

    @Override
    public void setCheckInDay(String value) {
        mPreferenceHelper.setCheckInDay(value);
    }

    @Override
    public String getShowCheckIn() {
        return mPreferenceHelper.getShowCheckIn();
    }

    @Override
    public void setShowCheckIn(String value) {
        mPreferenceHelper.setShowCheckIn(value);
    }

    /**
     * Failure count and freezing time are separate settings; nothing here derives one from the
     * other.
     */
    @Override
    public int getCallFailureTime() {
        return mPreferenceHelper.getCallFailureTime();
    }

    @Override
    public void setCallFailureTime(int value) {
        mPreferenceHelper.setCallFailureTime(value);
    }

    @Override
    public long getFreezingTime() {
        return mPreferenceHelper.getFreezingTime();
    }

    @Override
    public void setFreezingTime(long value) {
        mPreferenceHelper.setFreezingTime(value);
    }

    /**
     * Boolean flags pass through unchanged; the value before any set comes from the helper.
     */
    @Override
    public boolean isShowScore() {
        return mPreferenceHelper.isShowScore();
    }

    @Override
    public void setIsShowScore(boolean value) {
        mPreferenceHelper.setIsShowScore(value);
    }

    @Override
    public long getShowScoreTime() {
        return mPreferenceHelper.getShowScoreTime();
    }

    @Override
    public void setShowScoreTime(long value) {
        mPreferenceHelper.setShowScoreTime(value);
    }

    /**
     * Country code, name and iso are three settings written by separate calls, so they stay in
     * step only if callers set all three together.
     */
    @Override
    public String getCountryCode() {
        return mPreferenceHelper.getCountryCode();
    }

    @Override
    public void setCountryCode(String value) {
        mPreferenceHelper.setCountryCode(value);
    }

    @Override
    public String getCountryName() {
        return mPreferenceHelper.getCountryName();
    }

    @Override
    public void setCountryName(String value) {
        mPreferenceHelper.setCountryName(value);
    }

    @Override
    public String getIso() {
        return mPreferenceHelper.getIso();
    }

    @Override
    public void setIso(String value) {
        mPreferenceHelper.setIso(value);
    }

    @Override
    public boolean isKeypadTone() {
        return mPreferenceHelper.isKeypadTone();
    }

    @Override
    public void setKeypadTone(boolean value) {
        mPreferenceHelper.setKeypadTone(value);
    }

    @Override
    public boolean isSensor() {
        return mPreferenceHelper.isSensor();
    }

    @Override
    public void setSensor(boolean value) {
        mPreferenceHelper.setSensor(value);
    }

    @Override
    public void setSkipSetPhone(boolean value) {
        mPreferenceHelper.setSkipSetPhone(value);
    }

    @Override
    public boolean isShowDistriGuide() {
        return mPreferenceHelper.isShowDistriGuide();
    }

    @Override
    public void setShwoDistriGuide(boolean value) {
        mPreferenceHelper.setShwoDistriGuide(value);
    }

    @Override
    public void setHasShowDistriPlan(int value) {
        mPreferenceHelper.setHasShowDistriPlan(value);
    }

    @Override
    public String getNoticeLastTime() {
        return mPreferenceHelper.getNoticeLastTime();
    }

    @Override
    public void setNoticeLastTime(String value) {
        mPreferenceHelper.setNoticeLastTime(value);
    }

    @Override
    public String getReturnTime() {
        return mPreferenceHelper.getReturnTime();
    }

    @Override
    public void setReturnTime(String value) {
        mPreferenceHelper.setReturnTime(value);
    }

    /**
     * Each ad slot setting is one string per slot with its own getter and setter; the text is
     * stored as given, and its format is up to the callers that build and read it.
     */
    @Override
    public String getCloseAds() {
        return mPreferenceHelper.getCloseAds();
    }

    @Override
    public void setCloseAds(String value) {
        mPreferenceHelper.setCloseAds(value);
    }

    @Override
    public String getStartAds() {
        return mPreferenceHelper.getStartAds();
    }

    @Override
    public void setStartAds(String value) {
        mPreferenceHelper.setStartAds(value);
    }

    @Override
    public String getVideoAds() {
        return mPreferenceHelper.getVideoAds();
    }

    @Override
    public void setVideoAds(String value) {
        mPreferenceHelper.setVideoAds(value);
    }

    @Override
    public String getWheelAds() {
        return mPreferenceHelper.getWheelAds();
    }

    @Override
    public void setWheelAds(String value) {
        mPreferenceHelper.setWheelAds(value);
    }

    @Override
    public String getKeyboardAds() {
        return mPreferenceHelper.getKeyboardAds();
    }

    @Override
    public void setKeyboardAds(String value) {
        mPreferenceHelper.setKeyboardAds(value);
    }

    @Override
    public String getKeyboardAds2() {
        return mPreferenceHelper.getKeyboardAds2();
    }

    @Override
    public void setKeyboardAds2(String value) {
        mPreferenceHelper.setKeyboardAds2(value);
    }

    @Override
    public String getAccountAds() {
        return mPreferenceHelper.getAccountAds();
    }

    @Override
    public void setAccountAds(String value) {
        mPreferenceHelper.setAccountAds(value);
    }

    @Override
    public String getLeaveCheckInAds() {
        return mPreferenceHelper.getLeaveCheckInAds();
    }

    @Override
    public void setLeaveCheckInAds(String value) {
        mPreferenceHelper.setLeaveCheckInAds(value);
    }

    @Override
    public String getLeaveCheckInAds2() {
        return mPreferenceHelper.getLeaveCheckInAds2();
    }

    @Override
    public void setLeaveCheckInAds2(String value) {
        mPreferenceHelper.setLeaveCheckInAds2(value);
    }

    @Override
    public String getLeaveWheelAds() {
        return mPreferenceHelper.getLeaveWheelAds();
    }

    @Override
    public void setLeaveWheelAds(String value) {
        mPreferenceHelper.setLeaveWheelAds(value);
    }

    @Override
    public String getLeaveWheelAds2() {
        return mPreferenceHelper.getLeaveWheelAds2();
    }

    @Override
    public void setLeaveWheelAds2(String value) {
        mPreferenceHelper.setLeaveWheelAds2(value);
    }

    @Override
    public String getCloseVoiceQualtityAds() {
        return mPreferenceHelper.getCloseVoiceQualtityAds();
    }

    @Override
    public void setCloseVoiceQualtityAds(String value) {
        mPreferenceHelper.setCloseVoiceQualtityAds(value);
    }

    @Override
    public String getVoiceQualtityAds() {
        return mPreferenceHelper.getVoiceQualtityAds();
    }

    @Override
    public void setVoiceQualtityAds(String value) {
        mPreferenceHelper.setVoiceQualtityAds(value);
    }

    @Override
    public String getCloseWheelAds() {
        return mPreferenceHelper.getCloseWheelAds();
    }

    @Override
    public void setCloseWheelAds(String value) {
        mPreferenceHelper.setCloseWheelAds(value);
    }

    @Override
    public String getWheel2Ads() {
        return mPreferenceHelper.getWheel2Ads();
    }

    @Override
    public void setWheel2Ads(String value) {
        mPreferenceHelper.setWheel2Ads(value);
    }

    /**
     * The house ad is kept as one string like the ad slots; turning an InternalAd into that string
     * and back happens outside this class.
     */
    @Override
    public String getInternalAd() {
        return mPreferenceHelper.getInternalAd();
    }

    @Override
    public void setInternalAd(String value) {
        mPreferenceHelper.setInternalAd(value);
    }
}
