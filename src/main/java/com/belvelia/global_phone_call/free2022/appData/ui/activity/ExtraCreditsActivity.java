/*
 * Shows the extra credits granted for a given type. initEventAndData passes the intent's "type"
 * extra to the presenter. getExtraCreditsResult writes the points into the text view on success or
 * shows the server message as a toast otherwise. The enjoy button closes the screen.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.extra.ExtraContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.extra.ExtraPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;

public class ExtraCreditsActivity extends BaseActivity<ExtraPresenter> implements ExtraContract.View {
    @BindView(R.id.tv_extra_credits)
    TextView mTvExtraCredits;
    @BindView(R.id.tv_enjoy_now)
    TextView mTvEnjoyNow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTvEnjoyNow = findViewById(R.id.tv_enjoy_now);
        mTvExtraCredits = findViewById(R.id.tv_extra_credits);

        mTvEnjoyNow.setOnClickListener(v -> {
            // PLAY_SOUND_COIN_EXTRA is posted on RxBus before closing so subscribers can react.
            RxBus.getDefault().post(Constants.NoticeCode.PLAY_SOUND_COIN_EXTRA);
            finish();

        });


    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // Full-width window whose height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Intent intent = getIntent();
        // Null when the extra is missing; it is passed on to the presenter unchecked.
        String type = intent.getStringExtra("type");
        mPresenter.getExtraCredits(type);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_extra_credits;
    }

    @Override
    public void getExtraCreditsResult(PointsResBean result) {
        if (result != null) {
            int code = result.getCode();
            String msg = result.getMsg();
            // Only the SUCCESS code shows credits; any other code toasts msg, and a null result
            // does nothing.
            if (code == Constants.ResponseCode.SUCCESS) {
                PointsBean data = result.getData();
                if (data != null) {
                    // For example, 5 points shows "You get extra 5 credits."; a success reply with
                    // null data leaves the text as it was.
                    mTvExtraCredits.setText("You get extra " + data.getPoints() + " credits.");

                }
            } else {
                ToastUtil.shortShow(msg);
            }
        }
    }
}
