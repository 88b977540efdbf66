/*
 * Home screen that shows a native ad, three optional small image buttons and rows that open URLs
 * in a custom tab, show RateUsUtil's dialog or move on to MainActivity. onCreate binds the views
 * and wires the click handlers. onResume refreshes the rate row and requests both interstitials
 * again. The start button and Back each store a target in FLAG before asking AdManager to show an
 * interstitial. OnAdClose, the GoogleAdListener callback, then reads FLAG to pick the next screen,
 * so FLAG must be set before the ad is shown; the other ad-click callbacks open their matching
 * callback URLs in a custom tab.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.belvelia.global_phone_call.free2022.Glob;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.RateUsUtil;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;

public class StartPage extends AppCompatActivity implements GoogleAdListener {

    LinearLayout lin_native_ad;
    LinearLayout iv_native_ads;
    TextView iv_start_btn;
    RelativeLayout rel_play_privacy;
    RelativeLayout rel_play_Rate;
    RelativeLayout rel_play_game;
    RelativeLayout rel_play_win;
    RelativeLayout rel_play_Earn;
    ImageView btn_play_game;
    ImageView btn_play_win;
    ImageView btn_play_Earn;
    TextView tv_play_game;
    TextView tv_play_win;
    TextView tv_play_Earn;
    /**
     * Pending navigation target read by OnAdClose: 0 means none, 1 MainActivity, 2 Exit_Activity.
     * It starts at 0, so an ad that closes before any tap navigates nowhere.
     */
    int FLAG = 0;
    Context context;
    AppCompatButton iv_share_btn, iv_rate_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        // Kept as a field because the anonymous click listeners and onResume use it to reach this
        // activity.
        context = StartPage.this;

        lin_native_ad = findViewById(R.id.lin_native_ad);
        // Fills lin_native_ad with the first native ad id, so the container lookup on the previous
        // line must come first or a null container would be passed.
        AdManager.loadGoogleNativeAd(this, Utilss.getAdmobNativeId1(this), Utilss.getNativeAdBanner(this), lin_native_ad, true);

        iv_start_btn = findViewById(R.id.iv_start_btn);

        rel_play_privacy = findViewById(R.id.rel_play_privacy);
        rel_play_Rate = findViewById(R.id.rel_play_Rate);
        rel_play_game = findViewById(R.id.rel_play_game);
        rel_play_win = findViewById(R.id.rel_play_win);
        rel_play_Earn = findViewById(R.id.rel_play_Earn);

        btn_play_game = findViewById(R.id.btn_play_game);
        btn_play_win = findViewById(R.id.btn_play_win);
        btn_play_Earn = findViewById(R.id.btn_play_Earn);

        tv_play_game = findViewById(R.id.tv_play_game);
        tv_play_win = findViewById(R.id.tv_play_win);
        tv_play_Earn = findViewById(R.id.tv_play_Earn);

        // The three small image buttons are shown or removed together according to
        // Utilss.getSmallAdButton; GONE also frees their layout space.
        if (Utilss.getSmallAdButton(context)) {
            btn_play_game.setVisibility(View.VISIBLE);
            btn_play_Earn.setVisibility(View.VISIBLE);
            btn_play_win.setVisibility(View.VISIBLE);
        } else {
            btn_play_game.setVisibility(View.GONE);
            btn_play_win.setVisibility(View.GONE);
            btn_play_Earn.setVisibility(View.GONE);
        }

        iv_start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the ad call so OnAdClose sees 1 and opens MainActivity when the
                // interstitial closes.
                FLAG = 1;
                AdManager.showInterstitialAd(StartPage.this, Utilss.getInterstial(StartPage.this), Utilss.getBackupInterstial(StartPage.this));
            }
        });


        // Each text row opens its own URL from Utilss in a custom tab: game, win and earn map to
        // the first, second and third custom tab URL.
        tv_play_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilss.openChromeCustomTabUrl(context,
                        Utilss.getCustomTabUrl1(context));
            }
        });

        tv_play_win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilss.openChromeCustomTabUrl(context,
                        Utilss.getCustomTabUrl2(context));
            }
        });

        tv_play_Earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilss.openChromeCustomTabUrl(context,
                        Utilss.getCustomTabUrl3(context));
            }
        });

        rel_play_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilss.openChromeCustomTabUrl(context,
                        Utilss.getPrivayPolicyUrl(context));
            }
        });

        rel_play_Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateUsUtil.showTaskDialog(context);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity is not closed here; FLAG 2 makes OnAdClose
        // open Exit_Activity once the back interstitial closes.
        FLAG = 2;
        AdManager.backShowInterstitialAd(this, Utilss.getBackInterstial(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the row hides whenever RateUsUtil reports 1 and shows for
        // any other value.
        if (RateUsUtil.getRate(context) == 1) {
            rel_play_Rate.setVisibility(View.GONE);
        } else {
            rel_play_Rate.setVisibility(View.VISIBLE);
        }
        // Requests the front and back interstitials again on each resume, using the first set of
        // interstitial ad unit ids.
        AdManager.loadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialId1(this), Utilss.getInterstitialAdBanner(this), Utilss.getInterstial(this));
        AdManager.backLoadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialBackId1(this), Utilss.getInterstitialAdBanner(this), Utilss.getBackInterstial(this));
    }

    @Override
    public void OnAdClose() {
        if (FLAG == 1) {
            // Passes the current Glob.mPoints as the points extra, then finishes so Back from
            // MainActivity does not return here.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("points", Glob.mPoints);
            startActivity(intent);
            finish();
        } else if (FLAG == 2) {
            // Exit_Activity starts on top without finishing this one, so this screen stays below
            // it in the task.
            startActivity(new Intent(this, Exit_Activity.class));
        }
    }

    @Override
    public void OnNativeAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getNativeAdBannerCallback(this));
    }

    @Override
    public void OnBannerAdClick() {

    }

    @Override
    public void OnInterstitialAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getInterstitialAdBannerCallback(this));
    }

    @Override
    public void OnOpenAdClick() {
        Utilss.openChromeCustomTabUrl(this, Utilss.getOpenAdBannerCallback(this));
    }

    @Override
    public void OnUserReward() {

    }
}
