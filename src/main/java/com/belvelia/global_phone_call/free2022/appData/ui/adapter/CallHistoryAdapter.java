/*
 * Lists call history, one row per number, showing the number with its country code, the flag and
 * the country name. Each row holds a nested list of every call to that number, loaded from the
 * database while binding and shown through CallHistoryDetailAdapter. A tap on the row switches
 * between that nested list and the summary layout. Delete and call taps are passed to the
 * registered OnClickListener, which owns the data changes.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import java.util.List;

public class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.ViewHolder>{
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    public List<PhoneRecordBean> datas;
    public OnClickListener mOnClickListener;
    public Context mContext;
    /**
     * The context is used to resolve flag images and to build the nested list's layout manager.
     */
    public CallHistoryAdapter(List<PhoneRecordBean> datas, Context context) {
        this.datas = datas;
        mContext = context;
    }

    /**
     * Replaces the list and redraws every row; rows are not diffed.
     */
    public void setDatas(List<PhoneRecordBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final PhoneRecordBean phoneRecordBean = datas.get(position);
        // A record with country code 1 and phone 5550100 shows as "+1 5550100".
        viewHolder.mTvPhoneNum.setText("+" + phoneRecordBean.getCountryCode() + " " + phoneRecordBean.getPhone());
        viewHolder.mIvCountry.setImageResource(Util.getResIdByName(phoneRecordBean.getIso() , mContext));
        viewHolder.mTvCountryName.setText(phoneRecordBean.getCountryName());
        // Runs a database lookup by the record's uuid and phone on every bind. The nested adapter
        // is set only when that lookup returns rows.
        List<PhoneRecordBean> listData = App.getAppComponent().dbHelper().getPhoneRecordBByPhone(phoneRecordBean.getUuid(), phoneRecordBean.getPhone());
        if (!Util.listIsEmpty(listData)) {
            viewHolder.mRvCallHistoryDetail.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.mRvCallHistoryDetail.setAdapter(new CallHistoryDetailAdapter(listData));
        }
        // Toggles between the detail list and the summary row
        viewHolder.itemView.setOnClickListener(v -> {
            // isShow starts true, so the first tap shows the detail list and hides mRl, then flips
            // to false; the second tap reverses this.
            viewHolder.mRvCallHistoryDetail.setVisibility(viewHolder.isShow?View.VISIBLE:View.GONE);
            viewHolder.mRl.setVisibility(viewHolder.isShow?View.GONE:View.VISIBLE);
            viewHolder.isShow=!viewHolder.isShow;
        });


        viewHolder.mIvDelete.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // Passes the position captured when the row was bound; the listener uses it to
                // index its own list.
                mOnClickListener.onDeleteClick(position);
            }
        });

        viewHolder.mTvCall.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // Hands over the whole record so the listener can dial it.
                mOnClickListener.onCallClick(phoneRecordBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvCountry;
        public TextView mTvCountryName;
        public TextView mTvPhoneNum;
        public TextView mTvCall;

        RecyclerView mRvCallHistoryDetail;
        RelativeLayout mRl;
        ImageView mIvDelete;
        /**
         * Expand state lives in the holder, not in the data: true means the next tap expands the
         * row.
         */
        boolean isShow=true;




        public ViewHolder(View view) {
            super(view);


            mRvCallHistoryDetail = view.findViewById(R.id.rv_call_history_detail);
            mRl = view.findViewById(R.id.rl);
            mIvDelete = view.findViewById(R.id.iv_delete);

            mIvCountry = view.findViewById(R.id.iv_country);
            mTvCountryName = view.findViewById(R.id.tv_country_name);
            mTvPhoneNum = view.findViewById(R.id.tv_phoneNum);
            mTvCall = view.findViewById(R.id.tv_call);



        }
    }

    public interface OnClickListener {
        /**
         * Delete item click event
         *
         * @param position
         */
        void onDeleteClick(int position);

        /**
         * Call out
         *
         * @param phoneRecordBean
         */
        void onCallClick(PhoneRecordBean phoneRecordBean);
    }
}
