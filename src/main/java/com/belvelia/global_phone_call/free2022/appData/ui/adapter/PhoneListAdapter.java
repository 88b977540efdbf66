package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PhoneBean;

import java.util.List;

/**
 * Contacts sorted by index letter: name and number, with the letter shown above the first contact
 * of each letter. A tap hands the row's number and name to the listener.
 */
public class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.ViewHolder> {
    private List<PhoneBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public PhoneListAdapter(Context context, List<PhoneBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Shows this list instead, e.g. the search hits; an empty list shows no rows.
     */
    public void updateList(List<PhoneBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_phone_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PhoneBean phoneBean = mList.get(position);
        // The letter heads a group: shown on the first row and wherever the letter changes.
        boolean first = position == 0 || !TextUtils.equals(phoneBean.getLetters(), mList.get(position - 1).getLetters());
        holder.mTvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.mTvLetter.setText(phoneBean.getLetters());
        holder.mTvName.setText(phoneBean.getName());
        holder.mTvPhone.setText(phoneBean.getTelPhone());
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), phoneBean.getTelPhone(), phoneBean.getName()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLetter;
        TextView mTvName;
        TextView mTvPhone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLetter = itemView.findViewById(R.id.tv_letter);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String phone, String name);
    }
}
