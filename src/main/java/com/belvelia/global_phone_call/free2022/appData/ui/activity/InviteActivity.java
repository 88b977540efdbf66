/*
 * Shows the invite screen: tip texts, a ranking list with the user's own ranking row, the user's
 * own invite list, and a button that fetches recommended countries and then offers to share an
 * invite message. onCreate binds the views and click listeners, and initEventAndData relies on
 * those views to fill the tips, attach both adapters and ask the presenter for the user's invites
 * and the ranking. The presenter answers through getRankResult, getMyInviteResult and
 * getRecmmendResult. The adapters are built once over the two list fields and later receive new
 * rows through setDatas.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.invite.InviteContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.InviteResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RankBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RecommendBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.RecommendResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.invite.InvitePresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.MyInviteAdapter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.RankAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.RecommendCountryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>邀请好友-Activity</p>
 */
public class InviteActivity extends BaseActivity<InvitePresenter> implements View.OnClickListener, InviteContract.View {

    /**
     * Backing list handed to RankAdapter in initRvRank; results reach the adapter through setDatas
     * rather than by editing this list.
     */
    private List<RankBean> datas = new ArrayList<>();
    private RankAdapter mRankAdapter;
    private MyInviteAdapter mMyInviteAdapter;
    private List<RankBean> myInviteDatas = new ArrayList<>();
    /**
     * Label read from the toggle text at the last tap on tv_change.
     */
    private String mTypeName;
    /**
     * Ranking and Invite are both the labels shown on screen and the values compared in onClick to
     * choose which list is visible.
     */
    private static final String Ranking = "Ranking";
    private static final String Invite = "Invite";

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_rank)
    LinearLayout mLLRank;
    @BindView(R.id.rv_my_invite)
    RecyclerView mRvMyInvite;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_invite_friends)
    TextView mTvInviteFriends;
    @BindView(R.id.tv_rank_num)
    TextView mTvRankNum;
    @BindView(R.id.tv_total_credits)
    TextView mTvTotalCredits;
    @BindView(R.id.tv_tips_1)
    TextView mTvTips1;
    @BindView(R.id.tv_tips_2)
    TextView mTvTips2;
    @BindView(R.id.tv_tips_3)
    TextView mTvTips3;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the annotated fields, and the findViewById calls below assign the same
        // fields again from the same ids.
        ButterKnife.bind(this);

        mIvBack = findViewById(R.id.iv_back);
        mLLRank = findViewById(R.id.ll_rank);
        mRvMyInvite = findViewById(R.id.rv_my_invite);
        mRvRank = findViewById(R.id.rv_rank);
        mTvAccount = findViewById(R.id.tv_account);
        mTvChange = findViewById(R.id.tv_change);
        mTvCount = findViewById(R.id.tv_count);
        mTvInviteFriends = findViewById(R.id.tv_invite_friends);
        mTvRankNum = findViewById(R.id.tv_rank_num);
        mTvTips1 = findViewById(R.id.tv_tips_1);
        mTvTips2 = findViewById(R.id.tv_tips_2);
        mTvTips3 = findViewById(R.id.tv_tips_3);
        mTvTotalCredits = findViewById(R.id.tv_total_credits);
        mTvTypeName = findViewById(R.id.tv_type_name);
        // Only these three views use this activity as click listener, and onClick tells them apart
        // by view id.
        mIvBack.setOnClickListener(this);
        mTvChange.setOnClickListener(this);
        mTvInviteFriends.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // Html.fromHtml turns the font tags into colored spans, so only the credit amounts change
        // color.
        mTvTips1.setText(Html.fromHtml("Invite a friend to get " + "<font color=\"#698EF6\">1,000</font>" + " credits"));
        mTvTips2.setText(Html.fromHtml("If you invite friends from these countries,"));
        mTvTips3.setText(Html.fromHtml("you can get up to " + "<font color=\"#698EF6\">10,000</font>" + " bonus credits."));
        // The adapters are created before the presenter requests because the result callbacks skip
        // setDatas while the adapter fields are still null.
        initRvRank();
        initRvMyInvite();
        mPresenter.getMyInvite();
        mPresenter.getInviteRank();
    }

    private void initRvMyInvite() {
        mRvMyInvite.setLayoutManager(new LinearLayoutManager(this));
        mMyInviteAdapter = new MyInviteAdapter(myInviteDatas);
        mRvMyInvite.setAdapter(mMyInviteAdapter);
    }

    private void initRvRank() {
        mRvRank.setLayoutManager(new LinearLayoutManager(this));
        mRankAdapter = new RankAdapter(datas);
        mRvRank.setAdapter(mRankAdapter);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                // Toggle between the ranking list and the own invite list
                mTypeName = mTvChange.getText().toString();
                // Example: the toggle reads "Ranking", so the header becomes Ranking, the toggle
                // becomes Invite, the rank header and rank list show and the invite list hides.
                // The next tap reads "Invite" and reverses all of this, so the toggle always names
                // the mode that is not showing.
                mTvTypeName.setText(Ranking.equals(mTypeName) ? Ranking : Invite);
                mTvChange.setText(!Ranking.equals(mTypeName) ? Ranking : Invite);
                mLLRank.setVisibility(Ranking.equals(mTypeName) ? View.VISIBLE : View.GONE);
                mRvRank.setVisibility(Ranking.equals(mTypeName) ? View.VISIBLE : View.GONE);
                mRvMyInvite.setVisibility(Ranking.equals(mTypeName) ? View.GONE : View.VISIBLE);

                break;
            case R.id.tv_invite_friends:
                // No dialog opens here; getRecmmendResult shows it once the presenter answers.
                mPresenter.getRecommendCountry();
                break;
            default:
                break;

        }

    }

    @Override
    public void getRankResult(InviteResBean bean) {
        List<RankBean> data = bean.getData();
        // If the list is empty, the previous rows and the header texts stay as they were.
        if (!Util.listIsEmpty(data)) {
            if (mRankAdapter != null) {
                mRankAdapter.setDatas(data);
            }
            // The last entry holds the current user's own ranking
            RankBean rankBean = data.get(data.size() - 1);
            if (rankBean != null) {

                // Joining with "" turns each value into text, so setText(CharSequence) runs
                // instead of the int overload that would treat a number as a resource id.
                mTvRankNum.setText("" + rankBean.getRownum());
                mTvTotalCredits.setText("" + rankBean.getTotalPoints());
                mTvCount.setText("" + rankBean.getInviteCount());
                mTvAccount.setText("" + rankBean.getSip());
            }

        }
    }

    @Override
    public void getMyInviteResult(InviteResBean bean) {

        // Only the invite list changes here; the header texts come from the ranking result alone.
        List<RankBean> data = bean.getData();
        if (!Util.listIsEmpty(data)) {
            if (mMyInviteAdapter != null) {
                mMyInviteAdapter.setDatas(data);
            }

        }
    }

    @Override
    public void getRecmmendResult(RecommendResBean bean) {
        RecommendBean recommendBean = bean.getData();
        // If the response has no data, nothing is shown.
        if (recommendBean != null) {
            // The dialog gets the two amounts from the bean, and its button sends a share text
            // that ends with the user's stored invite code and this app's package name as query
            // parameters.
            RecommendCountryDialog dialog = new RecommendCountryDialog(this, recommendBean.get_$3000(), recommendBean.get_$10000());
            dialog.setOnClickListener(() -> {
                shaerMsg("Call anywhere in the world, the key is not to have money, please enter the invitation code for download. https://invite.example/download?inviteCode="
                        + App.getAppComponent().preferenceHelper().getInviteCode() + "&pk=" + Util.getPackageName(mContext));
            });
            dialog.show();
        }
    }

    /**
     * Sends plain text through ACTION_SEND inside a chooser with an empty title, so the user picks
     * the target app, and starts it from mContext.
     */
    private void shaerMsg(String str) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_TEXT, str);
        mContext.startActivity(Intent.createChooser(share_intent, ""));
    }
}
