/*
 * Lists calls recorded under the UUID kept in preferences, one row per distinct phone number, and
 * hands the picked row back to the activity that started this one. initEventAndData takes
 * preferences and the database from the app component, gives mDatas to the adapter and fills it
 * through getDatas. The adapter reports delete and call clicks back here. Delete asks for
 * confirmation, then drops the row from the list and every record of that number from the
 * database; call returns the row's country and number as a result and finishes.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.db.DBHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.db.PhoneRecordBean;
import com.belvelia.global_phone_call.free2022.appData.di.component.AppComponent;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.CallHistoryAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.widget.EditContactDialog;
import com.highsip.webrtc2sip.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CallHistoryActivity extends BaseActivity implements View.OnClickListener, CallHistoryAdapter.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv_call_history)
    RecyclerView mRvCallHistory;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    private CallHistoryAdapter mCallHistoryAdapter;
    /**
     * The adapter works on this list; rows are added in getDatas and removed in onDeleteClick,
     * each time followed by setDatas.
     */
    public List<PhoneRecordBean> mDatas = new ArrayList<>();
    private EditContactDialog mDialog;
    private PreferenceHelperImpl mSpfs;
    private DBHelperImpl mDbHelper;
    /**
     * Read again from preferences in getDatas; records are queried per UUID.
     */
    public String mUuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mIvBack = findViewById(R.id.iv_back);
        mRvCallHistory = findViewById(R.id.rv_call_history);
        noDataLin = findViewById(R.id.noDataLin);
        mIvBack.setOnClickListener(this);
    }

    /**
     * Nothing is injected here; the database and preferences are fetched from App's component in
     * initEventAndData instead.
     */
    @Override
    public void initInject() {

    }

    @Override
    public void initEventAndData() {
        AppComponent appComponent = App.getAppComponent();
        mSpfs = appComponent.preferenceHelper();
        mDbHelper = appComponent.dbHelper();

        mRvCallHistory.setLayoutManager(new LinearLayoutManager(this));
        mCallHistoryAdapter = new CallHistoryAdapter(mDatas, this);
        mCallHistoryAdapter.setOnClickListener(this);
        mRvCallHistory.setAdapter(mCallHistoryAdapter);


        // mDatas is still empty at this point and getDatas only appends, so this single call fills
        // it once.
        getDatas();
    }

    private void getDatas() {
        //查询数据库去重然后展示历史记录
        mUuid = mSpfs.getUUid();
        // Every record for this UUID comes back, one per call, so a number dialled three times
        // appears three times.
        List<PhoneRecordBean> allPhoneRecord = mDbHelper.getAllPhoneRecord(mUuid);
        List<String> list = new ArrayList<>();
        if (!Utils.listIsEmpty(allPhoneRecord)) {
            for (PhoneRecordBean phoneRecordBean : allPhoneRecord) {
                list.add(phoneRecordBean.getPhone());
            }
        }

        if (!Utils.listIsEmpty(list)) {
            List<String> singlelist = new ArrayList<String>();
            // HashSet.add returns false for a repeat, so singlelist keeps each number once in
            // first-seen order; for example [A, B, A, C] becomes [A, B, C].
            Set<String> set = new HashSet<String>();
            for (String item : list) {
                if (set.add(item)) {
                    singlelist.add(item);
                }
            }
            for (int i = 0; i < singlelist.size(); i++) {
                // Which of a number's records is shown is decided by getFirstPhoneRecord; a null
                // result is skipped, so that number gets no row.
                PhoneRecordBean last = mDbHelper.getFirstPhoneRecord(mUuid, singlelist.get(i));
                if (last != null) {
                    mDatas.add(last);
                }
            }
        }
        // The empty-state layout and the list are switched so that only one of them is visible.
        if (mDatas.isEmpty()) {
            noDataLin.setVisibility(View.VISIBLE);
            mRvCallHistory.setVisibility(View.GONE);
        } else {
            noDataLin.setVisibility(View.GONE);
            mRvCallHistory.setVisibility(View.VISIBLE);
        }
        if (mCallHistoryAdapter != null) {
            mCallHistoryAdapter.setDatas(mDatas);
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_call_history;
    }


    @Override
    public void onDeleteClick(int position) {
        // position indexes mDatas directly and is captured by the listener below, so it must still
        // point at the same row when the user confirms.
        PhoneRecordBean bean = mDatas.get(position);
        String phone = bean.getPhone();
        if (mDialog == null) {
            mDialog = new EditContactDialog(this);
        }
        // The dialog is reused, so its listener is replaced on each delete click and confirming
        // always acts on the latest row.
        mDialog.setOnClickListener(new EditContactDialog.OnClickListener() {
            @Override
            public void onClick() {
                if (mCallHistoryAdapter != null) {
                    // The row is removed by position and the list is handed back to the adapter;
                    // when the last row goes, the empty state is shown.
                    mDatas.remove(position);
                    mCallHistoryAdapter.setDatas(mDatas);
                    if (mDatas.isEmpty()) {
                        noDataLin.setVisibility(View.VISIBLE);
                        mRvCallHistory.setVisibility(View.GONE);
                    }
                }
                // Deletes every record of this number for the current UUID, not only the displayed
                // one, which matches showing one row per number.
                App.getAppComponent().dbHelper().deletePhoneRecordByPhone(mSpfs.getUUid(),phone);
            }
        });
        mDialog.show();
    }

    @Override
    public void onCallClick(PhoneRecordBean bean) {
        LogUtils.d("", "" + bean.toString());
        String countryCode = bean.getCountryCode();
        String iso = bean.getIso();
        String countryName = bean.getCountryName();

        Intent intent = new Intent();
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("iso", iso);
        intent.putExtra("countryName", countryName);
        // The extras carry enough for the caller to prefill a call: country code, ISO code,
        // country name and the number itself.
        intent.putExtra("phone", bean.getPhone());
        // The caller must match result code RES_PHONE_DATA_CODE and read the countryCode, iso,
        // countryName and phone extras.
        setResult(PhoneBookActivity.RES_PHONE_DATA_CODE, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
