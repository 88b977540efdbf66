/*
 * Shows a summary after a call ends. The number, country name, flag and duration come from static
 * fields on Glob, and the remaining credits come from the preference helper. The intent's
 * isConnected flag picks which set of feedback options fills mDatas. Closing, by the close tap or
 * by the presenter's toClose, finishes the screen and may post SHOW_SCORE_CODE on RxBus.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.Glob;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.endcall.EndCallContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ContentBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.endcall.EndcallPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import java.util.ArrayList;
import java.util.List;

public class EndCallActivity extends BaseActivity<EndcallPresenter> implements EndCallContract.View, View.OnClickListener {


    @BindView(R.id.callCountry)
    ImageView callCountry;
    @BindView(R.id.callCountryName)
    TextView callCountryName;
    @BindView(R.id.callDurationTime)
    TextView callDurationTime;
    @BindView(R.id.callNumber)
    TextView callNumber;

    @BindView(R.id.remainBalance)
    TextView remainBalance;
    @BindView(R.id.tv_close)
    ImageView mTvClose;


    public String mQualityCode;
    public int mMaxDailyAdmobClicks;
    private String mRoomId;

    /**
     * Parallel to answerQualityCode: entry i of each array makes one ContentBean, so both arrays
     * need the same length.
     */
    public String[] answerText = new String[]{
            "High quality voice , clearly.", "Occasional delay, does not affect the call.", "Caton,can't hear sound,it's worst. "};
    public String[] answerQualityCode = new String[]{"10", "11", "12"};

    public List<ContentBean> mDatas = new ArrayList<>();
    /**
     * Parallel to unAswerQualityCode in the same way; the loop runs over this array's length, so a
     * shorter code array would throw ArrayIndexOutOfBoundsException.
     */
    public String[] unAnswerText = new String[]{"By accident", "Not Available", "Poor call quality", "Other reasons"};
    public String[] unAswerQualityCode = new String[]{"20", "21", "22", "23"};


    /**
     * Preference helper from the app component; it is set in onCreate.
     */
    private PreferenceHelperImpl mSpfs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        callCountry = findViewById(R.id.callCountry);
        callCountryName = findViewById(R.id.callCountryName);
        callDurationTime = findViewById(R.id.callDurationTime);
        callNumber = findViewById(R.id.callNumber);
        mTvClose = findViewById(R.id.tv_close);
        remainBalance = findViewById(R.id.remainBalance);

        mTvClose.setOnClickListener(this);
        mSpfs = App.getAppComponent().preferenceHelper();
        callNumber.setText(Glob.phoneNumber);//通话对象
        callCountryName.setText(Glob.countryName);//通话国家名称
        callDurationTime.setText(Glob.callDuration);//通话时间
        // String.valueOf turns the stored number into text; an int passed straight to setText
        // would be taken as a string resource id.
        remainBalance.setText(String.valueOf(mSpfs.getTotalCredits()));//剩余分
        // The flag drawable is looked up by resource name from the ISO country code.
        callCountry.setImageResource(Util.getResIdByName(Glob.countryNameIso, this));

        mMaxDailyAdmobClicks = mSpfs.getMaxDailyAdmobClicks();

        Intent intent = getIntent();
        // A missing extra counts as not connected, which gives the unanswered-call options.
        boolean isConnected = intent.getBooleanExtra("isConnected", false);
        // Null when the intent has no roomId extra.
        mRoomId = getIntent().getStringExtra("roomId");
        if (isConnected) {
            for (int i = 0; i < answerText.length; i++) {
                mDatas.add(new ContentBean(answerText[i], answerQualityCode[i]));
            }
        } else {
            for (int i = 0; i < unAnswerText.length; i++) {
                mDatas.add(new ContentBean(unAnswerText[i], unAswerQualityCode[i]));
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // Stretches the window to full width while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_end_call;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            // finish() does not end this method, so post() still runs after it.
            finish();
            post();
        }
    }

    /**
     * Posts SHOW_SCORE_CODE on RxBus only when the score setting is on. mSpfs is null until
     * onCreate.
     */
    private void post() {
        if (mSpfs != null && mSpfs.isShowScore()) {
            RxBus.getDefault().post(Constants.NoticeCode.SHOW_SCORE_CODE);

        }

    }

    @Override
    public void toClose() {
        // Posts the "extra_credits" string event, then the score notice if that setting is on, and
        // then closes.
        RxBus.getDefault().post("extra_credits");
        post();
        finish();

    }
}
