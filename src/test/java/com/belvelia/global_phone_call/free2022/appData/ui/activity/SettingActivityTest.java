package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Covers SettingActivity's switches: two stored only on the device, and one that changes only
 * after the server accepts the change.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestSupport {

    /**
     * Keypad tone and sensor switches are stored and shown again; the display-number row asks the server and the
     * switch follows its answer; privacy opens WebViewActivity on the configured privacy page.
     */
    @Test
    public void togglesStoresAndFollowsTheServer() throws Exception {
        LoginBean me = signUp();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton tones = screen.findViewById(R.id.sb_tones);
        SwitchButton sensor = screen.findViewById(R.id.sb_sensor);
        // Keypad tone and sensor both start switched on for a new account.
        assertTrue(tones.isChecked() && sensor.isChecked());
        tones.performClick();
        sensor.performClick();
        assertFalse(App.getAppComponent().preferenceHelper().isKeypadTone());
        assertFalse(App.getAppComponent().preferenceHelper().isSensor());
        // A separate instance reads the switches back from preferences, showing the change was
        // stored and not only shown.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((SwitchButton) reopened.findViewById(R.id.sb_tones)).isChecked());
        assertFalse(((SwitchButton) reopened.findViewById(R.id.sb_sensor)).isChecked());

        SwitchButton number = screen.findViewById(R.id.sb_number);
        // Display-number starts off and is only switched on after the server's answer, hence the
        // wait below.
        assertFalse(number.isChecked());
        screen.findViewById(R.id.rl_num).performClick();
        waitFor(number::isChecked);
        assertEquals(1, App.getAppComponent().preferenceHelper().getIsDisplayNum());
        // The server's own record agrees with the stored flag of 1.
        assertEquals(1, post("signIn", account(me)).getAsJsonObject("data").get("isDisplayNumber").getAsInt());

        screen.findViewById(R.id.tv_privacy).performClick();
        WebViewActivity privacy = open(nextStarted());
        WebView page = privacy.findViewById(R.id.webView);
        // The privacy page is the server base url followed by the fixed path.
        assertEquals(serverUrl() + "/pages/privacy_policy", shadowOf(page).getLastLoadedUrl());
    }

    /** A refused change (here the server no longer knows the account) leaves the switch and the stored flag as they were. */
    @Test
    public void refusedDisplayNumberChangeKeepsTheSwitch() {
        signUp();
        // With a password the server does not accept for this account, the display-number request
        // is refused.
        App.getAppComponent().preferenceHelper().setPassword("wrong");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.rl_num).performClick();
        waitFor(() -> "Set fail,please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwitchButton) screen.findViewById(R.id.sb_number)).isChecked());
        // The stored flag stays at 0, matching the switch.
        assertEquals(0, App.getAppComponent().preferenceHelper().getIsDisplayNum());
    }
}
