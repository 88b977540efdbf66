/*
 * Tells the user how many credits were added and offers a button to collect them. The constructor
 * stores the amount before initView, which writes it into the message. Changing mCredits later
 * doesn't update text that is already shown. The button runs the caller's listener if one is set,
 * then always dismisses. An outside tap, which is enabled here, closes the dialog without calling
 * the listener.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;

public class RemindGetCreditsDialog extends Dialog {

    private TextView mTvDone;
    private OnClickListener mOnClickListener;
    public int mCredits;

    public RemindGetCreditsDialog(Context context, int credits) {
        super(context);
        setContentView(R.layout.dialog_remind_get_credits);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // Unlike the other dialogs, this one closes on an outside tap, and that path skips the
        // listener.
        setCanceledOnTouchOutside(true);
        mCredits = credits;
        initView();
        initEvent();
    }

    private void initView() {
        mTvDone = findViewById(R.id.tv_get_it);
        TextView tvMsg = findViewById(R.id.tv_msg);
        // The amount is joined into the sentence as a plain number. With credits 50 the text reads
        // "You are added 50 credits by your friend's activity yesterday, please collect it in
        // time."
        tvMsg.setText("You are added " +mCredits+" credits by your friend's activity yesterday, please collect it in time.");
    }

    private void initEvent() {
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it still sees the dialog open. dismiss runs
                // whether or not a listener was set.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                dismiss();
            }
        });

    }


    public interface OnClickListener {
        void onClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
