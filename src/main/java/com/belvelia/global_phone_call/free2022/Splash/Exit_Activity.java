/*
 * Exit confirmation screen that shows a banner and a native ad and moves on only once an
 * interstitial closes. Yes, No and the back key each record which one was pressed in FLAG and then
 * ask AdManager to show an interstitial. OnAdClose, the GoogleAdListener callback, reads FLAG to
 * pick Thank_you_activity or StartPage and then finishes this screen. onResume preloads both the
 * regular and the back interstitial, so both are ready for the buttons and the back key.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.GoogleAdListener;
import com.belvelia.global_phone_call.free2022.ad.Utilss;

public class Exit_Activity extends AppCompatActivity implements GoogleAdListener {

    LinearLayout lin_banner,lin_native_ad;

    Button btn_no,btn_yes;
    /**
     * Records which action asked for the pending interstitial: 0 is none yet, 1 is Yes, 2 is No
     * and 3 is the back key. OnAdClose does nothing while it is still 0.
     */
    int FLAG=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        lin_banner = findViewById(R.id.lin_banner);
        lin_native_ad =findViewById(R.id.lin_native_ad);

        AdManager.loadBanner(this, Utilss.getAdmobBannerId2(this), lin_banner);
        AdManager.loadGoogleNativeAd(this, Utilss.getAdmobNativeId3(this), Utilss.getNativeAdBanner(this), lin_native_ad, true);



        btn_no=findViewById(R.id.btn_no);
        btn_yes=findViewById(R.id.btn_yes);


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the ad is requested, so that OnAdClose sees Yes when the ad closes
                // and opens Thank_you_activity.
                FLAG=1;
                AdManager.showInterstitialAd(Exit_Activity.this, Utilss.getInterstial(Exit_Activity.this), Utilss.getBackupInterstial(Exit_Activity.this));

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No sends the user back to StartPage instead of the thank-you screen.
                FLAG=2;
                AdManager.showInterstitialAd(Exit_Activity.this, Utilss.getInterstial(Exit_Activity.this), Utilss.getBackupInterstial(Exit_Activity.this));

            }
        });




    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen starts fresh loads. The back
        // interstitial uses its own ad id and its own enable flag.
        AdManager.loadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialId3(this), Utilss.getInterstitialAdBanner(this), Utilss.getInterstial(this));
        AdManager.backLoadGoogleInterstitialAds(this, Utilss.getAdmobInterstitialBackId6(this), Utilss.getInterstitialAdBanner(this), Utilss.getBackInterstial(this));

    }

    @Override
    public void OnAdClose() {

        // Any other value, including the initial 0, leaves the screen open.
        if(FLAG==1){

            startActivity(new Intent(getApplicationContext(), Thank_you_activity.class));
            finish();
        }
        else if(FLAG==2){


            startActivity(new Intent(getApplicationContext(), StartPage.class));
            finish();
        }
        else if (FLAG==3){

            startActivity(new Intent(getApplicationContext(), Thank_you_activity.class));
            finish();
        }
    }

    @Override
    public void OnUserReward() {

    }

    @Override
    public void OnNativeAdClick() {
        // Ad clicks open the matching callback URL from the stored config in a custom tab. Banner
        // clicks and rewards are ignored here.
        Utilss.openChromeCustomTabUrl(this, Utilss.getNativeAdBannerCallback(this));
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
    public void OnBannerAdClick() {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen is left only through OnAdClose. The back
        // interstitial's close is routed like Yes.
        FLAG = 3;
        AdManager.backShowInterstitialAd(this, Utilss.getBackInterstial(this));
    }
}
