/*
 * Shows a searchable list of countries, grouped by first letter, and returns the chosen one to the
 * caller. initEventAndData parses code.json into CodeBean objects, builds the adapter and runs
 * loadData, which copies each bean with a section letter ("#" for non-letters), sorts the copies
 * with CodeComparator and keeps them in sourceDateList. onCreate attaches that adapter and layout
 * manager to the RecyclerView and wires the search box, side bar and back icon. Typing filters
 * sourceDateList by English name, clearing the box reloads it, and touching a side-bar letter
 * scrolls to that section. A tapped row returns its code, ISO and name as extras, while the back
 * icon closes the screen only through the interstitial ad's close callback.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CodeBean;
import com.belvelia.global_phone_call.free2022.appData.ui.adapter.CountrySortAdapter;
import com.belvelia.global_phone_call.free2022.appData.util.CodeComparator;
import com.belvelia.global_phone_call.free2022.appData.util.CodeUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.PinyinUtils;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.CustomEditText;
import com.belvelia.global_phone_call.free2022.appData.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user pick a country from the bundled code.json list, sorted and grouped by first
 * letter, with a search box and a letter side bar. A pick returns result code
 * PhoneBookActivity.RES_PHONE_DATA_CODE with the extras countryCode, iso and countryName.
 */
