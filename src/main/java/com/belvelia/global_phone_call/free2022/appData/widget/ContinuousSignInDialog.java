/*
 * Builds a horizontal list of sign-in days, pairing cached per-day data with a comma-separated
 * status string. Days before the current check-in day that still have status "0" are marked "-1".
 * A "Day N" label shows the current day. Done notifies the listener and then dismisses the dialog.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.AppCache;
import com.belvelia.global_phone_call.free2022.appData.model.bean.SignInBean;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.ContinueSignInAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续签到对话框
 */
public class ContinuousSignInDialog extends Dialog {

    public TextView mTvDone;
    public RecyclerView mRv;
    public TextView mTvDay;
    public OnClickListener mOnClickListener;
    public List<SignInBean> mDatas = new ArrayList<>();

    public ContinuousSignInDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_continuous_sign_in);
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
        mRv = findViewById(R.id.rv);
        mTvDay = findViewById(R.id.tv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRv.setLayoutManager(layoutManager);

        List<String> checkInDatas = AppCache.getInstance().getCheckInDatas();
        String newUserCheckInStatus = AppCache.getInstance().getNewUserCheckInStatus();
        List<String> newUserCheckInStatusList = new ArrayList<>();
        // Example: "1,0,0,0" becomes the list [1, 0, 0, 0], one status per day in order.
        if (!TextUtils.isEmpty(newUserCheckInStatus)) {
            String[] newUserCheckInStatusArray = newUserCheckInStatus.split(",");
            for (String dayStatus : newUserCheckInStatusArray) {
                newUserCheckInStatusList.add(dayStatus);
            }
        }

        String checkInDay = App.getAppComponent().preferenceHelper().getCheckInDay();
        String showCheckIn = App.getAppComponent().preferenceHelper().getShowCheckIn();
        // If either source is empty, mDatas stays empty and the adapter shows no days.
        if (!Util.listIsEmpty(checkInDatas) && !Util.listIsEmpty(newUserCheckInStatusList)) {
            // Indexing follows checkInDatas, so the status list needs at least as many entries as
            // checkInDatas has.
            for (int i = 0, size = checkInDatas.size(); i < size; i++) {
                String status = newUserCheckInStatusList.get(i);
                if (!TextUtils.isEmpty(checkInDay) && !TextUtils.isEmpty(showCheckIn)) {
                    // checkInDay must parse as an integer whenever both preference values are
                    // non-empty.
                    int check = Integer.parseInt(checkInDay);
                    // With checkInDay "3" and statuses "1,0,0,0", day 2 becomes "-1" because 2 <
                    // 3. Days 3 and 4 keep "0".
                    if ("0".equals(status) && i + 1 < check) {
                        status = "-1";
                    }
                }
                // Day numbers are 1-based strings built from the loop index.
                mDatas.add(new SignInBean(String.valueOf(i + 1), checkInDatas.get(i), status));
            }
        }
        mTvDay.setText("Day " + checkInDay);

        mRv.setAdapter(new ContinueSignInAdapter(mDatas));
    }


    private void initEvent() {
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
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
