/*
 * Shows a credits-reward dialog that the back key and outside touches cannot close. Only the Get
 * It button closes it, after calling the listener. Callers fill the labels through one of three
 * setters. These differ in where the total comes from: the stored preference total plus the award,
 * the cached total as it is, or no total at all.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;

/**
 * 领取积分对话框
 */
public class CreditsDialog extends Dialog {

    private TextView mTvGetIt;
    private TextView mTvCredits;
    private TextView mTvTotalCredits;
    private OnClickListener mOnClickListener;

    public CreditsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_credits);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        // setCancelable(false) blocks the back key, so Get It is the only way to close the dialog.
        setCancelable(false);

        initView();
        initEvent();
    }

    private void initView() {
        mTvGetIt = findViewById(R.id.tv_get_it);
        mTvCredits = findViewById(R.id.tv_credits);
        mTvTotalCredits = findViewById(R.id.tv_total_credits);
    }

    /**
     * Adds the award to the preference total for display only: a stored 120 plus 30 shows
     * "Total:150 credits". Nothing is saved here.
     */
    public void setDatasWithStoredTotal(int credits) {
        mTvCredits.setText("+" + credits + " Credits");
        Log.e("LLL_total_cre--> ",AppCache.getInstance().getTotalCredits());
        mTvTotalCredits.setText("Total:" + (App.getAppComponent().preferenceHelper().getTotalCredits() + credits) + " credits");
    }

    /**
     * Shows the cached total unchanged, without adding credits.
     */
    public void setDatas(int credits) {
        mTvCredits.setText("+" + credits + " Credits");
        Log.e("LLL_total_cre--> ",AppCache.getInstance().getTotalCredits());
        mTvTotalCredits.setText("Total:" + AppCache.getInstance().getTotalCredits() + " credits");
    }

    /**
     * Sets only the award line; the total label keeps whatever it showed before.
     */
    public void setDatas(String credits) {
        mTvCredits.setText("+" + credits + " Credits");
    }

    private void initEvent() {
        mTvGetIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and a missing listener still lets the dialog
                // close.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onClick();
    }
}
