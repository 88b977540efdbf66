/*
 * Binds a list of RateBean to rows of item_level: the row at position p is labeled "Level p+1" and
 * shows that entry's rate as a percent with at most two decimals. setDatas swaps in a new list and
 * redraws all rows.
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
import com.belvelia.global_phone_call.free2022.appData.model.bean.RateBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The distribution plan's levels, in list order from level 1: each level's share of the credits,
 * as a percentage.
 */
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

    private List<RateBean> datas;
    private Context mContext;

    public LevelAdapter(List<RateBean> datas, Context context) {
        this.datas = datas;
        mContext = context;
    }

    /**
     * Replaces the list rather than appending; it must not be null, since getItemCount() calls
     * size() on it.
     */
    public void setDatas(List<RateBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The level number comes from the position, not the data, so position 0 shows "Level 1"
        // and reordering the list renumbers levels. The rate below rounds to two decimals, so
        // 33.333 shows as "33.33%", and DecimalFormat uses the default locale, which may print
        // 12.5 as "12,5%".
        holder.mTvLevel.setText("Level " + (position + 1));
        // 10 shows as "10%" and 12.5 as "12.5%".
        holder.mTvRate.setText(new DecimalFormat("#.##").format(datas.get(position).getRate()) + "%");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLevel;
        TextView mTvRate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLevel = itemView.findViewById(R.id.tv_level);
            mTvRate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
