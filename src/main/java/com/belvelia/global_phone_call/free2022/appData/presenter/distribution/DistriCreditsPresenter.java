/*
 * Loads one page of distribution records. getDistriData puts the stored uuid, SIP account,
 * password and platform plus two paging fields into JSON, AES-encrypts it into the data field of
 * an outer object and posts it through DataManager. The data field of the reply is decrypted,
 * logged, parsed into DistriResBean and, when not null, passed to the view's getDistriData.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.distribution;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.distribuition.DistriCreditsContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;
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

public class DistriCreditsPresenter extends RxPresenter<DistriCreditsContract.View> implements DistriCreditsContract.Presetner {

    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "YOUR_AES_IV";

    /**
     * Injected through the constructor; it provides the credentials for the request and the
     * endpoint that the page is posted to.
     */
    public DataManager mDataManager;

    @Inject
    public DistriCreditsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Each call sends the given page as a string with a fixed page size of 10, so page 2 goes out
     * as pageNumber "2" and pageSize "10". The caller chooses and advances the page number,
     * because this presenter keeps no paging state.
     */
    @Override
    public void getDistriData(int page) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("uuid", mDataManager.getUUid());
            obj.put("sip", mDataManager.getSipAccount());
            obj.put("password", mDataManager.getPassword());
            obj.put("platform", "android");
            obj.put("pageNumber", String.valueOf(page));
            obj.put("pageSize", "10");
            String resObj = obj.toString();
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            String data = AesUtils.encrypt(resObj, AES_KEY, AES_IV);
            ciphertext.put("data", data);
            String toServer = ciphertext.toString();

            RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toServer);
            addSubscribe(mDataManager.getDistriData(request)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean result) {
                            try {
                                String resData = result.getData();
                                // A null or empty data field leaves the view without a callback.
                                // Decryption or parsing failures are caught and printed, so the
                                // view also gets nothing in that case.
                                if (!TextUtils.isEmpty(resData)) {
                                    String decrypt = AesUtils.decrypt(resData, AES_KEY, AES_IV);
                                    LogUtils.d("DistriPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    DistriResBean response = GsonUtils.getResponse(decrypt, DistriResBean.class);
                                    // This if has no braces, so it guards only the view call on
                                    // the next line.
                                    if (response != null)
                                        mView.getDistriData(response);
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
