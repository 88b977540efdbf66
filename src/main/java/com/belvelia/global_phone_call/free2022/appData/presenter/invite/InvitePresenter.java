/*
 * Loads three sets of invite data from the server: the user's own invites, the invite ranking and
 * recommended countries. Each call builds the same request from DataManager's account fields
 * alone, AES-encrypts it into the "data" field of a JSON envelope and posts it to its own
 * endpoint. Each reply's "data" is decrypted and parsed with GsonUtils. A non-null bean goes to
 * the matching view callback. The calls only read from DataManager and share no other state, so
 * they can run in any order.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.invite;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.invite.InviteContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.InviteResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RecommendResBean;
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

public class InvitePresenter extends RxPresenter<InviteContract.View> implements InviteContract.Presenter {
    /**
     * Read only, for the account fields that each request carries.
     */
    public DataManager mDataManager;

    @Inject
    public InvitePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Fetches the user's own invite data and passes it to getMyInviteResult. An empty reply, a
     * parse that gives null, or an exception means the view gets no callback at all.
     */
    @Override
    public void getMyInvite() {
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", mDataManager.getUUid());
            object.put("sip", mDataManager.getSipAccount());
            object.put("password", mDataManager.getPassword());
            object.put("platform", "android");
            // Only the account fields are sent; the endpoint alone tells the server which data is
            // wanted.
            String result = object.toString();
            JSONObject realData = new JSONObject();
            realData.put("sign", "");
            realData.put("data", AesUtils.encrypt(result, "YOUR_AES_KEY", "YOUR_AES_IV"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realData.toString());
            // Registered with addSubscribe so RxPresenter holds the disposable; only onNext is
            // overridden, so errors go to CommonSubscriber.
            addSubscribe(mDataManager.getMyInvite(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try {
                                String entity = responseBean.getData();
                                if (!TextUtils.isEmpty(entity)) {
                                    String json = AesUtils.decrypt(entity, "YOUR_AES_KEY", "YOUR_AES_IV");
                                    // The decrypted reply is logged in full before parsing.
                                    LogUtils.d("InvitePresenter", "decrypt-----------decrypt-----------" + json);
                                    InviteResBean inviteResBean = GsonUtils.getResponse(json, InviteResBean.class);
                                    if (inviteResBean != null) {
                                        mView.getMyInviteResult(inviteResBean);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // A failure while building or encrypting the request is printed and dropped, so
            // nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as getMyInvite to the ranking endpoint. The reply is parsed into
     * InviteResBean, the same bean type used for the user's own invites, and goes to
     * getRankResult.
     */
    @Override
    public void getInviteRank() {
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", mDataManager.getUUid());
            object.put("sip", mDataManager.getSipAccount());
            object.put("password", mDataManager.getPassword());
            object.put("platform", "android");
            String result = object.toString();
            JSONObject realData = new JSONObject();
            realData.put("sign", "");
            realData.put("data", AesUtils.encrypt(result, "YOUR_AES_KEY", "YOUR_AES_IV"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realData.toString());
            addSubscribe(mDataManager.getInviteRank(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try {
                                String entity = responseBean.getData();
                                if (!TextUtils.isEmpty(entity)) {
                                    String json = AesUtils.decrypt(entity, "YOUR_AES_KEY", "YOUR_AES_IV");
                                    LogUtils.d("InvitePresenter", "decrypt-----------decrypt-----------" + json);
                                    // The ranking reply reuses InviteResBean, so a change to that
                                    // bean affects both this callback and getMyInviteResult.
                                    InviteResBean rankResBean = GsonUtils.getResponse(json, InviteResBean.class);
                                    if (rankResBean != null) {
                                        mView.getRankResult(rankResBean);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // Request-side failures are printed and dropped, as in the other calls here.
            e.printStackTrace();
        }
    }

    /**
     * Sends the shared account-only request to the recommendation endpoint. The reply is parsed as
     * RecommendResBean and given to getRecmmendResult only when parsing gives a non-null bean.
     */
    @Override
    public void getRecommendCountry() {
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", mDataManager.getUUid());
            object.put("sip", mDataManager.getSipAccount());
            object.put("password", mDataManager.getPassword());
            object.put("platform", "android");
            String result = object.toString();
            JSONObject realData = new JSONObject();
            realData.put("sign", "");
            realData.put("data", AesUtils.encrypt(result, "YOUR_AES_KEY", "YOUR_AES_IV"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realData.toString());
            addSubscribe(mDataManager.getInviteRecommend(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            try {
                                String entity = responseBean.getData();
                                if (!TextUtils.isEmpty(entity)) {
                                    String json = AesUtils.decrypt(entity, "YOUR_AES_KEY", "YOUR_AES_IV");
                                    LogUtils.d("InvitePresenter", "decrypt-----------decrypt-----------" + json);
                                    RecommendResBean recommendResBean = GsonUtils.getResponse(json, RecommendResBean.class);
                                    if (recommendResBean != null) {
                                        mView.getRecmmendResult(recommendResBean);
                                    }
                                }
                            } catch (Exception e) {
                                // Decryption or parse failures are printed and dropped, so the
                                // view gets no callback.
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
