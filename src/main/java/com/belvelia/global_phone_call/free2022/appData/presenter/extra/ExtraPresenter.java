/*
 * Asks the server for bonus credits of a given type and keeps the local credit counters in step
 * with the reply. The request is DataManager's account fields plus the type, AES-encrypted into
 * the "data" field of a JSON body. The reply's "data" is decrypted and parsed as PointsResBean,
 * then handed to the view before the counters are updated. Failures while building the request or
 * reading the reply are printed and otherwise ignored.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.extra;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.extra.ExtraContract;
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

public class ExtraPresenter extends RxPresenter<ExtraContract.View> implements ExtraContract.Presenter {
    /**
     * Holds the account details and the credit counters that this presenter both reads and writes.
     */
    public DataManager mDataManager;

    @Inject
    public ExtraPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * The type goes into the request and is also saved locally once a reply arrives.
     */
    @Override
    public void getExtraCredits(String type) {
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", mDataManager.getUUid());
            object.put("sip", mDataManager.getSipAccount());
            object.put("password", mDataManager.getPassword());
            object.put("platform", "android");
            object.put("type", type);
            String result = object.toString();
            JSONObject realData = new JSONObject();
            realData.put("sign", "");
            realData.put("data", AesUtils.encrypt(result, "YOUR_AES_KEY", "YOUR_AES_IV"));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), realData.toString());
            addSubscribe(mDataManager.fetchExtra(requestBody)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            // The type is stored as soon as any reply arrives, before its data is
                            // checked, so it is saved even when the reply brings no points.
                            mDataManager.setExtraCreditsType(type);
                            try {
                                String entity = responseBean.getData();
                                if (!TextUtils.isEmpty(entity)) {
                                    String json = AesUtils.decrypt(entity, "YOUR_AES_KEY", "YOUR_AES_IV");
                                    LogUtils.d("ExtraPresenter", "decrypt-----------decrypt-----------" + json);
                                    PointsResBean pointsResBean = GsonUtils.getResponse(json, PointsResBean.class);
                                    if (pointsResBean != null) {
                                        // The view gets the parsed bean even when its inner data
                                        // is null; only the counter updates below need that data.
                                        mView.getExtraCreditsResult(pointsResBean);
                                        PointsBean pointsBean = pointsResBean.getData();
                                        if (null != pointsBean) {
                                            // The total is replaced with the server's figure,
                                            // while today's count is added to. For example, today
                                            // at 30 and a reply with points 10 and totalPoints 250
                                            // leave today at 40 and the total at 250.
                                            mDataManager.setToTalCredits(pointsBean.getTotalPoints());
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
            // A failure while building or encrypting the request is printed and dropped, so
            // nothing is sent and no counter changes.
            e.printStackTrace();
        }
    }

}
