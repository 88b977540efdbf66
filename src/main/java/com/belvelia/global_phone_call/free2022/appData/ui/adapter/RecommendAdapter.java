/*
 * Lists country names in a RecyclerView, one item_recommend row per CountryBean showing its getEn
 * text. The list may be null, which gives zero rows, and setDatas replaces it and redraws all
 * rows.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CountryBean;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    private List<CountryBean> datas;

    public RecommendAdapter(List<CountryBean> datas) {
        this.datas = datas;
    }

    public void setDatas(List<CountryBean> datas) {
        this.datas = datas;
        // The whole list is redrawn because nothing tracks which entries changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The TextView is found once per holder, so binding only sets text.
        viewHolder.mTvCountryName = view.findViewById(R.id.tv_country_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvCountryName.setText(datas.get(position).getEn());
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            // Row count equals the list size, so every bound position indexes an existing entry.
            return datas.size();
        } else {
            return 0;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCountryName;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
