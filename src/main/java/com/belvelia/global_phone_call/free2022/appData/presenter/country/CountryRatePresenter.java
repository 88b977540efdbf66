/*
 * Fetches call rates for the country rate screen: one request for a top list and one for a single
 * country chosen by ISO code. Both put the stored uuid, SIP account, password and platform into
 * JSON, AES-encrypt it into the data field of an outer object and post it through DataManager. The
 * data field of the reply is then decrypted, logged and parsed into CountryRateBean. The two
 * methods differ only in the extra iso field, the DataManager endpoint they call and the view
 * callback that receives the result.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.country;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.country.CountryRateContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CountryRateBean;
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

public class CountryRatePresenter extends RxPresenter<CountryRateContract.View> implements CountryRateContract.Presenter {

    private static final String TAG = "CountryRatePresenter";
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "YOUR_AES_IV";

    /**
     * Injected through the constructor; it provides the credentials placed in each request and the
     * endpoints that requests are posted to.
     */
    public DataManager mDataManager;

    @Inject
    public CountryRatePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Sends only the credential and platform fields, and a non-null parsed result goes to
     * getCountryRateList. If building or encrypting the request throws, the exception is printed
     * and nothing is posted.
     */
    @Override
    public void getTopRates() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("uuid", mDataManager.getUUid());
            obj.put("sip", mDataManager.getSipAccount());
            obj.put("password", mDataManager.getPassword());
            obj.put("platform", "android");
            String resObj = obj.toString();
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            String data = AesUtils.encrypt(resObj, AES_KEY, AES_IV);
            ciphertext.put("data", data);
            String toServer = ciphertext.toString();

            RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toServer);
            addSubscribe(mDataManager.getTopRates(request)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean result) {
                            try {
                                String resData = result.getData();
                                // A null or empty data field means there is no rate payload, so
                                // the view gets no callback. A payload that fails to decrypt or
                                // parse is printed and also gives no callback.
                                if (!TextUtils.isEmpty(resData)) {
                                    String decrypt = AesUtils.decrypt(resData, AES_KEY, AES_IV);
                                    LogUtils.d(TAG, "decrypt-----------decrypt-----------" + decrypt);
                                    CountryRateBean response = GsonUtils.getResponse(decrypt, CountryRateBean.class);
                                    // The view is called only with a non-null parsed bean.
                                    if (response != null) {
                                        mView.getCountryRateList(response);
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

    /**
     * Sends the same fields as getTopRates plus the iso value exactly as given, to a separate
     * endpoint. The parsed result goes to getSearchRatesResult instead of getCountryRateList, so
     * search results reach the view through their own callback.
     */
    @Override
    public void getRatesByIso(String iso) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("uuid", mDataManager.getUUid());
            obj.put("sip", mDataManager.getSipAccount());
            obj.put("password", mDataManager.getPassword());
            obj.put("platform", "android");
            obj.put("iso", iso);
            String resObj = obj.toString();
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            String data = AesUtils.encrypt(resObj, AES_KEY, AES_IV);
            ciphertext.put("data", data);
            String toServer = ciphertext.toString();

            RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toServer);
            addSubscribe(mDataManager.getRatesByIso(request)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean result) {
                            try {
                                String resData = result.getData();
                                // The empty-data and exception handling is the same as in
                                // getTopRates: nothing reaches the view unless decryption and
                                // parsing give a non-null bean.
                                if (!TextUtils.isEmpty(resData)) {
                                    String decrypt = AesUtils.decrypt(resData, AES_KEY, AES_IV);
                                    LogUtils.d(TAG, "decrypt-----------decrypt-----------" + decrypt);
                                    CountryRateBean response = GsonUtils.getResponse(decrypt, CountryRateBean.class);
                                    if (response != null) {
                                        mView.getSearchRatesResult(response);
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
