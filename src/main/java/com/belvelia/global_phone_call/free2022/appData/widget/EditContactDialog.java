/*
 * Shows a full-width confirm/cancel dialog for contact editing. Its done button runs an optional
 * caller-supplied callback and then dismisses. Cancel dismisses without calling back. The listener
 * is read when the click happens, so it can be set at any time before done is tapped.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;

/**
 * 编辑联系人弹窗
 */
public class EditContactDialog extends Dialog {

    public EditContactDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_edit_contacts);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);

        initView();
        initEvent();
    }

    private TextView mTvDone;
    private TextView mTvCancel;
    /**
     * This stays null until setOnClickListener is called. While it is null, done behaves the same
     * as cancel.
     */
    private OnClickListener mOnClickListener;

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        mTvCancel = findViewById(R.id.tv_cancel);
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        mTvDone.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
            // Dismissal runs after the callback returns, so the callback still runs while the
            // dialog is showing.
            dismiss();
        });
    }

    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    public interface OnClickListener {
        void onClick();
    }
}
