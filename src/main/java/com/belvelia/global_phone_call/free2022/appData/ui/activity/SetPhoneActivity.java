/*
 * Collects a phone number and a country, sends them to the server through the presenter and opens
 * the main screen on success. The country starts as the CN/86 default and is replaced when the
 * picker opened with request 20 returns RES_PHONE_DATA_CODE. Tapping tv_done sends the request and
 * shows a loading dialog, which getSetPhoneResult or stateError closes.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.phone.SetPhoneContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.phone.SetPhonePresenter;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.LoadingDialog;

public class SetPhoneActivity extends BaseActivity<SetPhonePresenter> implements View.OnClickListener, SetPhoneContract.View {

    @BindView(R.id.et_phoneNum)
    EditText mEtPhoneNum;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_country)
    ImageView mIvCountry;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    /**
     * Defaults sent when no country is picked; the picker result replaces both.
     */
    private String mIso = "CN", mCountryCode = "86";
    private String mPhone;
    /**
     * Created on the first submit and reused after that, so repeated submits show the same dialog.
     */
    private LoadingDialog mLoadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mEtPhoneNum = findViewById(R.id.et_phoneNum);
        mIvBack = findViewById(R.id.iv_back);
        mIvCountry = findViewById(R.id.iv_country);
        mTvChoose = findViewById(R.id.tv_choose);
        mTvCountryName = findViewById(R.id.tv_country_name);
        mTvDone = findViewById(R.id.tv_done);
        mIvBack.setOnClickListener(this);
        mTvDone.setOnClickListener(this);
        mTvChoose.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_phone;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                // Request code 20 is the one onActivityResult checks for the picker's reply.
                Intent intent = new Intent(SetPhoneActivity.this, CountryCodeActivity.class);
                intent.putExtra("title", "country");
                startActivityForResult(intent, 20);
                break;
            case R.id.tv_done:
                // Only the trimmed text is used; an empty entry shows a toast and nothing is sent.
                mPhone = mEtPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.shortShow(getString(R.string.enter_your_phone_number));
                    return;
                }
                // The full number is the code followed by the typed digits with no separator, e.g.
                // "86" and "1234567" send "861234567"; the code and the ISO are also passed
                // separately.
                mPresenter.setPhone(mCountryCode + mPhone, mIso, mCountryCode);
                if (mLoadingDialog == null)
                    mLoadingDialog = new LoadingDialog(this, "");
                // Shown after the request starts, and kept until getSetPhoneResult or stateError
                // dismisses it.
                mLoadingDialog.show();
                break;
        }
    }

    @Override
    public void getSetPhoneResult(PointsResBean bean) {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        // On success, MainActivity starts before this screen finishes, and then clearActivity is
        // called on the App instance that SetPhoneTipsActivity registered itself with. Any other
        // code shows the server's message and keeps this screen open for another try.
        if (bean.getCode() == Constants.ResponseCode.SUCCESS) {
            startActivity(new Intent(SetPhoneActivity.this, MainActivity.class));
            finish();
            App.getInstance().clearActivity();
        } else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                // data is read only for result code PhoneBookActivity.RES_PHONE_DATA_CODE. The
                // picker started with request 20 must return the countryCode, countryName and iso
                // extras.
                if (resultCode == PhoneBookActivity.RES_PHONE_DATA_CODE) {
                    mCountryCode = data.getStringExtra("countryCode");
                    mIso = data.getStringExtra("iso");
                    mTvCountryName.setText(data.getStringExtra("countryName"));
                    // The flag image is looked up by the ISO string through Util.getResIdByName.
                    mIvCountry.setImageResource(Util.getResIdByName(data.getStringExtra("iso"), SetPhoneActivity.this));
                }
                break;
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Dismisses the loading dialog when the request fails, so the screen can be used again.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }
}
