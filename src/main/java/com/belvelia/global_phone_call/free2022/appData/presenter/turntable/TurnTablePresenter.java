/*
 * Presenter for the turntable screen: it sends account-tagged requests to the server and passes
 * the decoded replies to the attached view. Each request method builds an inner JSON with uuid,
 * sip account, password and platform "android". It AES-encrypts that JSON into the data field of
 * an outer JSON that has an empty sign, and posts it through DataManager on the schedulers set by
 * RxUtil. Each reply's data string is decrypted and parsed with Gson before the view is called.
 * Spin and video replies add the awarded points to both stored credit counters, and RxBus events
 * drive spins with a remembered ad-click flag.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.turntable;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.turntable.TurnTableContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.MarqueeResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;
import com.belvelia.global_phone_call.free2022.appData.widget.CommonSubscriber;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Request subscriptions go through addSubscribe and event subscriptions through addRxBusSubscribe,
 * both provided by the RxPresenter base.
 */
public class TurnTablePresenter extends RxPresenter<TurnTableContract.View> implements TurnTableContract.Presenter {
    private static final String TAG = "TurnTablePresenter";
    /**
     * One key and IV pair is used for every outgoing encryption and every reply decryption in this
     * class, so changing either value affects all five requests at once.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "YOUR_AES_IV";

    /**
     * Public and assigned once in the injected constructor; every request reads the account fields
     * from it and sends its call through it.
     */
    public DataManager mDataManager;

    /**
     * Set by an ad-click event and consumed by the next spin event, which passes it to playWheel
     * and then clears it, so one click counts for at most one spin.
     */
    private boolean mIsClickAd = false;

    @Inject
    public TurnTablePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(TurnTableContract.View view) {
        // The base call runs before the RxBus subscription, so the view is attached before any
        // event handler can reach mView.
        super.attachView(view);
        // RxBus events: 7 = query wheel ad load status, 9 = ad clicked, 8 = ad closed (spin the wheel)
        addRxBusSubscribe(Integer.class, new Consumer<Integer> () {
            @Override
            public void accept(Integer integer) throws Exception{
                if (Constants.NoticeCode.WHEELADS_LOADED_SUCCESS == integer) {
                    mView.getWheelAdsLoadStatus();
                } else if (Constants.NoticeCode.WHEEL_ADS_CLICK == integer) {
                    mIsClickAd = true;
                } else if (Constants.NoticeCode.WHEEL_PLAY == integer){
                    // The flag is read before it is reset. Events 9 then 8 call playWheel(true); a
                    // second 8 with no click in between calls playWheel(false).
                    playWheel(mIsClickAd);
                    mIsClickAd = false;
                }
            }
        });
    }

    @Override
    public void playWheel(boolean isClickAd) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("isClickAd", isClickAd);

