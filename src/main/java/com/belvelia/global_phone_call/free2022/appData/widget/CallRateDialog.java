/*
 * Shows a call confirmation with the number, country flag, current time, credit balance and the
 * whole minutes that balance buys at the given rate. When too few credits remain for one minute,
 * the Call button is disabled. A tap on Call first checks the rate against the stored maximum. It
 * then writes the balance minus one minute's rate to both the data manager and preferences, and
 * notifies the listener only if at least one minute was affordable.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.presenter.main.MainPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.DateTimeUtil;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

/**
 * 通话速率对话框
 */
public class CallRateDialog extends Dialog {

    private final Context mContext;
    public TextView mTvPhoneNum;
    public TextView mTvCountryName;
    public ImageView mIvCountry;
    public TextView mTvDate;
    public TextView mTvCredits;
    public TextView mTvMin;
    private TextView mTvCall;
    private TextView mTvCancel;
    private OnClickListener mOnClickListener;
    private final String mIso;
    private final String mCountryName;
    private final String mPhoneNum;
    private final String mCountryCode;
    private final int rate;// 每分钟扣除的余额
    private int mMin;// 可通话时长
    int totalCredits;// 余额

    /**
     * Window attributes and views are set up after setContentView, and initEvent runs after
     * initView, because it attaches listeners to the views initView found.
     */
    public CallRateDialog(Context context, String countryCode, String phoneNum, String iso, String countryName, int rate) {
        super(context);
        setContentView(R.layout.dialog_call_rate);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        mContext = context;
        mCountryCode = countryCode;
        mPhoneNum = phoneNum;
        mIso = iso;
        mCountryName = countryName;
        this.rate = rate;
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();
    }

    private void initView() {
        mTvPhoneNum = findViewById(R.id.tv_phoneNum);
        mTvCountryName = findViewById(R.id.tv_country_name);
        mIvCountry = findViewById(R.id.iv_country);
        mTvDate = findViewById(R.id.tv_date);
        mTvCredits = findViewById(R.id.tv_credits);
        mTvMin = findViewById(R.id.tv_min);
        mTvCall = findViewById(R.id.tv_call);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvPhoneNum.setText("+" + mCountryCode + " " + mPhoneNum);
        mTvCountryName.setText(mCountryName);
        // The flag image comes from the ISO code through Util.getResIdByName.
        mIvCountry.setImageResource(Util.getResIdByName(mIso, mContext));

        mTvCall.setText("Call (" + rate + " credits/min)");
        totalCredits = App.getAppComponent().preferenceHelper().getTotalCredits();
        mTvCredits.setText("Credit balance :" + totalCredits);

        mMin = 0;
        // Integer division gives whole minutes: 25 credits at rate 10 make 2. With a positive
        // balance, rate must be non-zero.
        if (totalCredits > 0) {
            mMin = totalCredits / rate;
        }
        mTvMin.setText("Remaining :" + mMin + " mins");

        // With 5 credits at rate 10, mMin is 0 and the button cannot be tapped.
        if (mMin < 1) {
            mTvCall.setBackgroundResource(R.drawable.normal_shape_btn);
            totalCredits = App.getAppComponent().preferenceHelper().getTotalCredits();
            mTvCall.setEnabled(false);
            mTvCall.setClickable(false);
        }

        mTvDate.setText(DateTimeUtil.getDateTimeFull(System.currentTimeMillis()));
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int maxRate = App.getAppComponent().preferenceHelper().getMaxRate();
                // A rate above the stored maximum only shows a toast; no credits change and the
                // listener is not called.
                if (rate > maxRate) {
                    ToastUtil.shortShow("The maximum rate of " + maxRate + " has been exceeded");
                    return;
                }

                // The deduction uses totalCredits as it was read when the dialog was built, so
                // every tap starts from that same value. Both the data manager and preferences
                // receive the new balance before the listener is called.
                int credit = totalCredits - rate;
                MainPresenter.mDataManager.setToTalCredits(credit);
                App.getAppComponent().preferenceHelper().setToTalCredits(credit);
                if (mOnClickListener != null) {
                    if (mMin > 0) {
                        mOnClickListener.onCallClick();
                    }
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onCallClick();
    }
}
