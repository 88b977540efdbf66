/*
 * Shows the user's distribution-credit records a page at a time and lets them share an invite
 * link. initEventAndData builds the list and adapter, asks the presenter for page 1 and sets
 * swipe-to-refresh to ask for the next page. Each answer in getDistriData stops the refresh
 * spinner, records whether the server reported the last page and gives that page's list to the
 * adapter. Once the last page has been reported, a pull-down only stops the spinner and shows "No
 * more data". The invite button shares a download text that carries the stored invite code and
 * this app's package name.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.distribuition.DistriCreditsContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriDataBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriPageBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.DistriResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.distribution.DistriCreditsPresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.DistriCreditsAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DistriCreditsActivity extends BaseActivity<DistriCreditsPresenter> implements DistriCreditsContract.View, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_invite_more)
    TextView mTvInviteMore;
    /**
     * Handed to the adapter at construction; later pages reach the adapter through setDatas, not
     * through this list.
     */
    private List<DistriBean> mDatas = new ArrayList<>();
    private DistriCreditsAdapter mDistriCreditsAdapter;
    /**
     * The number of the last page requested; it starts at 1 and only goes up.
     */
    private int mPageNum = 1;
    /**
     * false until a successful answer reports the last page; it stops further page requests.
     */
    private boolean mLastPage;

    @Override
    public int getLayout() {
        return R.layout.activity_distri_credits;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mIvBack=findViewById(R.id.iv_back);
        mRecyclerView=findViewById(R.id.recyclerView);
        mSwipeRefresh=findViewById(R.id.swipe_refresh);
        mTvInviteMore=findViewById(R.id.tv_invite_more);
        mIvBack.setOnClickListener(this);
        mTvInviteMore.setOnClickListener(this);

    }

    @Override
    public void initInject() {
        // Assigns mPresenter before initEventAndData uses it.
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDistriCreditsAdapter = new DistriCreditsAdapter(mDatas);
        mRecyclerView.setAdapter(mDistriCreditsAdapter);
        mSwipeRefresh.setOnRefreshListener(() -> {
            // Each pull-down asks for the page after the last one asked for; the first load asks for page 1.
            if (!mLastPage) {
                // The pre-increment sends the new number: after page 1, the first pull asks for 2.
                // The counter moves before any answer arrives, so it counts pages asked for, not
                // pages received.
                mPresenter.getDistriData(++mPageNum);
            } else {
                if (mSwipeRefresh!=null){
                    mSwipeRefresh.setRefreshing(false);
                }
                ToastUtil.shortShow("No more data");
            }
        });
        // The first load runs without a pull-down, with mPageNum still 1.
        mPresenter.getDistriData(mPageNum);
    }

    @Override
    public void getDistriData(DistriResBean bean) {
        // The spinner is stopped before the answer is checked, so it stops for a null bean and for
        // failures too.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (bean != null) {
            int code = bean.getCode();
            String msg = bean.getMsg();
            if (code == Constants.ResponseCode.SUCCESS) {
                DistriDataBean data = bean.getData();
                if (data != null) {
                    DistriPageBean pageData = data.getPageData();
                    if (pageData != null) {
                        // mLastPage is updated only when the page data is present. A missing data
                        // or pageData object leaves both the flag and the list as they were.
                        mLastPage = pageData.isLastPage();
                        mDistriCreditsAdapter.setDatas(pageData.getList());
                    }
                }
            } else {
                // Appending "" gives a String even when msg is null, in which case the toast shows
                // "null".
                ToastUtil.shortShow(msg+"");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_more:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The invite code comes from the app's preference helper and the package name from
                // Util. Both are appended unencoded as the inviteCode and pk query parameters of
                // the download link.
                intent.putExtra(Intent.EXTRA_TEXT, "Call anywhere in the world, the key is not to have money, please enter the invitation code for download. https://app.example/download?inviteCode="
                        + App.getAppComponent().preferenceHelper().getInviteCode()+
                        "&pk="+Util.getPackageName(this));
                // The chooser lets the user pick any app that takes plain text; its title is
                // empty.
                startActivity(Intent.createChooser(intent, ""));
                break;
        }
    }
}
