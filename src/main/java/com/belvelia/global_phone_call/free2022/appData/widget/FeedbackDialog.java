/*
 * Collects free-text feedback in a centred, full-width dialog. Done trims the input. If the result
 * is empty or only whitespace, done shows the feedback hint as a short toast and stops. Otherwise
 * the trimmed text goes to the optional listener. Unlike cancel, done never dismisses the dialog
 * itself, so the dialog stays open after a valid submit unless the listener closes it.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;

/**
 * 意见反馈弹窗
 */
public class FeedbackDialog extends Dialog {

    public FeedbackDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_feedback);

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
    private EditText mEtFeedback;
    private OnClickListener mOnClickListener;

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        mTvCancel = findViewById(R.id.tv_cancel);
        mEtFeedback = findViewById(R.id.et_feedback);
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });

        mTvDone.setOnClickListener(v -> {
            // Trimming treats input such as "   " as empty, and delivers " ok " as "ok".
            String feedback = mEtFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                ToastUtil.shortShow(getContext().getString(R.string.feedback_hint));
                return;
            }
            if (mOnClickListener != null) {
                // With no listener set, valid text is dropped and nothing else happens.
                mOnClickListener.onClick(feedback);
            }
        });
    }

    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    public interface OnClickListener {
        void onClick(String feedback);
    }
}