            // The inner JSON is serialized before the variable is reused for the outer wrapper,
            // giving {"sign":"","data":"<ciphertext>"}.
            String data = jsonObject.toString();
            jsonObject = new JSONObject();
            jsonObject.put("sign", "");
            jsonObject.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));

            // This is the older OkHttp overload, with the media type first and the string content
            // second.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            addSubscribe(mDataManager.playWheel(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean bean) {
                            try {
                                String data = bean.getData();
                                // An empty data string ends the handler quietly, so the view gets
                                // no spin result.
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data,AES_KEY,AES_IV);
                                    LogUtils.d(TAG,"decrypt-----------decrypt-----------"+decrypt);
                                    PointsResBean response = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (response != null){
                                        // The view receives the reply even when its data object is
                                        // null; only the credit update depends on it.
                                        mView.getPlayWheelResult(response);

                                        PointsBean pointsBean = response.getData();
                                        if (pointsBean != null) {
                                            // The total is read through the app component's
                                            // preference helper, while the daily count is read
                                            // through DataManager. With a stored total of 120, 10
                                            // today and 30 points, the results are 150 and 40.
                                            int credits = App.getAppComponent().preferenceHelper().getTotalCredits() + pointsBean.getPoints();
                                            mDataManager.setToTalCredits(credits);
                                            mDataManager.setTodayCredits(mDataManager.getTodayCredits() + pointsBean.getPoints());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A decryption or parse failure is only printed, so the view gets
                                // no result for this spin.
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // This catch covers JSON building and encryption. When it fires, no request is sent.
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
            String data = jsonObject.toString();
            jsonObject = new JSONObject();
            jsonObject.put("sign", "");
            jsonObject.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            addSubscribe(mDataManager.clickAd(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean bean) {
                            LogUtils.d(TAG,"----------------------clickAds----------------------");
                            try {
                                String data = bean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d(TAG, "decrypt-----------decrypt-----------" + decrypt);
                                    PointsResBean response = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (response != null) {
                                        PointsBean pointsBean = response.getData();
                                        if (pointsBean != null) {
                                            // The flag is stored only when the reply parses and
                                            // has a data object; otherwise the cached value stays
                                            // as it was.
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
    public void finishdVideo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");

            String data = jsonObject.toString();
            jsonObject = new JSONObject();
            jsonObject.put("sign", "");
            jsonObject.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            addSubscribe(mDataManager.finishVedio(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean bean) {
                            try {
                                String data = bean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d(TAG, "decrypt-----------decrypt-----------" + decrypt);
                                    PointsResBean response = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (response != null) {
                                        mView.getVideoResult(response);

                                        PointsBean pointsBean = response.getData();
                                        if (pointsBean != null) {
                                            // Same arithmetic as the spin reward: stored total
                                            // plus awarded points, and daily count plus the same
                                            // points.
                                            int credits = App.getAppComponent().preferenceHelper().getTotalCredits() + pointsBean.getPoints();
                                            mDataManager.setToTalCredits(credits);
                                            mDataManager.setTodayCredits(mDataManager.getTodayCredits() + pointsBean.getPoints());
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
    public void getMarquee() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            String returnTime = mDataManager.getReturnTime();
            // When no time has been saved, the key is left out rather than sent empty.
            if (!TextUtils.isEmpty(returnTime)) {
                jsonObject.put("returnTime", returnTime);
            }
            String data = jsonObject.toString();
            jsonObject = new JSONObject();
            jsonObject.put("sign", "");
            jsonObject.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            addSubscribe(mDataManager.getMarquee(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean bean) {
                            // The raw bean is logged before its data is checked or decrypted.
                            LogUtils.d(TAG,"getMarquee-----------getMarquee-----------"+bean.toString());
                            try {
                                String data = bean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data,AES_KEY,AES_IV);
                                    LogUtils.d(TAG,"getMarquee-----------getMarquee-----------"+decrypt);
                                    MarqueeResBean response = GsonUtils.getResponse(decrypt,MarqueeResBean.class);
                                    if (response != null) {
                                        mView.getMarqueeResult(response);
                                        if(response != null && response.getData() != null){
                                            // This replaces the stored time even when the reply's
                                            // own returnTime is empty, in which case the next
                                            // request leaves the field out.
                                            mDataManager.setReturnTime(response.getData().getReturnTime());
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
    public void getDistriData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            // Both paging fields are sent as the string "0", not as numbers.
            jsonObject.put("pageNumber", "0");
            jsonObject.put("pageSize", "0");

            String data = jsonObject.toString();
            jsonObject = new JSONObject();
            jsonObject.put("sign", "");
            jsonObject.put("data", AesUtils.encrypt(data, AES_KEY, AES_IV));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            addSubscribe(mDataManager.getDistriData(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean bean) {
                            try {
                                String data = bean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, AES_KEY, AES_IV);
                                    LogUtils.d(TAG, "decrypt-----------decrypt-----------" + decrypt);
                                    DistriResBean response = GsonUtils.getResponse(decrypt, DistriResBean.class);
                                    if (response != null) {
                                        // As in the other handlers, a reply with empty data or one
                                        // that fails to parse produces no view callback.
                                        mView.getDistriDataResult(response);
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
}
