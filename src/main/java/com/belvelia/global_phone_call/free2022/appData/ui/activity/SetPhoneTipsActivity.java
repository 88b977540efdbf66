/*
 * Offers to set a phone number for bonus credits. It leads either to SetPhoneActivity or, when
 * skipped, to MainActivity with the skip stored in preferences. initEventAndData registers the
 * screen with App and fills in the HTML tip text.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;

public class SetPhoneTipsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_skip)
    TextView tvSKip;
    @BindView(R.id.tv_set_now)
    TextView tvSetNow;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Time of the last accepted set-now tap; starting at 0 lets the first tap through.
     */
    private long delay = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvSKip = findViewById(R.id.tv_skip);
        tvSetNow = findViewById(R.id.tv_set_now);
        tvTips = findViewById(R.id.tv_tips);
        tvSetNow.setOnClickListener(this);
        tvSKip.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set_phone_tips;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initEventAndData() {
        // Registers this screen with App; SetPhoneActivity calls clearActivity on the same App
        // after a successful set.
        App.getInstance().addActivity(SetPhoneTipsActivity.this);
        tvTips.setText(Html.fromHtml("Get <font color=\"#FE6026\">1,000</font> bonus credits"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_now:
                // Taps within one second of the last accepted one are ignored, so a double tap
                // opens only one SetPhoneActivity; this screen stays open behind it.
                if (System.currentTimeMillis() - delay > 1000) {
                    startActivity(new Intent(SetPhoneTipsActivity.this, SetPhoneActivity.class));
                    delay = System.currentTimeMillis();
                }
                break;
            case R.id.tv_skip:
                // Stores the skip before leaving, then replaces this screen with MainActivity.
                App.getAppComponent().preferenceHelper().setSkipSetPhone(true);
                startActivity(new Intent(SetPhoneTipsActivity.this, MainActivity.class));
                finish();
                break;
        }
    }
}
