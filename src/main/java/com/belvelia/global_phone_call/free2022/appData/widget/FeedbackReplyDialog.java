/*
 * Shows feedback replies in a full-width dialog. The constructor stores the context and the reply
 * list, then builds a vertical RecyclerView backed by a FeedbackReplyAdapter over that list.
 * Tapping done or touching outside the dialog closes it.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ReplyBean;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.FeedbackReplyAdapter;

import java.util.List;

/**
 * 反馈回复弹窗
 */
public class FeedbackReplyDialog extends Dialog {

    public FeedbackReplyDialog(Context context, List<ReplyBean> data) {
        super(context);
        setContentView(R.layout.dialog_feedback_reply);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(true);

        // Both fields must be set before initView runs, because it reads them to build the layout
        // manager and the adapter. If these assignments moved below that call, initView would
        // receive nulls.
        mContext = context;
        mData = data;
        initView();
        initEvent();
    }

    public Context mContext;
    public List<ReplyBean> mData;

    public TextView mTvDone;

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FeedbackReplyAdapter adapter = new FeedbackReplyAdapter(mData, mContext);
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        mTvDone.setOnClickListener(v -> {
            dismiss();
        });
    }
}
