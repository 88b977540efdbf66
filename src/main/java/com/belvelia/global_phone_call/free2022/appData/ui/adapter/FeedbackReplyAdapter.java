/*
 * Binds a fixed list of ReplyBean to rows of item_feedback_reply: row n shows the nth entry's
 * content, reply and time in three TextViews. The list is kept as passed, with no method to
 * replace it, so rows change only if the caller edits that same list and notifies the adapter.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ReplyBean;

import java.util.List;

/**
 * The user's feedback messages, each with the reply it got and when.
 */
public class FeedbackReplyAdapter extends RecyclerView.Adapter<FeedbackReplyAdapter.ViewHolder> {

    /**
     * Must not be null, since getItemCount() calls size() on it.
     */
    private List<ReplyBean> datas;
    private Context mContext;

    public FeedbackReplyAdapter(List<ReplyBean> data, Context context) {
        this.datas = data;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's; attachToRoot is false
        // so RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feedback_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReplyBean replyBean = datas.get(position);
        holder.mTvFeedback.setText(replyBean.getContent());
        holder.mTvReply.setText(replyBean.getReply());
        holder.mTvTime.setText(replyBean.getTime());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvFeedback;
        TextView mTvReply;
        TextView mTvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvFeedback = itemView.findViewById(R.id.tv_feedback);
            mTvReply = itemView.findViewById(R.id.tv_reply);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
