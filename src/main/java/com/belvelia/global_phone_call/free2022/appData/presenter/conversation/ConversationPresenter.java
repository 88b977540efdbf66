/*
 * Backs the call screen. It stores a local record when a call starts, and when the call ends it
 * adds the duration, charges the number and may arm a rating prompt. It also posts an encrypted
 * call record to the server, tracks failed-call counts and asks for microphone permission. Every
 * method reads or writes app state through the injected DataManager, which holds the device uuid,
 * SIP credentials, counters and stored call records. The network call builds a JSON object,
 * AES-encrypts it into the data field of an outer object, posts it and then decrypts the data
 * field of the reply.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.conversation;

import android.Manifest;
import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.conversation.ConversationContract;
import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.belvelia.global_phone_call.free2022.appData.util.GsonUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;
import com.belvelia.global_phone_call.free2022.appData.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ConversationPresenter extends RxPresenter<ConversationContract.View> implements ConversationContract.Presenter {

    private static final String TAG = "ConversationPresenter";
    /**
     * The same key and IV pair is given to AesUtils both for encrypting requests and for
     * decrypting responses.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "YOUR_AES_IV";

    /**
     * Set once by the injected constructor and used by every method here, both for stored state
     * and for the server endpoint.
     */
    public DataManager mDataManager;

    @Inject
    public ConversationPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Builds a call record from the dialled number and room, stamps it with the current time in
     * milliseconds and the stored device uuid, and inserts it. The id given here is the key that
     * updatePhoneRecord later uses to store the duration.
     */
    @Override
    public void savePhoneRecord(String id, String countryCode, String countryName, String iso, String phone, String roomId) {
        PhoneRecordBean bean = new PhoneRecordBean();
        bean.setId(id);
        bean.setCountryCode(countryCode);
        bean.setCountryName(countryName);
        bean.setIso(iso);
        bean.setPhone(phone);
        bean.setRoomId(roomId);
        bean.setCallTime(System.currentTimeMillis());
        bean.setUuid(mDataManager.getUUid());
        mDataManager.insertPhoneRecord(bean);
    }

    /**
     * Runs after a call with its duration in milliseconds. A zero or negative duration changes
     * nothing, so a call of no length is neither timed nor charged.
     */
    @Override
    public void updatePhoneRecord(String id, long duration, String phone, int price) {
        if (duration > 0) {
            mDataManager.updateConversationTime(id, duration);
            // The charge counts whole minutes plus one started minute. For 125000 ms, minute is 2
            // and amount is 3 × price; for 20000 ms, minute is 0 and amount is price.
            int minute = (int) (duration / (60 * 1000));
            int amount = (minute + 1) * price;
            mDataManager.updateWithholding(mDataManager.getUUid(), phone, amount);
            long nowTime = System.currentTimeMillis();
            long scoreTime = mDataManager.getShowScoreTime();
            // A stored time of 0 means no prompt time has been set yet, so the check passes.
            // Otherwise it passes only once the current time is past the stored time.
            boolean isNeed = scoreTime == 0 ? true : nowTime > scoreTime ? true : false;
            if (isNeed) {//score prompt at most every 30 days, only after calls of at least 50 seconds
                // This class sets isShowScore to true and never clears it, so this branch cannot
                // run again from here after the flag has been set once.
                if (duration >= 50 * 1000 && !mDataManager.isShowScore()) {
                    mDataManager.setIsShowScore(true);
                    Calendar calendar = Calendar.getInstance();
                    // Calendar is lenient by default, so a day of year past the year's end rolls
                    // into the next year. For example, day 350 plus 30 becomes day 15 of the
                    // following year when the year is not a leap year.
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 30);
                    mDataManager.setShowScoreTime(calendar.getTimeInMillis());
                }
            }

        }
    }

    /**
     * Posts a call record for the given room with the stored uuid, SIP account, password and
     * platform. An exception while building or encrypting the request is printed, and then nothing
     * is posted.
     */
    @Override
    public void createCdr(String roomId) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("uuid", mDataManager.getUUid());
            obj.put("sip", mDataManager.getSipAccount());
            obj.put("password", mDataManager.getPassword());
            obj.put("platform", "android");
            obj.put("roomId", roomId);
            String resObj = obj.toString();
            JSONObject ciphertext = new JSONObject();
            ciphertext.put("sign", "");
            String data = AesUtils.encrypt(resObj, AES_KEY, AES_IV);
            ciphertext.put("data", data);
            String toServer = ciphertext.toString();

            RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toServer);
            addSubscribe(mDataManager.createCdr(request)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean result) {
                            try {
                                String resData = result.getData();
                                // A null or empty data field skips decryption. A payload that
                                // fails to decrypt or parse is caught and printed here, so it does
                                // not go to the subscriber's error path.
                                if (!TextUtils.isEmpty(resData)) {
                                    String decrypt = AesUtils.decrypt(resData, AES_KEY, AES_IV);
                                    LogUtils.d(TAG, "decrypt-----------decrypt-----------" + decrypt);
                                    ResponseBean response = GsonUtils.getResponse(decrypt, ResponseBean.class);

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
     * Counts consecutive failed calls. Each failure adds one to the stored count and records the
     * current time as the freezing time. A success resets the count to 0 but leaves the freezing
     * time as it was, so three failures followed by one success leave a count of 0.
     */
    @Override
    public void updateCallFailData(boolean isSuccess) {
        if (!isSuccess) {
            mDataManager.setCallFailureTime(mDataManager.getCallFailureTime() + 1);
            mDataManager.setFreezingTime(System.currentTimeMillis());
        } else {
            mDataManager.setCallFailureTime(0);
        }
    }

    /**
     * Requests RECORD_AUDIO through RxPermissions and hands the granted flag to the view. An
     * exception thrown by the view callback is caught and printed, and the subscription is
     * registered through addSubscribe like the network calls.
     */
    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        addSubscribe(rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    try {
                        mView.agreePermission(granted);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));
    }
}
