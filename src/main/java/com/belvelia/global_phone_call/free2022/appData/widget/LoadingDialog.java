/*
 * Shows a centred, full-width loading box. Its status text starts as the constructor message and
 * can be replaced later through showMsg.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;

/**
 * 加载框，可显示加载信息
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context);
        setContentView(R.layout.dialog_loading);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);

        // The message must be stored before initView, which writes it into the status view. If it
        // were stored afterwards, initView would read null.
        message = msg;
        initView();
    }

    public String message;
    public TextView mTvStatus;

    /**
     * This writes to the view directly and leaves the message field unchanged.
     */
    public void showMsg(String content) {
        mTvStatus.setText(content);
    }

    private void initView() {
        mTvStatus = findViewById(R.id.tv_status);
        mTvStatus.setText(message);
    }
}
