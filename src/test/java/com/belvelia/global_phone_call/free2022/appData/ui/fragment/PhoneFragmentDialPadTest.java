/*
 * Exercises MainActivity's dial pad and the CallRateDialog it opens. openDialer signs up, builds
 * the activity and waits for the pad's ll_one key. It then takes main_content as the root for
 * typing and lookups, and tearDown ends the activity after each test. One test traces how typed
 * digits split into country code and number, and what the dialog then shows. The other picks a
 * country from the list and checks that lowering the maximum rate makes the dialog refuse the call
 * without spending credits.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CallSteps;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CountryCodeActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;
import com.belvelia.global_phone_call.free2022.appData.widget.CallRateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Up to the rate lookup: MainActivity's dial pad and the call-rate dialog, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentDialPadTest extends AppTestSupport {

    /**
     * Both fields are replaced by openDialer before every test, so no state carries between tests.
     */
    private ActivityController<MainActivity> main;
    private View pad;

    @Before
    public void openDialer() {
        signUp();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the ll_one key ensures the dial pad is inflated before pad is read.
        waitFor(() -> main.get().findViewById(R.id.ll_one) != null);
        pad = main.get().findViewById(R.id.main_content);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void dialPadBuildsTheNumberAndTheRateDialogShowsRateBalanceAndMinutes() {
        // Typing "00" becomes a leading "+"; the following "44" is then taken as the country code,
        // moved to tv_country_code, and cleared from the number field.
        CallSteps.type(pad, "00");
        assertEquals("+", text(R.id.et_phoneNum));
        CallSteps.type(pad, "44");
        assertEquals("+44", text(R.id.tv_country_code));
        assertEquals("", text(R.id.et_phoneNum));
        CallSteps.type(pad, "20712345678");
        // Worked: 20712345678 is typed (11 digits) and one delete removes the final 8, leaving
        // 2071234567.
        pad.findViewById(R.id.iv_delete).performClick();
        assertEquals("2071234567", text(R.id.et_phoneNum));

        pad.findViewById(R.id.iv_call).performClick();
        CallRateDialog dialog = showing(CallRateDialog.class);
        assertEquals("+44 2071234567", text(dialog.mTvPhoneNum));
        // Worked: 500 credits at 10 credits per minute gives the 50 remaining minutes asserted
        // below.
        assertEquals("Call (10 credits/min)", text(dialog.findViewById(R.id.tv_call)));
        assertEquals("Credit balance :500", text(dialog.mTvCredits));
        assertEquals("Remaining :50 mins", text(dialog.mTvMin));
    }

    @Test
    public void pickedCountryIsLookedUpAndARateAboveMaxRateIsRefused() throws Exception {
        CallSteps.pickCountry(main.get(), R.id.iv_country, "Ghana");
        assertEquals("+233", text(R.id.tv_country_code));
        // The click must now launch CountryCodeActivity directly; started() checks that launch.
        main.get().findViewById(R.id.iv_country).performClick();   // its ad is used up, so the list opens again
        CallSteps.started(CountryCodeActivity.class);

        CallSteps.type(pad, "201234567");
        pad.findViewById(R.id.iv_call).performClick();
        CallRateDialog dialog = showing(CallRateDialog.class);
        assertEquals("+233 201234567", text(dialog.mTvPhoneNum));
        assertEquals("Ghana", text(dialog.mTvCountryName));
        // This 50 credits/min rate is what gets compared with the maximum set below.
        assertEquals("Call (50 credits/min)", text(dialog.findViewById(R.id.tv_call)));
        // The operator caps the rate below this destination's.
        PreferenceHelperImpl prefs = App.getAppComponent().preferenceHelper();
        // The cap is set while the dialog is already showing, so the refusal shows the limit is
        // checked when tv_call is clicked.
        prefs.setMaxRate(40);
        dialog.findViewById(R.id.tv_call).performClick();
        assertEquals("The maximum rate of 40 has been exceeded", ShadowToast.getTextOfLatestToast());
        // The balance stays at 500, so a refused call charges nothing.
        assertEquals(500, prefs.getTotalCredits());
    }

    private String text(int id) {
        // Looks the id up under the pad root rather than the whole activity.
        return text(pad.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