public class CountryCodeActivity extends BaseActivity implements CountrySortAdapter.OnItemClickListener, View.OnClickListener, SideBar.OnTouchingLetterChangedListener,GoogleAdListener {

    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.et_search)
    CustomEditText etSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    private CountrySortAdapter mAdapter;
    private CodeComparator pinyinComparator;
    private LinearLayoutManager manager;
    /**
     * Assigned in initEventAndData; hideSoftInput depends on it.
     */
    private InputMethodManager mInputManager; //软键盘管理类
    LinearLayout lin_banner;
    /**
     * Stays 0 until the back icon is tapped; OnAdClose finishes the screen only when it is 1, so
     * other ad closes keep the screen open.
     */
    int FLAG=0;

    /**
     * 根据拼音将source中的数据分成ABCDEFG..Z 和#
     */
    public List<CodeBean> sourceDateList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        lin_banner=findViewById(R.id.lin_banner);
        // The banner ad is placed inside the lin_banner container from the layout.
        AdManager.loadBanner(this, Utilss.getAdmobBannerId2(this),lin_banner);
        dialog=findViewById(R.id.dialog);
        etSearch=findViewById(R.id.et_search);
        mIvBack=findViewById(R.id.iv_back);
        mRecyclerView=findViewById(R.id.recyclerView);
        mTvTitle=findViewById(R.id.tv_title);
        sideBar=findViewById(R.id.sideBar);
        mIvBack.setOnClickListener(this);

        // Any title extra other than "country", including a missing one, shows the price title;
        // CountryRateActivity passes "price".
        mTvTitle.setText(getString("country".equals(getIntent().getStringExtra("title")) ? R.string.countries : R.string.price));

        sideBar.setOnTouchingLetterChangedListener(this);
        sideBar.setTextView(dialog);

        // manager and mAdapter are only assigned in initEventAndData, so both must already exist
        // when these two lines run.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // The search listener is attached after the adapter, because each text change writes
        // straight into mAdapter.
        initListener();


    }

    @Override
    public int getLayout() {
        return R.layout.activity_country_code;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initEventAndData() {
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        pinyinComparator = new CodeComparator();
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The JSON text is turned into CodeBean objects by CodeUtils. The adapter starts with this
        // raw list, and loadData then replaces it with sectioned, sorted copies.
        String json = CodeUtils.getJson(this, "code.json");
        List<CodeBean> countryList = CodeUtils.getCodeList(json);
        sourceDateList = countryList;
        mAdapter = new CountrySortAdapter(this, countryList);
        mAdapter.setOnItemClickListener(this);

        loadData(sourceDateList);
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. A non-empty key narrows the list. An empty one, for example
                // after deleting the last character, rebuilds and re-sorts the full list from
                // sourceDateList.
                String key = s.toString();
                if (!TextUtils.isEmpty(key)) {
                    CountryCodeActivity.this.filterCodeData(key);
                } else {
                    CountryCodeActivity.this.loadData(sourceDateList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Replaces the field with fresh copies of the given list, so calling it with the field itself,
     * as the search listener does, is allowed. Sorting is skipped for an empty list, but the
     * adapter is still updated, then with an empty list.
     */
    public void loadData(List<CodeBean> sourceDateList) {
        // 根据a-z进行排序
        this.sourceDateList = filledData(sourceDateList);
        if (!Util.listIsEmpty(this.sourceDateList)) {
            Collections.sort(this.sourceDateList, pinyinComparator);
        }
        mAdapter.updateList(this.sourceDateList);
    }

    /**
     * 为RecyclerView填充数据
     */
    private List<CodeBean> filledData(List<CodeBean> date) {
        // Builds new beans instead of changing the input. An empty or null-tested input gives an
        // empty list.
        List<CodeBean> list = new ArrayList<>();

        if (!Util.listIsEmpty(date)) {
            for (int i = 0; i < date.size(); i++) {
                CodeBean sortModel = new CodeBean();
                String country = date.get(i).getCountry_us();
                // The country_cn field of each copy is filled with the English name, the same
                // value as country_us.
                sortModel.setCountry_cn(country);
                sortModel.setIso(date.get(i).getIso());
                sortModel.setCountryCode(date.get(i).getCountryCode());
                sortModel.setCountry_us(date.get(i).getCountry_us());
                // 汉字转换成拼音
                String pinyin = PinyinUtils.getPingYin(country);
                // The name must be non-empty, since substring(0, 1) throws on an empty string. For
                // "Brazil" the section is "B"; a name whose first character is not A–Z after
                // upper-casing gets "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
                list.add(sortModel);
            }
        }
        return list;
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    public void filterCodeData(String filterStr) {
        // Filters always start from the full sourceDateList, never from the previous filter's
        // result, so deleting characters widens the match again.
        List<CodeBean> filterDateList = new ArrayList<>();
        if (!TextUtils.isEmpty(filterStr) && !Util.listIsEmpty(sourceDateList)) {
            filterDateList.clear();
            for (CodeBean sortModel : sourceDateList) {
                String country = sortModel.getCountry_us();
                // A case-insensitive substring match on the English name: "ind" matches "India"
                // and "Indonesia". Matches keep the sorted order of sourceDateList.
                if (country.toLowerCase().contains(filterStr.toLowerCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // An empty result, or an empty source list, still reaches the adapter, which then shows no
        // rows.
        mAdapter.updateList(filterDateList);
    }

    /**
     * CountryRecycler item的点击事件
     */
    @Override
    public void onItemClick(View view, int position, CodeBean codeBean) {
        // Returns the values of the tapped bean; position is not used.
        String countryCode = codeBean.getCountryCode();
        String iso = codeBean.getIso();
        String countryName = codeBean.getCountry_us();
        Intent intent = new Intent();
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("iso", iso);
        intent.putExtra("countryName", countryName);
        // CountryRateActivity checks for this result code, so it must stay in step with that caller.
        setResult(PhoneBookActivity.RES_PHONE_DATA_CODE, intent);
        LogUtils.d("", "CountryCode=" + countryCode + " Iso=" + iso + " CountryName=" + countryName);
        finish();
        // Hides the keyboard left open by the search box. It runs after finish(), which only asks
        // for the activity to close, so the window is still there.
        hideSoftInput();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Two steps: the mode flags keep the keyboard hidden when the window next gets focus, and
        // the InputMethodManager call hides a keyboard that is already showing.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    //触摸侧边栏 改变RecyclerView的位置
    @Override
    public void onTouchingLetterChanged(String letter) {
        // Only the letter's first character is passed. -1 means no row has that section, and then
        // the list stays where it is.
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            // An offset of 0 puts the first row of the section at the top edge of the list.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // This click does not finish the screen itself; it marks that OnAdClose should.
                FLAG=1;
                AdManager.backShowInterstitialAd(this, Utilss.getBackInterstial(this));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a back interstitial on every resume, so one can be ready for the next back tap.
        AdManager.backLoadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialBackId3(this),Utilss.getInterstitialAdBanner(this),Utilss.getBackInterstial(this));
    }

    @Override
    public void OnAdClose() {
        if(FLAG==1){
            finish();
        }
    }

    @Override
    public void OnNativeAdClick() {
        // Each ad-click callback opens a callback URL from Utilss in a Chrome Custom Tab. The
        // reward and banner-click callbacks do nothing.
        Utilss.openChromeCustomTabUrl(this,Utilss.getNativeAdBannerCallback(this));

    }

    @Override
    public void OnInterstitialAdClick() {
        Utilss.openChromeCustomTabUrl(this,Utilss.getInterstitialAdBannerCallback(this));

    }

    @Override
    public void OnOpenAdClick() {
        Utilss.openChromeCustomTabUrl(this,Utilss.getOpenAdBannerCallback(this));

    }

    @Override
    public void OnUserReward() {

    }

    @Override
    public void OnBannerAdClick() {

    }
}
