/*
 * Sends two account actions to the server: feedback text and an ad click report. Both methods
 * build the same request. A JSON payload holds the stored uuid, SIP account, password and platform
 * plus the action's own fields. It is AES-encrypted with a fixed key and IV and wrapped in an
 * outer JSON with sign and data fields. Replies carry an encrypted data string, which is decrypted
 * with the same key and IV. Feedback replies become a ResponseBean for the view. Ad-click replies
 * only update the adClickExceed flag in AppCache and never call the view.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.account;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.account.AccountContract;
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

public class AccountPresenter extends RxPresenter<AccountContract.View> implements AccountContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public AccountPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void feedback(String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The credentials are read from DataManager on each call, so every request carries
            // whatever account is stored at that moment.
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("content", msg);
            String data = jsonObject.toString();
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            // Encryption runs after every field is put, so a field added after this line would not
            // be sent. JSONObject.put can throw JSONException, which the outer catch handles.
            ciphertext.put("data", AesUtils.encrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    ciphertext.toString());
            addSubscribe(mDataManager.feedback(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean res) {
                            try {
                                String dataStr = res.getData();
                                // A null or empty data field skips the view callback entirely.
                                if (TextUtils.isEmpty(dataStr)) return;
                                String decrypt = AesUtils.decrypt(dataStr, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                LogUtils.d("AccountPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                // The decrypted text is parsed as another ResponseBean, the same
                                // type as the outer reply, and getFeedbackResult receives that
                                // inner bean, not res.
                                ResponseBean responseBean = GsonUtils.getResponse(decrypt, ResponseBean.class);
                                if (null != responseBean)
                                    mView.getFeedbackResult(responseBean);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // If building or encryption fails, the feedback is not sent and the view never hears
            // about it.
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
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    ciphertext.toString());
            addSubscribe(mDataManager.clickAd(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean res) {
                            // This log runs for every reply before any decoding, so it appears
                            // even when data turns out empty.
                            LogUtils.d("AccountPresenter", "----------------------clickAds----------------------");
                            try {
                                String dataStr = res.getData();
                                if (TextUtils.isEmpty(dataStr)) return;
                                String decrypt = AesUtils.decrypt(dataStr, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                LogUtils.d("AccountPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                // Only the adClickExceed value of the nested PointsBean is used. A
                                // null bean or null nested data leaves the cached flag unchanged.
                                PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                if (null != pointsResBean) {
                                    PointsBean data = pointsResBean.getData();
                                    if (null != data) {
                                        // The value goes to AppCache.getInstance() rather than to
                                        // the view, and nothing in this class reads it back.
                                        AppCache.getInstance().setAdClickExceed(data.isAdClickExceed());
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // A build or encryption failure means no click report is sent.
            e.printStackTrace();
        }
    }
}
