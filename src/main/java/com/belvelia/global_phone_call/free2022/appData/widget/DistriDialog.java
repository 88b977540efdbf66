/*
 * Shows a centred, full-width dialog that offers the distribution plan screen and marks in
 * preferences that the plan has been shown. The done button opens DistributionActivity through the
 * dialog's context and then dismisses. Cancel only dismisses. Taps outside the dialog do not close
 * it.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.DistributionActivity;

/**
 * 分销计划弹窗
 */
public class DistriDialog extends Dialog {

    public DistriDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_distri);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;

        // Outside taps are ignored, so only the two buttons or the system back action close the
        // dialog.
        setCanceledOnTouchOutside(false);

        initView();
        initEvent();
    }

    private TextView mTvDone;
    private TextView mTvCancel;

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        mTvCancel = findViewById(R.id.tv_cancel);
        // The flag is written when the dialog is built, before show(), so constructing the dialog
        // without showing it still marks the plan as shown.
        App.getAppComponent().preferenceHelper().setHasShowDistriPlan(1);
    }

    private void initEvent() {

        mTvDone.setOnClickListener((v) -> {
            getContext().startActivity(new Intent(getContext(), DistributionActivity.class));
            dismiss();
        });

        mTvCancel.setOnClickListener(v -> dismiss());
    }
}
