package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriBean;

import java.util.List;

/**
 * The first page of credits the user's invitees earned for them: each friend's account, the
 * credits and when.
 */
public class InviteCreditsAdapter extends RecyclerView.Adapter<InviteCreditsAdapter.ViewHolder> {

    private List<DistriBean> datas;
    private Context mContext;

    public InviteCreditsAdapter(List<DistriBean> datas, Context context) {
        this.datas = datas;
        mContext = context;
    }

    /**
     * Shows this list instead; null shows no rows.
     */
    public void setDatas(List<DistriBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_distri_credits, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DistriBean distriBean = datas.get(position);
        holder.mTvAccount.setText(distriBean.getFriendSip());
        // Points get a leading plus sign, so 5 shows as "+5".
        holder.mTvCredits.setText("+" + distriBean.getPoints());
        holder.mTvTime.setText(distriBean.getTime());
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAccount;
        TextView mTvCredits;
        TextView mTvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvAccount = itemView.findViewById(R.id.tv_account);
            mTvCredits = itemView.findViewById(R.id.tv_credits);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
