/*
 * Reports a login error in a centred, full-width dialog whose button label and body text come from
 * the constructor. The single button calls the optional listener with the clicked view and then
 * dismisses. Outside taps do not close it.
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
 * 登录错误弹窗
 */
public class LoginErrorDialog extends Dialog {

    public LoginErrorDialog(Context context, String btnText, String content) {
        super(context);
        setContentView(R.layout.dialog_login_error);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);

        // Both strings are stored before initView, which copies them into the views. Changing
        // these fields later does not update what is shown.
        mContent = content;
        mBtnText = btnText;
        initView();
        initEvent();
    }

    public String mBtnText;
    public String mContent;
    public TextView mTvDone;
    public TextView mTvContent;
    /**
     * This field is public and null until set, so callers may assign it directly or through
     * setOnClickListener.
     */
    public OnClickListener mOnClickListener;

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        mTvContent = findViewById(R.id.tv_content);
        mTvDone.setText(mBtnText);
        mTvContent.setText(mContent);
    }

    private void initEvent() {
        mTvDone.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
            dismiss();
        });
    }

    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
