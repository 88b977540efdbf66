/*
 * Sends the phone screen's requests to the server and passes the replies back to its view.
 * getCallRate and clickAds each build a JSON object from the stored uuid, SIP account and password
 * plus their own fields. They AES-encrypt it into the "data" field of an outer JSON body, post it
 * through DataManager, then decrypt the reply's "data" and parse it with GsonUtils. Call rates go
 * to the view, while ad-click replies only update an AppCache flag. savePhoneCache writes country
 * details straight to DataManager, and attachView listens for bus events that ask the view to
 * refresh credits.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.phone;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.phone.PhoneContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;
import com.belvelia.global_phone_call.free2022.appData.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PhonePresenter extends RxPresenter<PhoneContract.View> implements PhoneContract.Presenter {
    /**
     * Injected store that supplies the account fields put in every request and the network calls
     * that send them.
     */
    public DataManager mDataManager;

    @Inject
    public PhonePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(PhoneContract.View view) {
        super.attachView(view);
        // Listens for Integer events on the bus and acts only on UPDATE_CREDITS_CODE, ignoring
        // every other code. The lambda reads mView when an event arrives, not when attachView
        // runs.
        addRxBusSubscribe(Integer.class, v -> {
            if (Constants.NoticeCode.UPDATE_CREDITS_CODE == v) mView.updateCredits();
        });
    }

    @Override
    public void getCallRate(String phone) {
        // An exception while building or encrypting the body lands in the outer catch, so no
        // request is sent and the view is not told.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("phone", phone);
            String result = jsonObject.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            // The key and IV must match the server's, and the same pair decrypts the reply in
            // onNext, so change both together.
            ciphertext.put("data", AesUtils.encrypt(result, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            // The posted body is the outer JSON text {"sign":...,"data":<encrypted>} sent as UTF-8
            // JSON. addSubscribe hands the subscription to the base presenter.
            addSubscribe(mDataManager.getCallRate(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ciphertext.toString()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            // Decrypt or parse failures are caught here and only printed, so the
                            // view gets no result for that reply.
                            try {
                                String data = responseBean.getData();
                                // TextUtils.isEmpty treats null and "" alike, so a reply without
                                // data is dropped silently.
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                    LogUtils.d("PhonePresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    RateResBean rateResBean = GsonUtils.getResponse(decrypt, RateResBean.class);
                                    // The null check keeps the view from being called without a
                                    // parsed RateResBean.
                                    if (rateResBean != null)
                                        mView.getCallRateResult(rateResBean);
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
    public void savePhoneCache(String countryCode, String countryName, String iso) {
        if (!TextUtils.isEmpty(countryCode))
            mDataManager.setCountryCode(countryCode);
        if (!TextUtils.isEmpty(countryName))
            mDataManager.setCountryName(countryName);
        if (!TextUtils.isEmpty(iso))
            mDataManager.setIso(iso);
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
            String result = jsonObject.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(result, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            addSubscribe(mDataManager.clickAd(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ciphertext.toString()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            LogUtils.d("PhonePresenter", "----------------------clickAds----------------------");
                            try {
                                String data = responseBean.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                    LogUtils.d("PhonePresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    // Only the adClickExceed flag from the nested PointsBean is
                                    // kept, in the AppCache singleton. The view is not called, and
                                    // nothing else from the reply is stored.
                                    if (pointsResBean != null) {
                                        PointsBean bean = pointsResBean.getData();
                                        if (bean != null) {
                                            AppCache.getInstance().setAdClickExceed(bean.isAdClickExceed());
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

}
