package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CodeBean;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import java.util.List;

/**
 * Countries sorted by index letter: flag, English name and "+code", with the letter shown above
 * the first country of each letter. A tap hands the row's country to the listener.
 */
public class CountrySortAdapter extends RecyclerView.Adapter<CountrySortAdapter.ViewHolder> {
    private List<CodeBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public CountrySortAdapter(Context context, List<CodeBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Shows this list instead, e.g. the search hits; an empty list shows no rows.
     */
    public void updateList(List<CodeBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The first row whose index letter is section (a char such as 'B' or '#'), or -1 if none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mList.get(i).getLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_country_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CodeBean codeBean = mList.get(position);
        // The letter heads a group: shown on the first row and wherever the letter changes.
        boolean first = position == 0 || !TextUtils.equals(codeBean.getLetters(), mList.get(position - 1).getLetters());
        holder.mTvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.mTvLetter.setText(codeBean.getLetters());
        // 0 when there is no flag drawable for the iso, which just leaves the image empty.
        holder.mIvCountry.setImageResource(Util.getResIdByName(codeBean.getIso(), mContext));
        holder.mTvCountryName.setText(codeBean.getCountry_us());
        holder.mTvCode.setText("+" + codeBean.getCountryCode());
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), codeBean));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLetter;
        ImageView mIvCountry;
        TextView mTvCountryName;
        TextView mTvCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLetter = itemView.findViewById(R.id.tv_letter);
            mIvCountry = itemView.findViewById(R.id.iv_country);
            mTvCountryName = itemView.findViewById(R.id.tv_country_name);
            mTvCode = itemView.findViewById(R.id.tv_code);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CodeBean codeBean);
    }
}
