/*
 * Binds a phone number to the account. setPhone puts the stored uuid, SIP account and password
 * with the phone, iso and prefix into a JSON object, AES-encrypts it into the "data" field of an
 * outer JSON body and posts it through DataManager. The reply's data is decrypted and parsed as a
 * PointsResBean, then handed to the view, and its points update the stored credit totals.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.phone;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.phone.SetPhoneContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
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

public class SetPhonePresenter extends RxPresenter<SetPhoneContract.View> implements SetPhoneContract.Presenter {
    public DataManager mDataManager;

    @Inject
    public SetPhonePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
    @Override
    public void setPhone(String phone, String iso, String prefix) {
        // Exceptions while building or encrypting the body are caught at the end and only printed,
        // so no request goes out and the view hears nothing.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("phone", phone);
            jsonObject.put("iso", iso);
            jsonObject.put("prefix", prefix);
            String result = jsonObject.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            // The key and IV must match the server's, and the same pair decrypts the reply below.
            ciphertext.put("data", AesUtils.encrypt(result, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            addSubscribe(mDataManager.setBindPhone(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ciphertext.toString()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {

                            LogUtils.d("CountryRatePresenter",responseBean.toString());
                            // A failure while decrypting or parsing stops the handler here and is
                            // only printed.
                            try {
                                String data = responseBean.getData();
                                // A null or empty data field skips the whole update, leaving both
                                // the view and the stored credits untouched.
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                    LogUtils.d("SetPhonePresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        // The view is called before the credits are written, so if
                                        // it reads them from DataManager during this call it still
                                        // sees the old totals.
                                        mView.getSetPhoneResult(pointsResBean);

                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (null != pointsBean){
                                            // Total credits take the server's figure as is, while
                                            // today's credits grow by the points just earned. With
                                            // 10 stored for today and 5 earned, 15 is stored.
                                            mDataManager.setToTalCredits(pointsBean.getTotalPoints());
                                            mDataManager.setTodayCredits(mDataManager.getTodayCredits()+pointsBean.getPoints());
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
