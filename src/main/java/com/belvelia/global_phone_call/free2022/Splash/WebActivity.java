package com.belvelia.global_phone_call.free2022.Splash;

import com.belvelia.global_phone_call.free2022.appData.ui.activity.WebViewActivity;

/**
 * Privacy policy page, opened from Starting_Activity: the same page as WebViewActivity.
 */
public class WebActivity extends WebViewActivity {
}
