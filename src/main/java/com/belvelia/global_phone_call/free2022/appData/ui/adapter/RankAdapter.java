/*
 * Shows a ranking list in a RecyclerView from a list of RankBean, inflating item_rank rows and
 * binding each row from its position and bean. The first three rows get medal images and later
 * rows a printed rank number, while only the first row shows the title strip. setDatas swaps the
 * backing list and redraws every row, and getItemCount leaves the list's final entry out of the
 * rows.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RankBean;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind; null is allowed and yields zero rows.
     */
    private List<RankBean> datas;

    public RankAdapter(List<RankBean> datas) {
        this.datas = datas;
    }

    public void setDatas(List<RankBean> datas) {
        this.datas = datas;
        // Full refresh because the new list may differ in size and order from the old one.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Child views are looked up once per holder here, so binding only sets visibility, images
        // and text.
        viewHolder.mLlTitle = view.findViewById(R.id.ll_title);
        viewHolder.mTvRankNum = view.findViewById(R.id.tv_rank_num);
        viewHolder.mTvAccount = view.findViewById(R.id.tv_account);
        viewHolder.mTvCount = view.findViewById(R.id.tv_count);
        viewHolder.mTvTotalCredits = view.findViewById(R.id.tv_total_credits);
        viewHolder.mIvRank = view.findViewById(R.id.iv_rank);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder must have the title reset to GONE for every row below the top, not
        // only set VISIBLE at row 0.
        holder.mLlTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Medal icon and number text exclude each other; each branch sets both visibilities so a
        // reused holder never shows both. Position 3, for example, shows "4".
        if (position == 0 || position == 1 || position == 2) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvRankNum.setVisibility(View.GONE);
            if (position == 0) {
                holder.mIvRank.setImageResource(R.mipmap.rank1);
            } else if (position == 1) {
                holder.mIvRank.setImageResource(R.mipmap.rank2);
            } else {
                holder.mIvRank.setImageResource(R.mipmap.rank3);
            }
        } else {
            holder.mIvRank.setVisibility(View.GONE);
            holder.mTvRankNum.setVisibility(View.VISIBLE);
            holder.mTvRankNum.setText(String.valueOf(position + 1));
        }
        RankBean rankBean = datas.get(position);
        // Points get a plus sign in front, e.g. 150 becomes "+150".
        holder.mTvTotalCredits.setText("+" + rankBean.getTotalPoints());
        holder.mTvCount.setText(rankBean.getInviteCount() + "");
        holder.mTvAccount.setText(rankBean.getSip() + "");
    }

    @Override
    public int getItemCount() {
        // The last entry is the caller's own ranking, which InviteActivity shows above the list.
        if (datas != null) {
            // Math.max keeps an empty list at 0 rows rather than -1; a list of 5 entries shows 4
            // rows.
            return Math.max(0, datas.size() - 1);
        } else {
            return 0;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvRankNum;
        TextView mTvAccount;
        TextView mTvCount;
        TextView mTvTotalCredits;
        LinearLayout mLlTitle;
        ImageView mIvRank;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
