/*
 * Lists call rates by country. Each item is a list of strings read by position: index 0 names the
 * flag resource, index 1 is the rate text and index 3 is the country name. Binding therefore needs
 * a non-empty inner list to hold at least four entries.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import java.util.List;

 public class CountryRateAdapter extends RecyclerView.Adapter<CountryRateAdapter.ViewHolder>{    public List<List<String>> datas;
    /**
     * Used only to resolve flag resource names into drawable ids.
     */
    public Context mContext;
    public boolean isShow=true;
    public CountryRateAdapter(List<List<String>> datas, Context context) {
        this.datas = datas;
        mContext = context;
    }

    /**
     * Replaces every row and redraws the whole list.
     */
    public void setDatas(List<List<String>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

     @NonNull
     @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_rate, parent, false));
     }

    @Override
    public void onBindViewHolder( @NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        List<String> listString = datas.get(position);
        // An empty inner list skips binding for that row.
        if(!Util.listIsEmpty(listString)){
            listString.get(2);
            viewHolder.mTvRate.setText(listString.get(1));
            viewHolder.mTvName.setText(listString.get(3));

            // The flag drawable is found by name through Util.getResIdByName using the first
            // entry.
            viewHolder.mIvCountry.setImageResource(Util.getResIdByName(listString.get(0), mContext));
  }
      }

    @Override
    public int getItemCount() {
        // A null outer list reports 0 rows.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the flag, name and rate views found in the inflated item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCountry = itemView.findViewById(R.id.iv_country);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvRate = itemView.findViewById(R.id.tv_rate);
          }

        ImageView mIvCountry;
        TextView mTvName;
        TextView mTvRate;

    }
}
