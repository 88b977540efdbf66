/*
 * Shows a centred, fixed-layout dialog asking the user to score the app, with a done button and a
 * cancel button. The constructor sets the layout, then looks up the two buttons and wires them.
 * Done may post a score-credits notice on the shared RxBus, then opens the store page for a fixed
 * package and dismisses. Cancel only dismisses.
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
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;

public class ScoreDialog extends Dialog {

    public Context mContext;
    public TextView mTvDone, mTvCancel;
    /**
     * Fixed at construction. When true, the done button posts GET_SCORE_CREDITS before opening the
     * store page.
     */
    public boolean mIsShowScore;

    public ScoreDialog(Context cxt, boolean isShowScore) {
        super(cxt);
        setContentView(R.layout.dialog_score);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // Taps outside do not close the dialog, but setCancelable is left at its default, so the
        // back key still can.
        setCanceledOnTouchOutside(false);
        this.mContext = cxt;
        this.mIsShowScore = isShowScore;
        // Both calls need setContentView first, because findViewById only finds views in the
        // layout just set. initView must also run before initEvent, which uses mTvCancel.
        initView();
        initEvent();
    }

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        mTvCancel = findViewById(R.id.tv_cancel);

        mTvDone.setOnClickListener(view -> {
                if (mIsShowScore) {
                    // Posted before startActivity, so subscribers still hear of it if the launch
                    // then throws.
                    RxBus.getDefault().post(Constants.NoticeCode.GET_SCORE_CREDITS);
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://play.google.com/store/apps/details?id=com.example.dialer");
                intent.setData(content_url);
                mContext.startActivity(intent);
                // Reached only after startActivity returns, so a failed launch leaves the dialog
                // showing.
                dismiss();
        });
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(view -> dismiss());
    }

}
