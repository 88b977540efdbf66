/*
 * Shows sign-in time slots in a RecyclerView, binding each SignInBean's credits, hour range and
 * status into an item_sign_in row. The status string picks the row's oval background colour.
 * setDatas swaps the list and redraws every row; a null list gives zero rows.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.SignInBean;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.ViewHolder> {

    /**
     * Public and reassignable; whatever list it holds is read directly on each bind.
     */
    public List<SignInBean> datas;

    public SignInAdapter(List<SignInBean> datas) {
        this.datas = datas;
    }

    public void setDatas(List<SignInBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_in, parent, false);
        // Child views are resolved in the ViewHolder constructor, so this only inflates.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SignInBean signInBean = datas.get(position);
        holder.tvCredits.setText(signInBean.getCredits() + "");
        // Hours become a range covering the whole end hour, e.g. start 8 and end 9 give "8:00 -
        // 9:59".
        holder.tvNum.setText(signInBean.getStartTime() + ":00 - " + signInBean.getEndTime() + ":59");
        String signStatus = signInBean.getSignStatus();
        // Null, empty or unmatched status leaves the background untouched, so a reused holder
        // keeps the colour from its previous bind.
        if (!TextUtils.isEmpty(signStatus)) {
            // Comparison is exact and case-sensitive; each of the four accepted strings maps to
            // one drawable.
            if ("Checked".equals(signStatus)) {
                holder.rlItem.setBackgroundResource(R.drawable.shape_oval_purple);
            } else if ("Missed".equals(signStatus)) {
                holder.rlItem.setBackgroundResource(R.drawable.shape_oval_gray);
            } else if ("Current".equals(signStatus)) {
                holder.rlItem.setBackgroundResource(R.drawable.shape_oval_yellow);
            } else if ("Not_yet".equals(signStatus)) {
                holder.rlItem.setBackgroundResource(R.drawable.shape_oval_blue);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvCredits;
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per holder so onBindViewHolder only sets text and background.
            tvNum = view.findViewById(R.id.tv_num);
            tvCredits = view.findViewById(R.id.tv_credits);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }

    /**
     * Callback type taking the adapter position of a row.
     */
    public interface OnItemClickListener {
        void onSignIn(int position);
    }

}
