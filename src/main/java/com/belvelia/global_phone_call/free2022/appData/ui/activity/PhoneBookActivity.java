/*
 * Shows the device contacts as a searchable list and returns the tapped number, split into a
 * country code and a local part, to the calling screen as a result. Once permission is granted,
 * agreePermission loads the contacts. loadData turns them into lettered copies sorted with
 * PhoneComparator, and the search box either filters that list or reloads it when cleared.
 * onItemClick takes the country from a leading international prefix that formatNumber checks
 * against CodeUtils, or else from the saved preferences, and then finishes with
 * RES_PHONE_DATA_CODE. The back arrow shows an interstitial ad first, and the screen closes only
 * when OnAdClose sees FLAG set.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.phonebook.PhoneBookContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PhoneBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.phonebook.PhoneBookPresenter;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.PhoneListAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.CodeUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.PhoneComparator;
import com.belvelia.global_phone_call.free2022.appData.util.PhoneUtils;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CustomEditText;
import com.belvelia.global_phone_call.free2022.appData.widget.SideBar;
import com.highsip.webrtc2sip.util.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneBookActivity extends BaseActivity<PhoneBookPresenter> implements PhoneBookContract.View, View.OnClickListener, PhoneListAdapter.OnItemClickListener,
        GoogleAdListener {
    /**
     * Result code that SetPhoneActivity checks for its request 20; the extras countryCode, iso,
     * countryName and phone travel with it.
     */
    public static final int RES_PHONE_DATA_CODE = 33;

    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.et_search)
    CustomEditText mEtSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRvPhoneBook;
    @BindView(R.id.sideBar)
    SideBar mSideBar;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    /**
     * Labels that the tv_change toggle swaps between; any button text other than exactly
     * "Contacts" is handled as the Favourites case.
     */
    private static final String Favourites = "Favourites";
    private static final String Contacts = "Contacts";
    /**
     * Holds the raw contacts after agreePermission and, after loadData, the filled and sorted
     * copies; filterCodeData searches this list, so search only sees what loadData last stored.
     */
    private List<PhoneBean> mPhoneBeanList = new ArrayList<>();
    private PhoneListAdapter mPhoneListAdapter;
    private LinearLayoutManager mManager;
    private String mName;
    private String mIso, mCountryCode, mCountryName;
    LinearLayout lin_banner;
    /**
     * Only the back arrow sets this to 1, so OnAdClose closes the screen only for the ad shown on
     * leaving.
     */
    int FLAG=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lin_banner = findViewById(R.id.lin_banner);
        AdManager.loadBanner(PhoneBookActivity.this, Utilss.getAdmobBannerId2(PhoneBookActivity.this),lin_banner);
        ButterKnife.bind(this);
        mDialog = findViewById(R.id.dialog);
        mEtSearch = findViewById(R.id.et_search);
        mIvBack = findViewById(R.id.iv_back);
        mRvPhoneBook = findViewById(R.id.recyclerView);
        mSideBar = findViewById(R.id.sideBar);
        mTvChange = findViewById(R.id.tv_change);
        mTvTypeName = findViewById(R.id.tv_type_name);

        // Back does not finish directly: it sets FLAG and asks AdManager to show the back
        // interstitial, and OnAdClose then finishes the activity.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLAG=1;
                AdManager.backShowInterstitialAd(PhoneBookActivity.this, Utilss.getBackInterstial(PhoneBookActivity.this));

            }
        });
        mTvChange.setOnClickListener(this);
        mTvTypeName.setOnClickListener(this);

        // Permissions are requested through the presenter; contacts are only read in
        // agreePermission, so without that call the list stays empty.
        mPresenter.checkPermissions(new RxPermissions(this));

        // If agreePermission already ran, loadData found no adapter and skipped the update; the
        // adapter created here is then built from whatever mPhoneBeanList holds at this point.
        initRlvPhoneAddress();
        initListener();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_phone_book;

    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    private void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text filters the list; clearing the box restores the full list
                // through loadData instead of filtering with an empty keyword.
                String name = s.toString();
                if (!TextUtils.isEmpty(name))
                    filterCodeData(name);
                else
                    loadData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRlvPhoneAddress() {
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRvPhoneBook.setLayoutManager(mManager);
        // The adapter receives the current list object; later lists reach it only through
        // updateList.
        mPhoneListAdapter = new PhoneListAdapter(this, mPhoneBeanList);
        mPhoneListAdapter.setOnItemClickListener(this);
        mRvPhoneBook.setAdapter(mPhoneListAdapter);
    }


    @Override
    public void agreePermission() {
        // Replaces mPhoneBeanList with a fresh read of all contacts, then normalizes and shows
        // them.
        PhoneUtils phoneUtils = new PhoneUtils(PhoneBookActivity.this);
        //all phones
        mPhoneBeanList = phoneUtils.getPhone();
        loadData();
    }

    /**
     * Rebuilds mPhoneBeanList as filledData copies, sorts them and pushes them to the adapter. If
     * the list is empty before or after filtering, the adapter is left untouched and keeps its
     * previous contents. Running this again on an already filled list keeps the same entries,
     * because every copy has a name and a number.
     */
    public void loadData() {

        if (!Util.listIsEmpty(mPhoneBeanList)) {
            mPhoneBeanList = filledData(mPhoneBeanList);
            PhoneComparator phoneComparator = new PhoneComparator();
            if (!Util.listIsEmpty(mPhoneBeanList)) {
                Collections.sort(mPhoneBeanList, phoneComparator);
                if (mPhoneListAdapter != null) {
                    mPhoneListAdapter.updateList(mPhoneBeanList);
                }

            }
        }
    }

    /**
     * Copies only entries that have both a non-empty name and a non-empty number, and tags each
     * with an index letter from the name's uppercased first character. For example, "alice" gets
     * "A", while "Émile" and "9Bob" get "#", because only plain A to Z is kept.
     */
    private List<PhoneBean> filledData(List<PhoneBean> data) {
        List<PhoneBean> phoneList = new ArrayList<PhoneBean>();
        //To obtain the order of the initial letter in A-Z, assign them to the model
        for (int i = 0; i < data.size(); i++) {
            String name = data.get(i).getName();
            String telPhone = data.get(i).getTelPhone();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(telPhone)) {
                PhoneBean phoneModel = new PhoneBean();
                phoneModel.setTelPhone(telPhone);
                phoneModel.setName(name);
                String pinyin = name.substring(0, 1);
                String Fpinyin = pinyin.toUpperCase();
                if (Fpinyin.matches("[A-Z]")) {
                    phoneModel.setLetters(Fpinyin.toUpperCase());
                } else {
                    phoneModel.setLetters("#");
                }
                phoneList.add(phoneModel);
            }
        }
        return phoneList;
    }

    /**
     * search all data
     */
    public void filterCodeData(String keyword) {
        List<PhoneBean> filterDateList = new ArrayList<PhoneBean>();
        // Matching is case-sensitive and passes the stored objects through as they are. The
        // keyword must appear in the name, or in the number with its spaces removed, so "5550"
        // finds "+1 555 0100" through "+15550100". An empty keyword or an empty list sends an
        // empty list to the adapter.
        if (!TextUtils.isEmpty(keyword) && !Utils.listIsEmpty(mPhoneBeanList)) {
            filterDateList.clear();
            for (PhoneBean sortModel : mPhoneBeanList) {
                String name = sortModel.getName();
                String phone = sortModel.getTelPhone();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                    phone = phone.replace(" ", "");
                    if (name.indexOf(keyword.toString()) != -1 ||
                            phone.indexOf(keyword.toString()) != -1) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        mPhoneListAdapter.updateList(filterDateList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_change:
                mName = mTvChange.getText().toString();
                // The button's current label is read before the swap. With "Contacts" on the
                // button, the header becomes Contacts, the button becomes Favourites and the list
                // is shown; any other label gives the reverse and hides the list.
                mTvTypeName.setText(Contacts.equals(mName) ? Contacts : Favourites);
                mTvChange.setText(Contacts.equals(mName) ? Favourites : Contacts);
                if (Contacts.equals(mName)) {
                    mRvPhoneBook.setVisibility(View.VISIBLE);
                } else {
                    mRvPhoneBook.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position, String phone, String name) {
        // An empty number is ignored. A leading "00" becomes "+", so "0044..." is handled as
        // "+44...".
        if (TextUtils.isEmpty(phone)) return;
        if (phone.startsWith("00")) {
            phone = "+" + phone.substring(2, phone.length());
        }
        if (!phone.startsWith("+")) {
            // Without a "+", the country comes from the saved preferences and the number is
            // returned as it was dialed.
            PreferenceHelperImpl preferenceHelper = App.getAppComponent().preferenceHelper();
            mCountryCode = preferenceHelper.getCountryCode();
            mIso = preferenceHelper.getIso();
            mCountryName = preferenceHelper.getCountryName();




        } else {
            // Tries prefixes of 4, then 3, then 2 characters, counting the "+". Each miss returns
            // 0, so substring(0) leaves the number whole for the next try. Example: with
            // "+442071234567", if "+442" is rejected but "+44" is accepted, mCountryCode becomes
            // "+44" and phone becomes "2071234567". If nothing matches, phone keeps its "+" and
            // the country fields keep their earlier values; numbers of four characters or fewer
            // skip this step.
            if (phone.length() > 4) {
                String code = phone.substring(0, 4);
                int codeLength = formatNumber(code, 4);
                phone = phone.substring(codeLength, phone.length());
                if (codeLength == 0) {
                    code = phone.substring(0, 3);
                    codeLength = formatNumber(code, 3);
                    phone = phone.substring(codeLength, phone.length());
                    if (codeLength == 0) {
                        code = phone.substring(0, 2);
                        codeLength = formatNumber(code, 2);
                        phone = phone.substring(codeLength, phone.length());
                    }
                }
            }

        }

        Intent intent = new Intent();
        // Strips the "+" so the caller receives digits only, e.g. "+44" becomes "44";
        // SetPhoneActivity puts this code directly in front of the typed number.
        if (!TextUtils.isEmpty(mCountryCode) && mCountryCode.contains("+")) {
            mCountryCode = mCountryCode.replace("+", "");
        }
        intent.putExtra("countryCode", mCountryCode);
        intent.putExtra("iso", mIso);
        intent.putExtra("countryName", mCountryName);
        intent.putExtra("phone", phone);
        // The result is set before finish so that it reaches the caller.
        setResult(RES_PHONE_DATA_CODE, intent);
        finish();
        LogUtils.d("", "--------phone--------" + phone);
    }


    /**
     * When CodeUtils recognizes the prefix, this records the code, ISO and country name and
     * returns codeLength. Otherwise it returns 0 and leaves the country fields unchanged, which is
     * what lets onItemClick retry with a shorter prefix.
     */
    private int formatNumber(String code, int codeLength) {
        boolean isCode = CodeUtils.isHasCountryCode(code, PhoneBookActivity.this);
        if (isCode) {
            mCountryCode = code;
            mIso = CodeUtils.getIsoByCode(code, PhoneBookActivity.this);
            mCountryName = CodeUtils.getNameByIso(mIso, PhoneBookActivity.this);
            return codeLength;
        }
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloads the back interstitial on every resume, so the back arrow has an ad ready to
        // show.
        AdManager.backLoadGoogleInterstitialAds(PhoneBookActivity.this,
                Utilss.getAdmobInterstitialBackId4(PhoneBookActivity.this),
                Utilss.getInterstitialAdBanner(PhoneBookActivity.this),
                Utilss.getBackInterstial(PhoneBookActivity.this));

    }

    @Override
    public void OnAdClose() {
        // Closes only when the ad was opened from the back arrow.
        if (FLAG==1){
            finish();
        }

    }

    @Override
    public void OnUserReward() {

    }

    @Override
    public void OnNativeAdClick() {
        // Ad clicks open, in a Chrome custom tab, the callback URL that Utilss provides for that
        // ad type.
        Utilss.openChromeCustomTabUrl(PhoneBookActivity.this,Utilss.getNativeAdBannerCallback(PhoneBookActivity.this));
    }

    @Override
    public void OnInterstitialAdClick() {
        Utilss.openChromeCustomTabUrl(PhoneBookActivity.this,Utilss.getInterstitialAdBannerCallback(PhoneBookActivity.this));
    }

    @Override
    public void OnOpenAdClick() {
        Utilss.openChromeCustomTabUrl(PhoneBookActivity.this,Utilss.getOpenAdBannerCallback(PhoneBookActivity.this));
    }

    @Override
    public void OnBannerAdClick() {

    }

}
