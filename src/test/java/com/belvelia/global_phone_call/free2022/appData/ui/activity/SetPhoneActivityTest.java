/*
 * Drives SetPhoneActivity the way the app reaches it: from SetPhoneTipsActivity's button, or
 * directly. It checks what is sent to the server with "setPhone" and how the server's answer
 * changes the screen. Phone numbers are built from the account's sip, so each run binds a number
 * no earlier run has used.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The country is picked through CallSteps, which goes through CountryCodeActivity as the real
 * screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPhoneActivityTest extends AppTestSupport {

    /**
     * From SetPhoneTipsActivity's "Set now", the number is bound with the country picked in CountryCodeActivity
     * (its calling code and iso), then MainActivity starts and both screens close.
     */
    @Test
    public void bindsTheNumberWithThePickedCountry() throws Exception {
        LoginBean me = signUp();
        SetPhoneTipsActivity tips = Robolectric.buildActivity(SetPhoneTipsActivity.class).setup().get();
        tips.findViewById(R.id.tv_set_now).performClick();
        // Opens the SetPhoneActivity intent that the tips screen started.
        SetPhoneActivity screen = open(nextStarted());

        CallSteps.pickCountry(screen, R.id.tv_choose, "United Kingdom");
        assertEquals("United Kingdom", ((TextView) screen.findViewById(R.id.tv_country_name)).getText().toString());

        // Prefixing the account's sip keeps the number unique to this account.
        String number = "7" + me.getSip();
        ((EditText) screen.findViewById(R.id.et_phoneNum)).setText(number);
        screen.findViewById(R.id.tv_done).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing() && tips.isFinishing());
        List<JsonObject> sent = sent("setPhone");
        JsonObject bound = sent.get(sent.size() - 1);
        // The bound phone is the calling code followed by the typed number, for example "44" + "7"
        // + sip.
        assertEquals("44" + number, bound.get("phone").getAsString());
        assertEquals("GB", bound.get("iso").getAsString());
        assertEquals("44", bound.get("prefix").getAsString());
        // A fresh signIn shows what the server actually stored, not just what the app sent.
        JsonObject login = post("signIn", account(me)).getAsJsonObject("data");
        assertEquals("44" + number, login.get("phone").getAsString());
        // the bonus that SetPhoneTipsActivity promises
        assertEquals(me.getTotalPoints() + 1000, login.get("totalPoints").getAsInt());
    }

    /** A number the server refuses (bound to another account) shows its message and keeps the screen open. */
    @Test
    public void refusedNumberKeepsTheScreen() {
        LoginBean other = signUp();
        SetPhoneActivity first = Robolectric.buildActivity(SetPhoneActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_phoneNum)).setText("5" + other.getSip());
        first.findViewById(R.id.tv_done).performClick();
        // Consumes the MainActivity start from the first binding, so it is not mistaken for a
        // later start.
        nextStarted();

        // A second account now tries the number the first account has already bound.
        signUp();
        SetPhoneActivity screen = Robolectric.buildActivity(SetPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phoneNum)).setText("5" + other.getSip());
        screen.findViewById(R.id.tv_done).performClick();
        waitFor(() -> "This number is already bound to another account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
