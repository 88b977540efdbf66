/*
 * Drives the end-of-call screen: it closes the screen on a notice from the app's event bus and
 * sends two reports to the server, an ad click and a call-quality rating. Both reports take the
 * same path. Account fields from DataManager and the report's own fields go into a JSON object.
 * Its text is AES-encrypted, wrapped under "data" beside a "sign" field, and posted as a UTF-8
 * JSON body. Each reply's "data" string is decrypted the same way, and only the ad-click reply
 * changes shared state, through the AppCache singleton.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.endcall;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.endcall.EndCallContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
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

public class EndcallPresenter extends RxPresenter<EndCallContract.View> implements EndCallContract.Presenter {
    /**
     * Supplies the account fields sent with each request and the Observable for each endpoint; set
     * once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public EndcallPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    /**
     * The base attach runs first so that mView is in place before the bus subscription below can
     * call it.
     */
    @Override
    public void attachView(EndCallContract.View view) {
        super.attachView(view);
        // Notice codes travel on the bus as Integer events, and any code other than CLOSE_END_CALL
        // is ignored here. The subscription is registered through the base class helper, not held
        // in a field.
        addRxBusSubscribe(Integer.class, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // event type 6 closes this screen
                if (Constants.NoticeCode.CLOSE_END_CALL == integer) {
                    mView.toClose();
                }
            }
        });
    }

    /**
     * Reports an ad click with its source, format, placement ID and placement name. A reply with
     * non-empty data is decrypted and parsed as PointsResBean, and its adClickExceed flag is
     * stored in AppCache. Empty data, a null bean or null points leave the cached flag as it was.
     */
    @Override
    public void clickAds(String adSourceName, String adFormatType, String adPlaceId, String adPlace) {
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", mDataManager.getUUid());
            object.put("sip", mDataManager.getSipAccount());
            object.put("password", mDataManager.getPassword());
            object.put("platform", "android");
            object.put("adSourceName", adSourceName);
            object.put("adFormatType", adFormatType);
            object.put("adPlaceID", adPlaceId);
            object.put("adPlace", adPlace);
            // The whole inner object is serialized so it can be encrypted as one string; the
            // server sees only the ciphertext under "data".
            String result = object.toString();
            JSONObject realData = new JSONObject();
            realData.put("sign", "");
            realData.put("data", AesUtils.encrypt(result, "YOUR_AES_KEY", "YOUR_AES_IV"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realData.toString());
            // addSubscribe hands the disposable to RxPresenter. Only onNext is overridden, so
            // errors and completion follow CommonSubscriber's handling.
            addSubscribe(mDataManager.clickAd(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            LogUtils.d("EndCallPresenter", "----------------------clickAds----------------------");
                            try {
                                String entity = responseBean.getData();
                                // Skips decryption when the reply carries no data, so an empty
                                // reply changes nothing.
                                if (!TextUtils.isEmpty(entity)) {
                                    String json = AesUtils.decrypt(entity, "YOUR_AES_KEY", "YOUR_AES_IV");
                                    LogUtils.d("EndCallPresenter", "decrypt-----------decrypt-----------" + json);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(json, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (null != pointsBean) {
                                            // This flag is the only state the ad-click reply
                                            // updates.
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
            // A failure while building or encrypting the request is printed and dropped, so no
            // request is sent and the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * Sends the quality rating for a room, as a code plus free text. The reply is only decrypted
     * and logged, not parsed or passed to the view.
     */
    @Override
    public void submit(String roomId, String qualityCode, String qualityText) {
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", mDataManager.getUUid());
            object.put("sip", mDataManager.getSipAccount());
            object.put("password", mDataManager.getPassword());
            object.put("platform", "android");
            object.put("roomId", roomId);
            object.put("qualityCode", qualityCode);
            object.put("qualityText", qualityText);
            String result = object.toString();
            JSONObject realData = new JSONObject();
            realData.put("sign", "");
            realData.put("data", AesUtils.encrypt(result, "YOUR_AES_KEY", "YOUR_AES_IV"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realData.toString());
            addSubscribe(mDataManager.submitVoiceQuality(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            LogUtils.d("EndCallPresenter", "----------------------submit----------------------");
                            try {
                                String entity = responseBean.getData();
                                if (!TextUtils.isEmpty(entity)) {
                                    String json = AesUtils.decrypt(entity, "YOUR_AES_KEY", "YOUR_AES_IV");
                                    LogUtils.d("EndCallPresenter", "decrypt-----------decrypt-----------" + json);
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
