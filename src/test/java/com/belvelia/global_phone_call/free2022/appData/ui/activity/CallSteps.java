package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static com.belvelia.global_phone_call.free2022.AppTestSupport.nextStarted;
import static com.belvelia.global_phone_call.free2022.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.PhoneFragment;
import com.belvelia.global_phone_call.free2022.appData.widget.CallRateDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by the call-screen tests: sign-up, the dial pad, the country pick and the confirm dialog. */
public final class CallSteps {

    private CallSteps() {
    }

    /** The intent of the next started activity of this class; others started before it are skipped. */
    public static Intent started(Class<?> type) {
        while (true) {
            Intent next = nextStarted();
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
    }

    /** Grants the permissions the call screens ask for, signs up a new account and opens MainActivity's dial pad. */
    public static PhoneFragment dialer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.RECORD_AUDIO);
        AppTestSupport.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment[] phone = new PhoneFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhoneFragment && f.getView() != null) phone[0] = (PhoneFragment) f;
            }
            return phone[0] != null;
        });
        return phone[0];
    }

    /** Types on the pad: a country code "+NN" (long-press 0 for "+") and then the number's digits. */
    public static void dial(PhoneFragment phone, String countryCode, String number) {
        phone.getView().findViewById(R.id.tv_zero).performLongClick();
        type(phone.getView(), countryCode.substring(1) + number);
    }

    /** Presses the pad's keys for these digits. */
    public static void type(View pad, String digits) {
        for (char c : digits.toCharArray()) {
            pad.findViewById(KEYS[c - '0']).performClick();
        }
    }

    private static final int[] KEYS = {R.id.tv_zero, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four,
            R.id.ll_five, R.id.ll_six, R.id.ll_seven, R.id.ll_eight, R.id.ll_nine};

    /** Presses a screen's country button, searches the opened CountryCodeActivity and hands its one match back. */
    public static void pickCountry(Activity screen, int button, String search) throws ClassNotFoundException {
        screen.findViewById(button).performClick();
        Intent pick = started(CountryCodeActivity.class);
        CountryCodeActivity countries = AppTestSupport.open(pick);
        ((EditText) countries.findViewById(R.id.et_search)).setText(search);
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(countries).getResultCode(),
                shadowOf(countries).getResultIntent());
    }

    /** When Call in a rate dialog was last pressed, in wall-clock time as the app reads it. */
    private static long lastConfirm;

    /**
     * Presses call, waits for the rate dialog and returns it. PhoneFragment ignores a press within 1 s of its last
     * rate lookup and a confirm within 1 s of the last one (Util.isFastDoubleClick), both by the wall clock, which
     * Robolectric does not fake for the app's classes; so the press waits until 1 s has passed since the last confirm.
     */
    public static CallRateDialog rateDialog(PhoneFragment phone) {
        long wait = lastConfirm + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        phone.getView().findViewById(R.id.iv_call).performClick();
        return AppTestSupport.showing(CallRateDialog.class);
    }

    /** Presses call, then Call in the rate dialog. */
    public static void confirmRate(PhoneFragment phone) {
        rateDialog(phone).findViewById(R.id.tv_call).performClick();
        lastConfirm = System.currentTimeMillis();
    }

    /** Dials and confirms a call, and returns the intent that opens the call screen. */
    public static Intent call(PhoneFragment phone, String countryCode, String number) {
        dial(phone, countryCode, number);
        confirmRate(phone);
        return started(ConversationActivity.class);
    }
}
