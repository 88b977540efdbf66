/*
 * Runs the check-in screen. It resets per-day state when the formatted date changes, reports
 * check-ins and ad clicks to the server, and keeps stored credit counts in step with the points
 * returned. attachView compares the dates and then listens on the bus for a close notice that
 * finishes the screen. checkIn and clickAds build the same encrypted envelope: credentials,
 * platform and action fields are AES-encrypted with a fixed key and IV and wrapped as sign and
 * data JSON. A check-in reply adds its points to the total and to today's credits before the view
 * sees it. An ad-click reply only updates a flag in AppCache.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.checkin;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.checkin.CheckInContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.belvelia.global_phone_call.free2022.appData.util.DateTimeUtil;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;
import com.belvelia.global_phone_call.free2022.appData.widget.CommonSubscriber;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CheckInPresenter extends RxPresenter<CheckInContract.View> implements CheckInContract.Presenter{
    /**
     * This field is public and set only by the injected constructor, so other classes can reach
     * this DataManager directly.
     */
    public  DataManager mDataManager;

    @Inject
    public CheckInPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(CheckInContract.View view) {
        // super.attachView runs first so the base class holds the view before the reset and bus
        // setup below.
        super.attachView(view);
        long dateCahce = mDataManager.getDateCahce();
        long current=System.currentTimeMillis();//获取当前系统时间

        // Both times go through the same DateTimeUtil format. So the reset depends on the
        // formatted strings differing, not on how many milliseconds have passed.
        String dateFormat = DateTimeUtil.getDateFormat(dateCahce);
        String currentFormat = DateTimeUtil.getDateFormat(current);
        LogUtils.d("", "---------------date---------------" + dateFormat);
        LogUtils.d("", "---------------current---------------" + currentFormat);
        if(!currentFormat.equals(dateFormat)){ //如果当前日期和上次记录的日期不同，说明过了一天,重置数据
            // The reset clears the sign list, stores the time now as the new cache date so the
            // next attach compares against it, and zeroes today's credits. The total credits are
            // left as they are.
            mDataManager.setSignList("");
            mDataManager.setDateCache(System.currentTimeMillis());
            mDataManager.setTodayCredits(0);
        }
        // Every Integer posted on the bus reaches this consumer. Only CHECK_IN_CLOSE acts, closing
        // the screen through toFinishThis, and any other code is ignored.
        addRxBusSubscribe(Integer.class, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if(Constants.NoticeCode.CHECK_IN_CLOSE==integer)mView.toFinishThis();
            }
        });
    }

    @Override
    public void checkIn(String hour) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", mDataManager.getUUid());
            jsonObject.put("sip", mDataManager.getSipAccount());
            jsonObject.put("password", mDataManager.getPassword());
            jsonObject.put("platform", "android");
            jsonObject.put("hour", hour);
            String data = jsonObject.toString();
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            ciphertext.put("data", AesUtils.encrypt(data, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    ciphertext.toString());
            addSubscribe(mDataManager.checkIn(body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean res) {
                            try {
                                String dataStr = res.getData();
                                // Empty data returns before any credit change or view call.
                                if (TextUtils.isEmpty(dataStr)) return;
                                String decrypt = AesUtils.decrypt(dataStr, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                LogUtils.d("CheckInPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                if (null != pointsResBean) {
                                    PointsBean data = pointsResBean.getData();
                                    if (null != data){
                                        // The total is read through the app component's preference
                                        // helper and written back through DataManager. For
                                        // example, a stored total of 120 plus 10 returned points
                                        // stores 130.
                                        int totalCredits = App.getAppComponent().preferenceHelper().getTotalCredits();
                                        totalCredits += data.getPoints();
                                        mDataManager.setToTalCredits(totalCredits);
                                        int todayCredits = mDataManager.getTodayCredits();
                                        // Today's credits rise by the same points. After
                                        // attachView resets today to 0, one 10-point check-in
                                        // leaves today at 10.
                                        todayCredits += data.getPoints();
                                        mDataManager.setTodayCredits(todayCredits);
                                    }
                                    // The view gets the result whenever the bean parses, even when
                                    // its data was null and no credits were added.
                                    mView.getCheckInResult(pointsResBean);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // If building or encryption fails, no check-in is sent and the credit counts stay as
            // they were.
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
                            // This log runs for every reply, before the empty-data check.
                            LogUtils.d("CheckInPresenter", "----------------------clickAds----------------------");
                            try {
                                String dataStr = res.getData();
                                if (TextUtils.isEmpty(dataStr)) return;
                                String decrypt = AesUtils.decrypt(dataStr, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER");
                                LogUtils.d("CheckInPresenter", "decrypt-----------decrypt-----------" + decrypt);
                                PointsResBean pointsResBean = GsonUtils.getResponse(decrypt, PointsResBean.class);
                                if (null != pointsResBean) {
                                    PointsBean data = pointsResBean.getData();
                                    // A null bean or null nested data leaves the cached flag as it
                                    // was.
                                    if (null != data){
                                        AppCache.getInstance().setAdClickExceed(data.isAdClickExceed());
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (Exception e) {
            // A build or encryption failure means the click report is never sent.
            e.printStackTrace();
        }
    }
}
