/*
 * Builds a centred dialog with two three-column grids of countries, each filled by its own
 * RecommendAdapter over one of the lists passed in. It also sets two headings with a coloured
 * credit amount. The constructor stores the context and both lists before initView, because
 * initView uses them to create the layout managers and adapters. Cancel dismisses the dialog
 * itself. Done only forwards to the caller's no-argument listener and leaves dismissing to that
 * caller.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CountryBean;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendCountryDialog extends Dialog {


    private TextView mTvDone;
    private TextView mTvCancel;
    private OnClickListener mOnClickListener;
    private TextView mTvThree;
    private TextView mTvFive;
    private Context mContext;
    /**
     * These empty lists are replaced by the constructor arguments before any adapter is built, so
     * the adapters receive whatever lists the caller passed.
     */
    private List<CountryBean> datas = new ArrayList<>();
    private List<CountryBean> twoDatas = new ArrayList<>();
    private RecyclerView mRv;
    private RecyclerView mRvTwo;

    public RecommendCountryDialog(Context context, List<CountryBean> datas, List<CountryBean> twoDataList) {
        super(context);
        setContentView(R.layout.dialog_recommend_country);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        mContext = context;
        this.datas = datas;
        twoDatas = twoDataList;
        initView();
        initEvent();
    }

    private void initView() {
        mTvDone = findViewById(R.id.tv_done);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvThree = findViewById(R.id.tv_three);
        mTvFive = findViewById(R.id.tv_five);
        mRv = findViewById(R.id.rv);
        mRvTwo = findViewById(R.id.rv_two);
        // Html.fromHtml renders the font tag, so only the number shows in the colour given in the
        // string, inside otherwise plain text.
        mTvThree.setText(Html.fromHtml("Get <font color=\"#698EF6\">3,000</font> credits"));
        mTvFive.setText(Html.fromHtml("Get <font color=\"#698EF6\">10,000</font> credits"));
        // With three columns, seven countries lay out as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        mRv.setLayoutManager(layoutManager);
        RecommendAdapter recommendAdapter = new RecommendAdapter(datas);
        mRv.setAdapter(recommendAdapter);
        GridLayoutManager twoLayoutManager = new GridLayoutManager(mContext,3);
        mRvTwo.setLayoutManager(twoLayoutManager);
        // The second grid gets a separate adapter over twoDatas, so each grid shows only its own
        // list.
        RecommendAdapter twoRecommendAdapter = new RecommendAdapter(twoDatas);
        mRvTwo.setAdapter(twoRecommendAdapter);
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    // Unlike cancel, done doesn't call dismiss. The dialog stays open unless the
                    // listener closes it.
                    mOnClickListener.onClick();
                }
            }
        });
    }


    public interface OnClickListener {
        void onClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
