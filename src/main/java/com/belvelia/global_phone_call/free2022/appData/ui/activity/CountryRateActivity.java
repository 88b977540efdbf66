/*
 * Shows a list of call rates and lets the user narrow it to one country chosen in
 * CountryCodeActivity. After the presenter is injected, initEventAndData asks it for the top rates
 * and builds the adapter. The world icon opens the country picker with request code 18. When the
 * picker answers with RES_PHONE_DATA_CODE, the returned ISO code is passed to the presenter. Both
 * presenter callbacks either put the returned rows into the adapter or show the server's message
 * as a toast.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.country.CountryRateContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CountryRateBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.country.CountryRatePresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.CountryRateAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CountryRateActivity extends BaseActivity<CountryRatePresenter> implements View.OnClickListener, CountryRateContract.View {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_world)
    ImageView mIvWorld;
    @BindView(R.id.rv_rate)
    RecyclerView mRvRate;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Rows of strings given to the adapter; its setDatas is what later changes what is shown.
     */
    private List<List<String>> mDatas = new ArrayList<>();
    private CountryRateAdapter mRateAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mIvBack=findViewById(R.id.iv_back);
        mIvWorld=findViewById(R.id.iv_world);
        mRvRate=findViewById(R.id.rv_rate);
        mTvName=findViewById(R.id.tv_name);
        mIvBack.setOnClickListener(this);
        mIvWorld.setOnClickListener(this);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_country_rate;
    }


    @Override
    public void initInject() {
        // This injection assigns mPresenter, which initEventAndData and onActivityResult use.
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // The rates are requested before the adapter is built; getCountryRateList writes into
        // mRateAdapter, so the adapter must exist by the time that callback runs.
        mPresenter.getTopRates();
        initRvRate();
    }
    private void initRvRate() {
        mRvRate.setLayoutManager(new LinearLayoutManager(this));
        mRateAdapter = new CountryRateAdapter(mDatas,this);
        mRvRate.setAdapter(mRateAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_world:
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("title","price");
                // 18 is the request code that onActivityResult checks; the two must stay the same.
                startActivityForResult(intent, 18);
                break;
        }
    }

    @Override
    public void getCountryRateList(CountryRateBean bean) {
        // On any code other than SUCCESS the list is left as it is and only the message is shown.
        if (bean.getCode() == Constants.ResponseCode.SUCCESS) {
            mRateAdapter.setDatas(bean.getData());
        }else {
            ToastUtil.shortShow(bean.getMsg());
        }
    }

    @Override
    public void getSearchRatesResult(CountryRateBean bean) {
        // Handles this answer in the same way as getCountryRateList: new rows on success, a toast
        // with the message otherwise.
        if (bean.getCode() == Constants.ResponseCode.SUCCESS) {
            mRateAdapter.setDatas(bean.getData());

        }else {
            ToastUtil.shortShow(bean.getMsg());

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Leaving the picker without a pick sets no RES_PHONE_DATA_CODE, so
        // data is read only after a real selection.
        if (18 == requestCode && PhoneBookActivity.RES_PHONE_DATA_CODE == resultCode) {
            // Only the ISO extra is used here. The label is set to the literal text "Country", not
            // to the picked country's name.
            String iso = data.getStringExtra("iso");
            mTvName.setText("Country");
            mPresenter.getRatesByIso(iso);
        }
    }
}
