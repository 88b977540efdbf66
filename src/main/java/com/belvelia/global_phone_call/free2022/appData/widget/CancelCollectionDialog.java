/*
 * Shows a centered, full-width confirmation dialog for removing a favorite, loaded from its
 * layout. Touching outside does not close it; the cancel button dismisses it.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;

/**
 * 取消收藏对话框
 */
public class CancelCollectionDialog extends Dialog {

    private TextView mTvDone;
    private TextView mTvCancel;

    public CancelCollectionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_cancel_collection);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);

        // initView must run before initEvent, because the cancel listener is set on the view that
        // initView looks up.
        initView();
        initEvent();
    }

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        mTvCancel = findViewById(R.id.tv_cancel);
    }


    private void initEvent() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
