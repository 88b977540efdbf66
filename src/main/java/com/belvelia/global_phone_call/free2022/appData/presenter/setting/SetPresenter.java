/*
 * Sends the display-number setting to the server. setDisPlayNum wraps the stored account fields
 * and the setting in an AES-encrypted JSON body and posts it through DataManager. It then passes
 * the decrypted reply, parsed again as a ResponseBean, to the view.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.setting;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.set.SetContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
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

public class SetPresenter extends RxPresenter<SetContract.View> implements SetContract.Presenter {
    public DataManager mDataManager;

    @Inject
    public SetPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void setDisPlayNum(int isDisplayNum) {
        LogUtils.d("", "status====" + isDisplayNum);
        // Errors while building or encrypting the body are caught at the end and only printed, so
        // no request is sent and the view is not told.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("isDisplayNumber", isDisplayNum);
            String result = jsonObject.toString();

            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            // The same key and IV pair decrypts the reply below and must match the server's.
            ciphertext.put("data", AesUtils.encrypt(result, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            addSubscribe(mDataManager.setDisplayNum(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ciphertext.toString()))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            LogUtils.d("SettingPresenter", "decrypt-----------decrypt-----------" + responseBean.toString());
                            try {
                                String data = responseBean.getData();
                                // Replies with null or empty data are dropped without telling the
                                // view.
                                if (!TextUtils.isEmpty(data)) {
                                    String decrypt = AesUtils.decrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                    LogUtils.d("SettingPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                    // The decrypted text is parsed with the same ResponseBean type
                                    // as the outer reply, and only a non-null result reaches the
                                    // view.
                                    ResponseBean resultBean = GsonUtils.getResponse(decrypt, ResponseBean.class);
                                    if (resultBean != null)
                                        mView.getDisNumSetResult(resultBean);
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
