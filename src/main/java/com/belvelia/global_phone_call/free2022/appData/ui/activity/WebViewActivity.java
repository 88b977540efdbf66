package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.base.SimpleActivity;

/**
 * Shows the privacy policy page, from the URL in the stored remote config, inside the app.
 */
public class WebViewActivity extends SimpleActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initEventAndData() {
        ImageView ivBack = findViewById(R.id.iv_back);
        WebView webView = findViewById(R.id.webView);
        ivBack.setOnClickListener(v -> finish());
        // Links the page opens stay in this view instead of going to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Utilss.getPrivayPolicyUrl(this));
    }
}
