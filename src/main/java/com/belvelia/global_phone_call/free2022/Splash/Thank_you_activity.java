/*
 * Closing screen that shows a native ad from the fourth native ad id and offers one way out: Back
 * and the OK button both call finishAffinity, which finishes this activity and those below it in
 * the task with the same affinity, then call finish.
 */
package com.belvelia.global_phone_call.free2022.Splash;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.AdManager;
import com.belvelia.global_phone_call.free2022.ad.Utilss;

public class Thank_you_activity extends AppCompatActivity {
    LinearLayout lin_native_ad;

    @Override
    public void onBackPressed() {
        finishAffinity();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thankyou_activity);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        lin_native_ad = findViewById(R.id.lin_native_ad);

        // The lin_native_ad lookup must come first, since it is the container this native ad
        // fills.
        AdManager.loadGoogleNativeAd(this, Utilss.getAdmobNativeId4(this), Utilss.getNativeAdBanner(this), lin_native_ad, true);

        findViewById(R.id.exit_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
                finish();
            }
        });
    }
}
