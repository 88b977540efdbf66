/*
 * Shows the daily sign-in strip, one cell per day, each with its credit reward and a status mark.
 * onCreateViewHolder gives each cell an equal share of the screen width less a 46dp margin.
 * onBindViewHolder chooses the mark from the day's sign status string. A listener can be stored
 * through setOnItemClickListener.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.model.bean.SignInBean;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import java.util.List;

public class ContinueSignInAdapter extends RecyclerView.Adapter<ContinueSignInAdapter.ViewHolder> {
    /**
     * Its size sets both the row count and each cell's width.
     */
    public List<SignInBean> datas;
    public OnItemClickListener mOnItemClickListener;

    public ContinueSignInAdapter(List<SignInBean> datas) {
        this.datas = datas;
    }

    public void setDatas(List<SignInBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continue_sign_in, parent, false);
        // If 46dp converts to 138px and screenWidth is 1080, each of 7 cells gets 942 / 7 = 134px,
        // using integer division.
        int width = App.screenWidth - Util.dp2px(parent.getContext(), 46.0F);
        // The size check prevents division by zero. datas.size() is read without a null check, but
        // a null list reports 0 items, so no holders are created for it.
        if (datas.size() > 0) {
            view.getLayoutParams().width = width / (datas.size());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        SignInBean signInBean = datas.get(position);
        // A reward of 5 credits shows as "+5".
        viewHolder.tvCredits.setText("+" + signInBean.getCredits());
        String signStatus = signInBean.getSignStatus();
        // Clears text left by a reused holder; only the waiting state writes text again.
        viewHolder.tvNum.setText("");
        if (!TextUtils.isEmpty(signStatus)) {
            if ("1".equals(signStatus)) {// signed
                viewHolder.tvNum.setBackgroundResource(R.mipmap.check);
            } else if ("-1".equals(signStatus)) {//missed
                viewHolder.tvNum.setBackgroundResource(R.mipmap.nocheckin);
            } else if ("0".equals(signStatus)) {//waiting
                // Waiting days show their time string over a gray oval instead of an icon.
                viewHolder.tvNum.setText(signInBean.getTime());
                viewHolder.tvNum.setBackgroundResource(R.drawable.shape_oval_gray);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 cells.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum, tvCredits;

        public ViewHolder(View view) {
            super(view);
            tvNum = view.findViewById(R.id.tv_num);
            tvCredits = view.findViewById(R.id.tv_credits);

        }
    }

    public interface OnItemClickListener {
        void onSignIn(int position);
    }
}
