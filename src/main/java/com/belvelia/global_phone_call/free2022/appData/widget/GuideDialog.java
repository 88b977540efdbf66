/*
 * Shows a full-width guide anchored to the top of the window, with a reward image as its only
 * control. Tapping the image clears the distribution-guide preference flag, opens
 * DistributionActivity and dismisses. Outside taps are ignored.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.DistributionActivity;

/**
 * 引导弹窗
 */
public class GuideDialog extends Dialog {

    public GuideDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_guide);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.TOP;

        setCanceledOnTouchOutside(false);

        initView();
        initEvent();
    }

    private ImageView mIvReward;

    private void initView() {
        mIvReward = findViewById(R.id.iv_reward);
    }

    private void initEvent() {
        mIvReward.setOnClickListener(v -> {
            // The flag is cleared only on this tap, not when the dialog is merely shown or
            // cancelled.
            App.getAppComponent().preferenceHelper().setShwoDistriGuide(false);
            getContext().startActivity(new Intent(getContext(), DistributionActivity.class));
            dismiss();
        });
    }
}
