package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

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
 * Every credit the user's invitees earned for them, one page more on each pull: each friend's
 * account, the credits and when.
 */
public class DistriCreditsAdapter extends RecyclerView.Adapter<DistriCreditsAdapter.ViewHolder> {

    /**
     * The list given to the constructor; each page is added to its end.
     */
    private List<DistriBean> datas;

    public DistriCreditsAdapter(List<DistriBean> datas) {
        this.datas = datas;
    }

    /**
     * Adds a page below the rows already shown; a null page adds nothing.
     */
    public void setDatas(List<DistriBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distri_credits, parent, false));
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
        return datas.size();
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
