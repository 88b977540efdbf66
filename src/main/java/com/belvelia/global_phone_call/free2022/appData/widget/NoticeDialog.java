/*
 * Shows a list of notices one at a time in a centred dialog that can't be closed by tapping
 * outside, with previous and next buttons and a "position/total" page label. The constructor
 * stores the list and the total before building the views, because initView reads both to show the
 * first notice. The click handlers share mPos: each one moves it by one, then reads the text
 * through getContent and rewrites the label. The total comes from the caller rather than from the
 * list, so the label and the next-button limit follow mSize.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.NoticeBean;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;

import java.util.List;

public class NoticeDialog extends Dialog {

    private TextView mTvNext;
    private TextView mTvMsg;
    private ImageView mIvClose;
    private List<NoticeBean> mDatas;
    private TextView mTvPre;
    private int mSize;
    private int mPos = 0;
    private TextView mTvPage;

    public NoticeDialog(Context context, List<NoticeBean> datas, int size) {
        super(context);
        setContentView(R.layout.dialog_notice);
        // The window is set to full width and content height, centred, and outside taps are
        // ignored. The same setup is repeated in each dialog below.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        mDatas = datas;
        mSize = size;
        initView();
        initEvent();
    }

    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mTvMsg = findViewById(R.id.tv_msg);
        mTvPre = findViewById(R.id.tv_pre);
        mTvNext = findViewById(R.id.tv_next);
        mTvPage = findViewById(R.id.tv_page);
        // The label always starts at "1" because mPos starts at 0. With size 4 it reads "1/4".
        mTvPage.setText("1"+"/"+mSize);
        String content = getContent(mPos);
        // An empty result covers a null list, an empty list or a null bean. The message view then
        // keeps its layout text, and a toast is shown instead.
        if(!TextUtils.isEmpty(content)){
            mTvMsg.setText(content);
        }else {
            ToastUtil.shortShow("No more announcements");
        }
    }

    // Returns the text of the notice at the given position, or an empty string if there is none
    private String getContent(int pos) {
        // This single guard covers a null list and both ends of the range, so the buttons never
        // index past the list. This matters because they are limited by mSize, not by
        // mDatas.size().
        if (mDatas == null || pos < 0 || pos >= mDatas.size()) {
            return "";
        }
        NoticeBean bean = mDatas.get(pos);
        return bean == null ? "" : bean.getContent();
    }

    private void initEvent() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stops at the first notice, so mPos never goes below 0.
                if(mPos<=0){
                    return;
                }
                mPos--;
                mTvMsg.setText(getContent(mPos));
                mTvPage.setText((mPos+1)+"/"+mSize);
            }
        });
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stops at index mSize - 1. With mSize 3, a tap at mPos 2 does nothing, and a
                // tap at mPos 1 moves to 2 and shows "3/3".
                if(mPos>=(mSize-1)){
                    return;
                }
                mPos++;
                mTvMsg.setText(getContent(mPos));
                mTvPage.setText((mPos+1)+"/"+mSize);
            }
        });

    }
}
