/*
 * Shows the user's invites as rows built on DistriCreditsAdapter's ViewHolder and the
 * item_distri_credits layout, so both lists share one row design. The adapter keeps the list it is
 * given and reads it on each bind and count. setDatas swaps that list and redraws every row.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RankBean;

import java.util.List;

/**
 * The friends the user invited: each friend's account, when they were invited and the credits
 * the invite earned.
 */
public class MyInviteAdapter extends RecyclerView.Adapter<DistriCreditsAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    private List<RankBean> datas;

    public MyInviteAdapter(List<RankBean> datas) {
        this.datas = datas;
    }

    public void setDatas(List<RankBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DistriCreditsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the parent supply the row's layout params while RecyclerView attaches
        // the row itself.
        return new DistriCreditsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distri_credits, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DistriCreditsAdapter.ViewHolder holder, int position) {
        RankBean rankBean = datas.get(position);
        holder.mTvAccount.setText(rankBean.getSip());
        holder.mTvTime.setText(rankBean.getInviteTime());
        // Points get a leading plus sign, so 50 shows as "+50".
        holder.mTvCredits.setText("+" + rankBean.getPoints());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
