/*
 * Displays a centred, full-width permission dialog whose only button hands the click to a listener
 * supplied by the caller. Outside taps don't close it, and the button doesn't dismiss it either.
 * The caller's listener has to call dismiss, or the dialog stays on screen.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;

public class PermissionDialog extends Dialog {


    private TextView mTvDone;
    /**
     * This holds the nested OnClickListener declared below, not View.OnClickListener. It stays
     * null until setOnClickListener is called.
     */
    private OnClickListener mOnClickListener;

    public PermissionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
    }

    private void initEvent() {
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any listener is set is ignored, and the dialog stays open.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
    }


    public interface OnClickListener {
        void onClick(View view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
