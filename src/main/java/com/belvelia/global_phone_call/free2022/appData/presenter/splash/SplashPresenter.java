/*
 * Handles the splash screen's side of the app's startup calls: it asks for storage and contacts
 * permissions, and it runs sign-up or login against the server. It then fetches ad settings and
 * the internal ad, and reports ad clicks. Each network method builds a JSON payload and
 * AES-encrypts it into the "data" field of an outer JSON envelope. It posts the envelope through
 * DataManager, then decrypts the "data" string of the reply and parses it with GsonUtils. Results
 * go to the attached view and are saved through DataManager or AppCache. Login also resets daily
 * counters when the calendar day changes and moves the new-user check-in day forward. The view
 * must be attached before any request, because each subscriber is built with mView.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.splash;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.splash.SplashContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.AdsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.AdsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CommonAdsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.InternalAd;
import com.belvelia.global_phone_call.free2022.appData.model.bean.InternalAdRes;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.belvelia.global_phone_call.free2022.appData.util.DateTimeUtil;
import com.belvelia.global_phone_call.free2022.appData.util.FileUtils;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CommonSubscriber;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Presenter for the splash contract; the RxPresenter base holds the view reference and the
 * subscriptions that addSubscribe and addRxBusSubscribe register.
 */
public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    // AES key and IV shared with the server
    private static final String AES_KEY = "YOUR_AES_KEY_HERE";
    /**
     * The same key/IV pair encrypts every outgoing payload and decrypts every incoming "data"
     * field, so both constants must match what the server uses, or decryption throws and the
     * response is silently dropped.
     */
    private static final String AES_IV = "YOUR_AES_IV_HERE";

    /**
     * Single source for persisted settings and for the network calls; every response handler here
     * writes its results back through it.
     */
    public DataManager mDataManager;

    /**
     * Built by dependency injection; the DataManager is kept as is and used by all request
     * methods.
     */
    @Inject
    public SplashPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SplashContract.View view) {
        // The base attach must run first so that mView is set before the bus subscription below
        // can use it.
        super.attachView(view);
        // Listens on the app event bus for Integer notice codes; only CLOSE_SPLASH reacts, moving
        // the view to the main screen, and any other integer is ignored.
        addRxBusSubscribe(Integer.class, num -> {
            if (Constants.NoticeCode.CLOSE_SPLASH == num) {
                mView.toMain();
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Requests write storage, read storage and read contacts together; the single granted flag
        // from RxPermissions is handed to the view, and the subscription is tracked so detaching
        // can dispose it.
        addSubscribe(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            try {
                // A failure inside the view callback is caught and printed, so it does not reach
                // the Rx stream as an error.
                mView.agreePermission(granted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
    }

    /**
     * Logs in an existing account with the stored uuid, sip and password. On success it runs the
     * day rollover, then advances the new-user check-in state, then caches the account through
     * saveCache. The view gets the parsed result whether or not its code is SUCCESS.
     */
    @Override
    public void loginIn(Context context,String uuid, String sip, String password) {
        try {
            // Inner payload; it travels only inside the encrypted "data" field of the outer object
            // built below.
            JSONObject jsonObject = new JSONObject();
            // The device id and app version go with the credentials so the server can tie the
            // login to this install and client build.
            String androidId = Settings.System.getString(App.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String version = Util.getVersionName(context);
            jsonObject.put("uuid", uuid);
            jsonObject.put("sip", sip);
            jsonObject.put("password", password);
            jsonObject.put("platform", "android");
            jsonObject.put("deviceId", androidId);
            jsonObject.put("version", version);
            jsonObject.put("versionCode", Util.getAppVersionCode(context));
            String json = jsonObject.toString();
            // Outer envelope with a "sign" key and the encrypted inner JSON as "data"; the same
            // two-field shape is used by every request in this presenter.
            JSONObject jo = new JSONObject();
            jo.put("sign", "");
            jo.put("data", AesUtils.encrypt(json, AES_KEY, AES_IV));
            // The envelope is posted as a UTF-8 JSON body; the scheduler transform from RxUtil is
            // applied before subscribing, and the subscription is tracked for disposal.
            addSubscribe(mDataManager.loginIn(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString()))
                    .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            // A null response or an empty data string ends the handler without
                            // calling the view.
                            if (responseBean != null) {
                                try {
                                    String data = responseBean.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        // Decryption or parsing failures throw into the catch
                                        // below, which also skips getLoginResult.
                                        String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                        LogUtils.d("SplashPresenter", "loginIn-----------loginIn-----------");
                                        LoginResBean loginResBean = GsonUtils.getResponse(decrypt, LoginResBean.class);
                                        if (loginResBean != null) {
                                            // Only a SUCCESS code touches local state; any other
                                            // code still reaches the view at the getLoginResult
                                            // call but changes nothing stored.
                                            if (loginResBean.getCode() == Constants.ResponseCode.SUCCESS) {
                                              //新的一天到来，清空当天积分值
                                                String nowDate = DateTimeUtil.getDateFormat(System.currentTimeMillis());
                                                // Dates are compared as formatted strings, so the
                                                // reset happens once per calendar day, not per 24
                                                // hours. For example, a cached stamp from late
                                                // yesterday and a login this morning give different
                                                // strings, and the counters reset.
                                                String lastDay = DateTimeUtil.getDateFormat(mDataManager.getDateCahce());
                                                    // On a new day the sign list, today's credits, the
                                                    // per-network click counts, wheel and video counts,
                                                    // the extra credits type and the pick time are
                                                    // cleared. The date cache is then restamped so later
                                                    // logins the same day skip this block.
                                                    if(!nowDate.equals(lastDay)){
                                                        mDataManager.setSignList("");
                                                        mDataManager.setDateCache(System.currentTimeMillis());
                                                        mDataManager.setTodayCredits(0);
                                                        mDataManager.setDailyAdmobClicks(0);
                                                        mDataManager.setDailyAdFbClicks(0);
                                                        mDataManager.setDailyWheels(0);
                                                        mDataManager.setDailyVideoClicks(0);
                                                        mDataManager.setExtraCreditsType("");
                                                        mDataManager.setPickPointsTime(0);
                                                }
                                                // The check-in update runs only for accounts with a
                                                // first-login stamp and while the check-in day is
                                                // not "5", which is the last stage this code
                                                // assigns.
                                                String firstLoginTime = Util.getFirstLoginTime();
                                                String checkInDay = mDataManager.getCheckInDay();
                                                if(!TextUtils.isEmpty(firstLoginTime) && !"5".equals(checkInDay)){
                                                    String newCheckInDay = "";
                                                    String showCheckIn = "0";
                                                    int midnight = DateTimeUtil.getTimesnight();
                                                    // Both values come from DateTimeUtil.getTimesnight,
                                                    // so the difference is a whole number of day
                                                    // lengths, compared below in seconds. A non-numeric
                                                    // stored first-login value throws
                                                    // NumberFormatException, which the catch below
                                                    // swallows along with the view callback.
                                                    int timeDifference = midnight - Integer.valueOf(firstLoginTime);
                                                    LogUtils.d("", "-------当前登录与首次登录的时间差----------" + timeDifference);
                                                    LogUtils.d("", "-------checkInDay----------" + checkInDay);
                                                    LogUtils.d("", "-------当前登录与首次登录的时间差----------" + timeDifference);
                                                    // A zero difference means a second login on the
                                                    // sign-up day, so the stored day and show flag are
                                                    // written back unchanged.
                                                    if(timeDifference==0){
                                                        newCheckInDay=checkInDay;
                                                        showCheckIn=mDataManager.getShowCheckIn();
                                                    }else if(timeDifference>0&&timeDifference<=1*24*3600){
                                                        if("1".equals(checkInDay)){
                                                            showCheckIn = "1";
                                                        }
                                                        newCheckInDay="2";
                                                    }else if(timeDifference>1*24*3600&&timeDifference<=2*24*3600){
                                                        if("1".equals(checkInDay)||"2".equals(checkInDay)){
                                                            showCheckIn = "1";
                                                        }
                                                        newCheckInDay="3";
                                                    }else if(timeDifference>2*24*3600&&timeDifference<=3*24*3600){
                                                        if("1".equals(checkInDay)||"2".equals(checkInDay)||"3".equals(checkInDay)){
                                                            showCheckIn = "1";
                                                        }
                                                        newCheckInDay="4";
                                                    }else if(timeDifference>3*24*3600&&timeDifference<=4*24*3600){
                                                        if("1".equals(checkInDay)||"2".equals(checkInDay)||"3".equals(checkInDay)||"4".equals(checkInDay)){
                                                            showCheckIn = "1";
                                                        }
                                                        newCheckInDay="5";
                                                    }
                                                    // A negative difference or one above four days
                                                    // matches no branch, so an empty day and show flag
                                                    // "0" are written here. An empty day is not "5", so
                                                    // the block keeps running on later logins.
                                                    mDataManager.setCheckInDay(newCheckInDay);
                                                    mDataManager.setShowCheckIn(showCheckIn);
                                                }
                                                // saveCache runs after the check-in update and
                                                // overwrites the stored account details with the
                                                // server's values.
                                                LoginBean loginBean = loginResBean.getData();
                                                if (loginBean != null) {
                                                    saveCache(loginBean);
                                                }
                                            }
                                            // The view sees every parsed response, successful or
                                            // not, unless an exception was thrown above.
                                            mView.getLoginResult(loginResBean);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure inside the handler is printed and the view
                                    // receives nothing for this login.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }));
        } catch (Exception e) {
            // Errors while building or encrypting the request end here, and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void signUp(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            String androidId = Settings.System.getString(App.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String version = Util.getVersionName(context);
            jsonObject.put("platform", "android");
            jsonObject.put("deviceId", androidId);
            jsonObject.put("version", version);
            // The country code and the fromInviteCode referrer are sent only on sign-up; login
            // sends neither.
            jsonObject.put("iso", Util.getCountryZipCode(context));
            jsonObject.put("fromInviteCode", mDataManager.getReferrer());
            jsonObject.put("pk", Util.getPackageName(context));
            jsonObject.put("versionCode", Util.getAppVersionCode(context));
            String json = jsonObject.toString();
            JSONObject jo = new JSONObject();
            jo.put("sign", "");
            jo.put("data", AesUtils.encrypt(json, AES_KEY, AES_IV));
            addSubscribe(mDataManager.signUp(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString()))
                    .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            if (responseBean != null) {
                                try {
                                    String data = responseBean.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                        LogUtils.d("SplashPresenter", "signUp-----------signUp-----------");
                                        LoginResBean loginResBean = GsonUtils.getResponse(decrypt, LoginResBean.class);
                                        if (loginResBean != null) {
                                            if (loginResBean.getCode() == Constants.ResponseCode.SUCCESS) {
                                                // The date cache is stamped on any SUCCESS, even
                                                // without account data, so the next login on the
                                                // same day does not run the daily reset.
                                                mDataManager.setDateCache(System.currentTimeMillis());
                                                LoginBean loginBean = loginResBean.getData();
                                                if (loginBean != null) {
                                                    // The account is cached before the first-login stamp
                                                    // is written, and both happen only when the reply
                                                    // carries account data.
                                                    saveCache(loginBean);
                                                    //设置首次登录的时间戳
                                                    int times = DateTimeUtil.getTimesnight();
                                                    // Stores the getTimesnight value as the first-login
                                                    // stamp; login later subtracts it from the current
                                                    // getTimesnight to count days since sign-up.
                                                    Util.setFirstLoginTime(times);
                                                    //首次登录设置新用户为第一天签到
                                                    mDataManager.setCheckInDay("1");
                                                    //首次登录设置签到显示状态
                                                    mDataManager.setShowCheckIn("1");
                                                }
                                            }
                                            // As in login, the view receives the parsed result
                                            // whatever its code.
                                            mView.getLoginResult(loginResBean);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAds(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The uuid, sip and password come from what saveCache stored, so this call needs a
            // prior successful login or sign-up.
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("versionCode", Util.getAppVersionCode(context));
            String json = jsonObject.toString();
            JSONObject jo = new JSONObject();
            jo.put("sign", "");
            jo.put("data", AesUtils.encrypt(json, AES_KEY, AES_IV));
            addSubscribe(mDataManager.getAdParams(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString()))
                    .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            if (responseBean != null) {
                                try {
                                    String data = responseBean.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                        AdsResBean adsResBean = GsonUtils.getResponse(decrypt, AdsResBean.class);
                                        // The response code is not checked here; any parsed result
                                        // goes to the view before its ad slots are stored.
                                        if (adsResBean != null) {
                                            AdsBean adsBean = adsResBean.getData();
                                            // The view is notified before the cache writes, so
                                            // code it runs at once may still see the previous ad
                                            // settings.
                                            mView.getAdsResult(adsResBean);
                                            // Slots are saved only when the reply carries ad data;
                                            // without it, all earlier stored slots stay.
                                            if (adsBean != null) {
                                                CommonAdsBean closeAds = adsBean.getCloseAds();
                                                CommonAdsBean startAds = adsBean.getStartAds();
                                                CommonAdsBean videoAds = adsBean.getVideoAds();
                                                CommonAdsBean wheelAds = adsBean.getWheelAds();
                                                CommonAdsBean keyboardAds = adsBean.getKeyboardAds();
                                                CommonAdsBean keyboardAds2 = adsBean.getKeyboardAds2();
                                                CommonAdsBean accountAds = adsBean.getAccountAds();
                                                CommonAdsBean leaveCheckInAds = adsBean.getLeaveCheckInAds();
                                                CommonAdsBean leaveWheelAds = adsBean.getLeaveWheelAds();
                                                CommonAdsBean closeVoiceQualtityAds = adsBean.getCloseVoiceQualtityAds();
                                                CommonAdsBean voiceQualtityAds = adsBean.getVoiceQualtityAds();
                                                CommonAdsBean closewheelAds = adsBean.getCloseWheelPointAds();
                                                CommonAdsBean wheelAds2 = adsBean.getWheelAds2();
                                                CommonAdsBean leaveCheckInAds2 = adsBean.getLeaveCheckInAds2();
                                                CommonAdsBean leaveWheelAds2 = adsBean.getLeaveWheelAds2();
                                                // Gson turns a null slot into the string "null", so
                                                // a slot missing from the reply overwrites the
                                                // stored value instead of keeping it.
                                                Gson gson = new Gson();
                                                mDataManager.setCloseAds(gson.toJson(closeAds));
                                                mDataManager.setStartAds(gson.toJson(startAds));
                                                mDataManager.setVideoAds(gson.toJson(videoAds));
                                                mDataManager.setWheelAds(gson.toJson(wheelAds));
                                                mDataManager.setKeyboardAds(gson.toJson(keyboardAds));
                                                mDataManager.setKeyboardAds2(gson.toJson(keyboardAds2));
                                                mDataManager.setAccountAds(gson.toJson(accountAds));
                                                mDataManager.setLeaveCheckInAds(gson.toJson(leaveCheckInAds));
                                                mDataManager.setLeaveCheckInAds2(gson.toJson(leaveCheckInAds2));
                                                mDataManager.setLeaveWheelAds(gson.toJson(leaveWheelAds));
                                                mDataManager.setLeaveWheelAds2(gson.toJson(leaveWheelAds2));
                                                mDataManager.setCloseVoiceQualtityAds(gson.toJson(closeVoiceQualtityAds));
                                                mDataManager.setVoiceQualtityAds(gson.toJson(voiceQualtityAds));
                                                // The close-wheel-point slot is stored with
                                                // setCloseWheelAds and the second wheel slot with
                                                // setWheel2Ads; readers must use the matching
                                                // getters on DataManager.
                                                mDataManager.setCloseWheelAds(gson.toJson(closewheelAds));
                                                mDataManager.setWheel2Ads(gson.toJson(wheelAds2));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickAds(String adSourceName, String adFormatType, String adPlaceID, String adPlace) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("adSourceName", adSourceName);
            jsonObject.put("adFormatType", adFormatType);
            jsonObject.put("adPlaceID", adPlaceID);
            jsonObject.put("adPlace", adPlace);
            String json = jsonObject.toString();
            JSONObject jo = new JSONObject();
            jo.put("sign", "");
            jo.put("data", AesUtils.encrypt(json, AES_KEY, AES_IV));
            addSubscribe(mDataManager.clickAd(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString()))
                    .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            // Unlike the other handlers, responseBean is not null-checked first;
                            // any exception, including one from a null response, is caught and
                            // printed.
                            try {
                                String data = responseBean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("SplashPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (pointsBean != null) {
                                            // The server's exceeded flag replaces the value that
                                            // saveCache set at login, so later click checks see
                                            // the updated limit state.
                                            AppCache.getInstance().setAdClickExceed(pointsBean.isAdClickExceed());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAdsData(String adId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the placement id is sent; this request carries no account credentials.
            jsonObject.put("adPlaceId", adId);
            String json = jsonObject.toString();
            JSONObject jo = new JSONObject();
            jo.put("sign", "");
            jo.put("data", AesUtils.encrypt(json, AES_KEY, AES_IV));
            addSubscribe(mDataManager.fetchAd(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString()))
                    .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            if (responseBean != null) {
                                try {
                                    String data = responseBean.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                        InternalAdRes internalAdRes = GsonUtils.getResponse(decrypt, InternalAdRes.class);
                                        if (internalAdRes != null) {
                                            // On SUCCESS with data the ad is stored as JSON.
                                            // SUCCESS without data leaves the earlier stored ad in
                                            // place.
                                            if (internalAdRes.getCode() == Constants.ResponseCode.SUCCESS) {
                                                InternalAd internalAd = internalAdRes.getData();
                                                if (internalAd != null) {
                                                    Gson gson = new Gson();
                                                    mDataManager.setInternalAd(gson.toJson(internalAd));
                                                }
                                            }else{
                                                // A non-success code clears the stored internal ad,
                                                // so readers find an empty string rather than a
                                                // stale ad.
                                                mDataManager.setInternalAd("");
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the server's account data into DataManager and AppCache and writes a small account
     * file; both login and sign-up call it after a successful reply.
     */
    public void saveCache(LoginBean loginBean) {
        String sip = loginBean.getSip();
        String password = loginBean.getPassword();
        mDataManager.setPassword(loginBean.getPassword());
        mDataManager.setUUid(loginBean.getUuid());
        // Writes uuid, sip and password joined by commas into a file named "account" under the
        // app's files directory; the values themselves may not contain commas, or the joined line
        // cannot be split back into three parts.
        FileUtils.saveFile(loginBean.getUuid()+","+sip+","+password, App.getInstance().getFilesDir().getPath(),"account");
        mDataManager.setSipAccount(loginBean.getSip());
        mDataManager.setPhone(loginBean.getPhone());
        mDataManager.setAppId(loginBean.getAppId());
        mDataManager.setToTalCredits(loginBean.getTotalPoints());
        mDataManager.setMaxRate(loginBean.getMaxRate());
        // The same server invite code is stored under two keys, here and by setMyInviteCode below,
        // so both readers see it.
        mDataManager.setInviteCode(loginBean.getInviteCode());
        mDataManager.setWheelInterval(loginBean.getWheelInterval());
        mDataManager.setMaxDailyWheels(loginBean.getMaxDailyWheels());
        mDataManager.setMaxDailyAdmobClicks(loginBean.getMaxDailyAdmobClicks());
        mDataManager.setMaxDailyFbClicks(loginBean.getMaxDailyFbClicks());
        mDataManager.setMaxDailyVideoClicks(loginBean.getMaxDailyVideos());
        mDataManager.setVideoInterval(loginBean.getVideoInterval());
        mDataManager.setMinVersion(loginBean.getMinVersion());
        // Video and ad-click limit flags live in AppCache, not DataManager; clickAds later
        // overwrites the ad-click flag.
        AppCache.getInstance().setVideoExceed(loginBean.isVideoExceed());
        AppCache.getInstance().setAdClickExceed(loginBean.isAdClickExceed());
        mDataManager.setIsDistributionPlan(loginBean.getIsDistributionPlan());
        mDataManager.setMyInviteCode(loginBean.getInviteCode());
        mDataManager.setIsDisplayNum(loginBean.getIsDisplayNumber());
        // New-user check-in points and status, and the versioned check-in data, go to AppCache,
        // while the plain check-in points are stored through DataManager.
        AppCache.getInstance().setCheckInDatas(loginBean.getNewUserCheckInPoints());
        AppCache.getInstance().setNewUserCheckInStatus(loginBean.getNewUserCheckInStatus());
        mDataManager.setCheckInPoint(loginBean.getCheckInPoints());
        AppCache.getInstance().setmCheckInBean(loginBean.getCheckInPointsV2());
        int leaveCheckInAdsFrequency = loginBean.getLeaveCheckInAdsFrequency();
        // Only a positive leave-check-in frequency is stored; zero or negative keeps the value
        // already saved.
        if (leaveCheckInAdsFrequency > 0) {
            mDataManager.setLeaveCheckInTime(leaveCheckInAdsFrequency);
        }
        int leaveWheelAdsFrequency = loginBean.getLeaveWheelAdsFrequency();
        // The same rule applies to the leave-wheel frequency: only values above zero replace the
        // saved one.
        if (leaveWheelAdsFrequency > 0) {
            mDataManager.setLeaveWheelInTime(leaveWheelAdsFrequency);
        }
        // Pick limit, interval and exceeded flag are written to AppCache last.
        AppCache.getInstance().setMaxDailyPicks(loginBean.getMaxDailyPicks());
        AppCache.getInstance().setPickInterval(loginBean.getPickInterval());
        AppCache.getInstance().setPickExceed(loginBean.isPickExceed());
    }
}
