/*
 * Asks the server whether a newer app build exists and passes the answer to the About screen.
 * checkUpdate puts the platform and the given version name into JSON and AES-encrypts it with a
 * fixed key and IV. It posts the result inside an outer JSON object as its data string. The data
 * string of the reply is decrypted with the same key and IV, parsed into a VersionResBean and
 * handed to mView, which the RxPresenter base holds.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.about;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.about.AboutContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.VersionResBean;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;
import com.belvelia.global_phone_call.free2022.appData.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AboutPresenter extends RxPresenter<AboutContract.View> implements AboutContract.Presenter{
    private DataManager mDataManager;

    @Inject
    public AboutPresenter(DataManager dataManager){
        mDataManager = dataManager;
    }

    @Override
    public void checkUpdate(String versionName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", "android");
            jsonObject.put("version", versionName);
            String data = jsonObject.toString();
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            // Only the inner JSON is encrypted. The outer object carries it as a string next to a
            // sign field, and the same key and IV decrypt the reply below.
            ciphertext.put("data", AesUtils.encrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    ciphertext.toString());
            // The subscription goes to addSubscribe, so the RxPresenter base keeps hold of it. The
            // scheduler transformer is composed in before subscribing.
            addSubscribe(mDataManager.checkNewVersion(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean res) {
                            try {
                                String dataStr = res.getData();
                                // A null or empty data field ends handling quietly, and the view
                                // gets no callback.
                                if (TextUtils.isEmpty(dataStr)) return;
                                String decrypt = AesUtils.decrypt(dataStr, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                LogUtils.d("AboutPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                VersionResBean versionResBean = GsonUtils.getResponse(decrypt, VersionResBean.class);
                                // getResult runs only when Gson yields an object. A decrypt or
                                // parse exception is caught and printed, so the view is not told
                                // in that case either.
                                if (null != versionResBean)
                                    mView.getResult(versionResBean);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // Errors while building or encrypting the request are printed here, and nothing is
            // subscribed.
            e.printStackTrace();
        }
    }
}
