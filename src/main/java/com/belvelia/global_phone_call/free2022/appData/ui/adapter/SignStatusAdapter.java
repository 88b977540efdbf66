/*
 * Shows a fixed legend of four sign-in states, each row an item_sign_status view with a coloured
 * oval and a label. Rows come from the status array rather than any data list, and each row is
 * sized to an equal share of the screen width so the four items together take the full width.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;

public class SignStatusAdapter extends RecyclerView.Adapter<SignStatusAdapter.ViewHolder> {

    /**
     * Array order sets both row order and, by index, which drawable onBindViewHolder picks.
     */
    public String[] status={"Checked","Missed","Current","Not yet"};

    public SignStatusAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_status, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        int width = App.screenWidth;
        // Layout params exist here because inflate was given the parent, which creates them
        // without attaching the view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division, e.g. a 1080 px screen gives 270 px per item and 1081 px also gives
        // 270, leaving the remainder unused.
        layoutParams.width = width/status.length;
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvStatus.setText(status[position]);
        // Index matches status: 0 Checked, 1 Missed, 2 Current, 3 Not yet.
        if (position==0){
            holder.ivStatus.setBackgroundResource(R.drawable.gradient_shape_oval);
        }else if (position==1){
            holder.ivStatus.setBackgroundResource(R.drawable.shape_oval_gray);
        }else if (position==2){
            holder.ivStatus.setBackgroundResource(R.drawable.shape_oval_yellow);
        }else if (position==3){
            holder.ivStatus.setBackgroundResource(R.drawable.shape_oval_blue);
        }

    }

    @Override
    public int getItemCount() {
        // Count follows the array, so adding a label adds a row and narrows every row.
        return status.length;
    }

    public SignStatusAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(SignStatusAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStatus;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            ivStatus = view.findViewById(R.id.iv_status);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }

    public interface OnItemClickListener {
        void onSignIn(int position);
    }

}
