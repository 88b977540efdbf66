/*
 * Main-screen presenter that talks to a backend through DataManager and stores the results
 * locally, keeping credits, fee status and ad-click limits in step with the server. Every request
 * method builds a JSON of uuid, sip, password and platform plus its own fields, AES-encrypts it
 * into the "data" field of an outer JSON with a "sign" field, and posts it through a DataManager
 * call on RxUtil's schedulers. In onNext each handler decrypts the response data, maps it with
 * Gson and then updates stored credits, phone-record status or AppCache, or passes the bean to the
 * view. attachView also subscribes to String and Integer bus events that start some of these
 * requests or forward notice codes to the view. State is shared through the static mDataManager
 * and the AppCache singleton, so a presenter must be constructed before any method runs.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.main;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.main.MainContract;
import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.NoticeResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PhoneRecordRes;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ReplyResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CommonSubscriber;
import com.highsip.webrtc2sip.util.JSONUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    //接口加解密使用的AES密钥和向量
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    /**
     * Both constants go to every encrypt and decrypt call in this class, so all endpoints share
     * one key and IV pair; changing either one changes requests and response decoding for every
     * method at once.
     */
    private static final String AES_IV = "YOUR_AES_IV_16BY";

    /**
     * Public and static, so it holds the DataManager handed to the most recently constructed
     * presenter, and every instance reads that same object.
     */
    public static DataManager mDataManager;

    /**
     * Dagger-style constructor injection; the only place mDataManager is assigned in this class.
     */
    @Inject
    public MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(MainContract.View view) {
        // The base attach runs before the two bus subscriptions are added, and both handlers read
        // mView when events arrive.
        super.attachView(view);
        //接收token消息
        addRxBusSubscribe(String.class, s -> {
            // A String event whose text is "extra_credits" is a trigger for the extra-credit
            // check; any other string is taken as a push token and sent to the server through
            // updateToken.
            if("extra_credits".equals(s)){//特殊积分
                if(mView != null){
                    // Only a daily ad-click count of exactly 5 or 10 leads anywhere; any other
                    // count, such as 4 or 11, ends the handler without a log or view call.
                    int dailyAdmobClicks = mDataManager.getDailyAdmobClicks();
                    if(dailyAdmobClicks == 5 || dailyAdmobClicks == 10){//第5次、第10次点击
                        // The outer check guarantees one of the two branches runs, so click always
                        // ends as "click5" or "click10" before it is used.
                        String click = "";
                        if(dailyAdmobClicks == 5){
                            click = "click5";
                        }else if(dailyAdmobClicks == 10){
                            click = "click10";
                        }
                        // The stored extra-credit type records which milestone has already paid
                        // out; a count of 5 with "click5" stored, or 10 with "click10", only logs,
                        // and any mismatch opens the extra-credit screen, e.g. count 10 with
                        // "click5" stored calls toExtraCreditAct("click10").
                        String extraCreditsType = mDataManager.getExtraCreditsType();
                        if(dailyAdmobClicks == 5 && "click5".equals(extraCreditsType)){
                            LogUtils.d("", "This is the fifth time，And have earned points");
                        }else if(dailyAdmobClicks == 10 && "click10".equals(extraCreditsType)){
                            LogUtils.d("", "This is the 10th time，And have earned points");
                        }else{
                            mView.toExtraCreditAct(click);
                        }
                    }
                }
            }else{
                updateToken(s);
            }
        });
        // Integer events are matched against notice codes; a code that matches none of the
        // branches is ignored without error.
        addRxBusSubscribe(Integer.class, integer -> {
            if(Constants.NoticeCode.SHOW_SCORE_CODE == integer){
                mView.toScore();
            }else if((Constants.NoticeCode.PLAY_SOUND_COIN == integer) || (Constants.NoticeCode.PLAY_SOUND_COIN_EXTRA == integer)){
                // Both coin codes pass the code itself, so the view decides which sound fits the
                // plain or the extra reward.
                mView.playSound(integer);
            }else if(Constants.NoticeCode.GET_SCORE_CREDITS == integer){
                // Unlike the other branches, this one starts a network request instead of calling
                // the view directly.
                getCreditsByScore();
            }else if((Constants.NoticeCode.SWITH_TAB_1_AD == integer) || (Constants.NoticeCode.SWITH_TAB_2_AD == integer) || (Constants.NoticeCode.SWITH_TAB_3_AD == integer)){
                mView.getSwitchTabResult(integer);//通知tab切换
            }
        });
    }

    /**
     * 获取充值记录
     */
    @Override
    public void getPhoneRecord(String roomId) {
        try{
            // Request payload for one recharge record, keyed by roomId on top of the account
            // fields every request carries.
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            jsonData.put("roomId", roomId);
            String data = jsonData.toString();
            LogUtils.d("" ,"getPhoneRecord===================" + roomId);

            // Outer envelope: the server receives only the encrypted payload under "data", with
            // "sign" sent alongside it.
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // Uses okhttp3's RequestBody.create(MediaType, String), which encodes the text with
            // the charset named in the media type.
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.getPhoneRecord(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try{
                                // The response data is ciphertext; an empty value skips all
                                // processing, so nothing local changes.
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    if(!TextUtils.isEmpty(decrypt)){
                                        JSONObject object = new JSONObject(decrypt);
                                        // totalPoints is read as a string defaulting to ""; when
                                        // present it replaces the stored total, and a non-numeric
                                        // value throws NumberFormatException, which the catch
                                        // below swallows before the fee status is checked.
                                        String totalPoints = JSONUtil.getString(object,"totalPoints", "");
                                        if(!TextUtils.isEmpty(totalPoints)){
                                            mDataManager.setToTalCredits(Integer.parseInt(totalPoints));
                                        }
                                    }
                                    LogUtils.d("MainPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    // The same decrypted text is parsed a second time, now as a
                                    // typed PhoneRecordRes, and acted on only when its code equals
                                    // the success constant.
                                    PhoneRecordRes phoneRecordRes = GsonUtils.getResponse(decrypt, PhoneRecordRes.class);
                                    if((phoneRecordRes != null) && (phoneRecordRes.getCode() == Constants.ResponseCode.SUCCESS)){
                                        PhoneRecordBean phoneRecordBean = phoneRecordRes.getData();
                                        if(phoneRecordBean != null){
                                            // When feeStatus is 1, withholding is cleared and the
                                            // local fee status is set to 1 for this uuid and
                                            // roomId, so synchronousMenu stops querying this
                                            // record, since it only requests records still at 0.
                                            if(phoneRecordBean.getFeeStatus() == 1){//充值成功，修改号码充值状态
                                                mDataManager.updateWithholding(mDataManager.getUUid(), roomId, 0);
                                                mDataManager.updateFeeStatus(mDataManager.getUUid(), roomId, 1);
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                // Catching here keeps decrypt or parse errors inside onNext, so
                                // they never reach the subscriber's onError.
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            // Failures while building the payload or encrypting it are printed, and no request is
            // sent.
            e.printStackTrace();
        }
    }


    /**
     * 设置同步
     *      达到2次后不再调用同步设置
     */
    @Override
    public void synchronousMenu() {
        // Local phone records for the current uuid are the input; each one still unpaid becomes
        // its own getPhoneRecord request.
        List<PhoneRecordBean> allPhoneRecord = mDataManager.getAllPhoneRecord(mDataManager.getUUid());
        int syncMenuTime = AppCache.getInstance().getSyncMenuTime();
        // Sync stops once the AppCache count reads 2; an empty record list skips the loop and
        // leaves the count unchanged, e.g. counts 0 and 1 each sync and increment, and the third
        // call does nothing.
        if(syncMenuTime != 2 && !Util.listIsEmpty(allPhoneRecord)){
            LogUtils.d("", allPhoneRecord.toString());
            for (int j = 0; j < allPhoneRecord.size(); j++) {
                // Only records with feeStatus 0 are queried; the requests are fired without
                // waiting, and their results land later in getPhoneRecord's onNext.
                if(allPhoneRecord.get(j).getFeeStatus() == 0){
                    getPhoneRecord(allPhoneRecord.get(j).getRoomId());
                }
            }
            //同步后，计数加一
            AppCache.getInstance().setSyncMenuTime(syncMenuTime+1);

        }
    }

    /**
     * Sets withholding to 0 on every stored record for the given uuid, whatever its fee status,
     * without any network call; when Util.listIsEmpty reports the list empty nothing is updated.
     */
    public void resetWithHolding(String uuid){
        List<PhoneRecordBean> phoneRecord = mDataManager.getAllPhoneRecord(uuid);
        if(!Util.listIsEmpty(phoneRecord)){
            int size = phoneRecord.size();
            for (int i = 0; i < size; i++) {
                PhoneRecordBean phoneRecordBean = phoneRecord.get(i);
                mDataManager.updateWithholding(uuid,phoneRecordBean.getRoomId(),0);
            }
        }
    }

    /**
     * 上报广告点击
     */
    @Override
    public void clickAds(String adSourceName, String adFormatType, String adPlaceID, String adPlace) {
        // Same envelope as the other requests, carrying the ad source, format, placement id and
        // placement name of the click being reported.
        try{
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            jsonData.put("adSourceName", adSourceName);
            jsonData.put("adFormatType", adFormatType);
            jsonData.put("adPlaceID", adPlaceID );
            jsonData.put("adPlace", adPlace);
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.clickAd(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            LogUtils.d("MainPresenter", "----------------------clickAds----------------------");
                            try{
                                // An empty response skips the update, so the flag in AppCache
                                // keeps its previous value.
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("MainPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (pointsBean != null) {//是否超过点击次数
                                            // The flag from the server is stored in AppCache
                                            // as-is, where other code can read it; nothing in this
                                            // class reads it back.
                                            AppCache.getInstance().setAdClickExceed(pointsBean.isAdClickExceed());
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 更新token
     */
    @Override
    public void updateToken(String token){
        // Sends the token under the key fcmToken; attachView calls this for every bus String other
        // than "extra_credits".
        try{
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            jsonData.put("fcmToken", token);
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.updateToken(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            // Nothing from this response is stored or shown; onNext only logs and
                            // decrypts the data.
                            LogUtils.d("MainPresenter", "----------------------updateToken----------------------");
                            try{
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    AesUtils.decrypt(data, AES_KEY, AES_IV);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取额外积分
     */
    @Override
    public void getExtraCredits(){
        try{
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            // drawType is always the fixed value "push" in this request.
            jsonData.put("drawType", "push");
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            // The endpoint is DataManager.getDistriCredits; the result follows the same
            // points-response shape as check-in and keyboard points.
            addSubscribe(mDataManager.getDistriCredits(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try{
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("MainPresenter", "getDistriCredits-----------getDistriCredits-----------" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (pointsBean != null) {//获取当前积分
                                            // The server's total replaces the stored credit count
                                            // rather than adding to it, so the local value always
                                            // follows the latest response.
                                            mDataManager.setToTalCredits(pointsBean.getTotalPoints());
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 新用户的签到积分累计
     */
    @Override
    public void getNewUserCheckIn(){
        try{
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            // The check-in day comes from DataManager and tells the server which day of the
            // new-user run is being claimed.
            jsonData.put("day", mDataManager.getCheckInDay());
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.newUserDailyCheckIn(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try{
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("MainPresenter", "getDistriCredits-----------getDistriCredits-----------" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        PointsBean pointsBean = pointsResBean.getData();
                                        // Credits are stored and the view is called only when the
                                        // response carries points data; a response without data
                                        // reaches neither.
                                        if (pointsBean != null) {//获取当前积分
                                            mDataManager.setToTalCredits(pointsBean.getTotalPoints());
                                            mView.getCheckInResult(pointsResBean);
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 评分加积分
     */
    @Override
    public void getCreditsByScore(){
        try{
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.fetchCreditsByScore(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try{
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("MainActivity", "getCreditsByScore-----------getCreditsByScore-----------" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (pointsBean != null) {
                                            // Credits update only when points data is present.
                                            mDataManager.setToTalCredits(pointsBean.getTotalPoints());
                                        }
                                        // The view is called whenever the response parses, even if
                                        // getData returned null, so getScoringResult must handle a
                                        // bean without data.
                                        mView.getScoringResult(pointsResBean);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 反馈消息
     */
    @Override
    public void getFeedbackReply(){
        try{
            // The payload holds only the account fields, with no extra parameters.
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.fetchFeedackReply(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try{
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("MainActivity", "fetchFeedackReply-----------fetchFeedackReply-----------" + decrypt);
                                    ReplyResBean replyResBean = GsonUtils.getResponse(decrypt, ReplyResBean.class);
                                    // The parsed bean goes to the view untouched; no local state
                                    // changes here.
                                    if (replyResBean != null) {
                                        mView.getFeedbackReplyResult(replyResBean);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取通知消息
     */
    @Override
    public void getNotice(){
        try{
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            // lastTime is sent only when a stored value exists, so the first request after install
            // omits it; this class never writes the stored value.
            String noticeLastTime = mDataManager.getNoticeLastTime();
            if(!TextUtils.isEmpty(noticeLastTime)){
                jsonData.put("lastTime", noticeLastTime);
            }
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.fetchNotice(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try{
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("MainActivity", "fetchNotice-----------fetchNotice-----------" + decrypt);
                                    // The parsed notices are handed to the view whole, with no
                                    // local state changed.
                                    NoticeResBean noticeResBean = GsonUtils.getResponse(decrypt, NoticeResBean.class);
                                    if (noticeResBean != null) {
                                        mView.getNoticeResult(noticeResBean);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 获取keybord积分
     */
    @Override
    public void getPoints(){
        try{
            JSONObject jsonData = new JSONObject();
            jsonData.put("uuid", mDataManager.getUUid());
            jsonData.put("sip", mDataManager.getSipAccount());
            jsonData.put("password", mDataManager.getPassword());
            jsonData.put("platform", "android");
            // Same payload as getNewUserCheckIn, including the check-in day, but posted to
            // DataManager.fetchPoint.
            jsonData.put("day", mDataManager.getCheckInDay());
            String data = jsonData.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, ciphertext.toString());

            addSubscribe(mDataManager.fetchPoint(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try{
                                String data = responseBean.getData();
                                if(!TextUtils.isEmpty(data)){
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d("MainPresenter", "获取keyboard图片积分" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (pointsBean != null) {//获取当前积分
                                            // As with check-in, the stored total is replaced and
                                            // the view is notified only when points data is
                                            // present.
                                            mDataManager.setToTalCredits(pointsBean.getTotalPoints());
                                            mView.getPointsResult(pointsResBean);
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
            );

        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
