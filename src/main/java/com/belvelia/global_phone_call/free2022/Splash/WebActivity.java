package com.belvelia.global_phone_call.free2022.Splash;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.Utilss;

/**
 * Privacy policy page, opened from Starting_Activity. Shows the stored privacy policy URL inside
 * the app.
 */
public class WebActivity extends AppCompatActivity {

    WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        web_view = findViewById(R.id.web_view);
        // Keeps links inside this WebView instead of handing them to a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(Utilss.getPrivayPolicyUrl(this));
    }
}
