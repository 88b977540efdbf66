/*
 * Shows a centred update prompt that the user cannot dismiss. Its single button opens the store
 * page for a fixed package and then calls an optional caller-supplied callback. The constructor
 * sets the layout, looks up the button and wires it. The callback can be set at any time
 * afterwards, because it is read only when the button is clicked.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;

/**
 * @description: 更新弹窗
 */
public class UpdateDialog extends Dialog {

    private Context mContext;
    private TextView mTvUpdateNow;
    /**
     * Optional. While it is null, a click only opens the store page.
     */
    private OnClickListener mOnClickListener;

    public UpdateDialog(Context cxt) {
        super(cxt);
        setContentView(R.layout.dialog_update);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks both outside taps and the back key. Only a
        // caller's dismiss can close the dialog.
        setCancelable(false);
        this.mContext = cxt;
        initView();
        initEvent();
    }

    private void initView() {
        // Must run before initEvent, which sets a listener on this view and would fail if it were
        // null.
        mTvUpdateNow = findViewById(R.id.tv_update_no);
    }


    private void initEvent() {
        // The button opens the store page and tells the listener, if one is set, without
        // dismissing, so the dialog is still showing when the user returns.
        mTvUpdateNow.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://play.google.com/store/apps/details?id=com.example.dialer");
            intent.setData(content_url);
            mContext.startActivity(intent);
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns the callback off.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * A no-argument callback separate from View.OnClickListener. Callers learn only that the
     * update button was pressed.
     */
    public interface OnClickListener {

        void onClick();

    }

}
