/*
 * Shows and edits call settings. The keypad tone and sensor switches are saved to preferences as
 * soon as they change. The show-number option instead goes through the presenter and is flipped
 * locally only after the server reports success. initEventAndData reads the preferences and
 * attaches the switch listeners.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.set.SetContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.setting.SetPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.widget.SwitchButton;

public class SettingActivity extends BaseActivity<SetPresenter> implements View.OnClickListener, SetContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_num)
    RelativeLayout mRlNum;
    @BindView(R.id.sb_number)
    SwitchButton mSbNumber;
    @BindView(R.id.sb_sensor)
    SwitchButton mSbSensor;
    @BindView(R.id.sb_tones)
    SwitchButton mSbTones;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    private PreferenceHelperImpl mSpfs;
    /**
     * 1 means the number is shown and any other value means hidden; it changes only in
     * getDisNumSetResult.
     */
    private int mIsDisplayNum;
    /**
     * Time of the last accepted rl_num tap, used for the one-second guard.
     */
    private long delay = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mIvBack = findViewById(R.id.iv_back);
        mRlNum = findViewById(R.id.rl_num);
        mSbNumber = findViewById(R.id.sb_number);
        mSbSensor = findViewById(R.id.sb_sensor);
        mSbTones = findViewById(R.id.sb_tones);
        mTvPrivacy = findViewById(R.id.tv_privacy);
        mIvBack.setOnClickListener(this);
        mTvPrivacy.setOnClickListener(this);
        mRlNum.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        mSpfs = App.getAppComponent().preferenceHelper();
        mSbTones.setChecked(mSpfs.isKeypadTone());
        mSbSensor.setChecked(mSpfs.isSensor());
        mIsDisplayNum = mSpfs.getIsDisplayNum();
        // The switches are set from preferences before their listeners are attached, so this setup
        // does not write the values back.
        mSbNumber.setChecked(mIsDisplayNum == 1);
        mSbTones.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mSpfs.setKeypadTone(isChecked);
            }
        });
        mSbSensor.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mSpfs.setSensor(isChecked);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_privacy:
               startActivity(new Intent(SettingActivity.this, WebViewActivity.class));
                break;

            case R.id.rl_num:
                // The timestamp is taken before the request, so taps within 1000 ms are dropped
                // even if no reply has arrived yet. The current value is sent, not the toggled
                // one; the flip happens only on success.
                if (System.currentTimeMillis() - delay > 1000) {
                    delay = System.currentTimeMillis();
                    mPresenter.setDisPlayNum(mIsDisplayNum);
                }
                break;
        }
    }

    @Override
    public void getDisNumSetResult(ResponseBean bean) {
        // A null reply changes nothing and shows no message.
        if (bean != null) {
            if (bean.getCode() == Constants.ResponseCode.SUCCESS) {
                // Flips locally only after success: for example, 1 becomes 0, is saved, and the
                // switch is unchecked.
                mIsDisplayNum = mIsDisplayNum == 1 ? 0 : 1;
                mSpfs.setIsDisplayNum(mIsDisplayNum);
                mSbNumber.setChecked(mIsDisplayNum == 1);
            } else {
                ToastUtil.shortShow("Set fail,please try again later.");
            }
        }
    }
}
