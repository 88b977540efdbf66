/*
 * Fills the nested list inside a call-history row, one line per call. Each line shows the full
 * date and time of the call and "Called " followed by the call's length. Both values are formatted
 * by DateTimeUtil. A listener can be stored through setOnItemClickListener.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.util.DateTimeUtil;

import java.util.List;

public class CallHistoryDetailAdapter extends RecyclerView.Adapter<CallHistoryDetailAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    public List<PhoneRecordBean> datas;
    public OnItemClickListener mOnItemClickListener;

    public CallHistoryDetailAdapter(List<PhoneRecordBean> datas) {
        this.datas = datas;
    }

    /**
     * Swaps in a new list and redraws every line.
     */
    public void setDatas(List<PhoneRecordBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_history_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        PhoneRecordBean phoneRecordBean = datas.get(position);
        // callTime goes through DateTimeUtil.getDateTimeFull and conversationTime through
        // DateTimeUtil.getMSTime, so their units are whatever those helpers expect.
        viewHolder.mTvCallTime.setText(DateTimeUtil.getDateTimeFull(phoneRecordBean.getCallTime()));
        viewHolder.mTvConversationTime.setText("Called " + DateTimeUtil.getMSTime(phoneRecordBean.getConversationTime()));

    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds the two text views so binding avoids repeated view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvConversationTime;
        TextView mTvCallTime;

        public ViewHolder(View view) {
            super(view);

            mTvConversationTime = view.findViewById(R.id.tv_conversation_time);
            mTvCallTime = view.findViewById(R.id.tv_call_time);


        }
    }

    public interface OnItemClickListener {
        void onSignIn(int position);
    }
}
