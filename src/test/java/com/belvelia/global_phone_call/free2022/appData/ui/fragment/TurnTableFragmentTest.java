/*
 * Tests the lucky-wheel TurnTableFragment inside MainActivity. open builds the activity and clicks
 * the credits button, then polls until main_content holds a resumed TurnTableFragment, advancing
 * the main looper 100 ms per check. It keeps that fragment's view as wheel. openWheel signs up
 * first and keeps the account and the preference helper for the checks. The tests match the
 * wheel's landing angle to the prize the balance gained, and earn credits from a rewarded video.
 * They also fill the marquee through direct server posts and run into the countdown and the daily
 * spin limit.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CallSteps;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.CheckInActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.RotatePan;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The lucky wheel, reached from the dialer's credits button, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class TurnTableFragmentTest extends AppTestSupport {

    /** The slices of the wheel, in TurnTableFragment's order. */
    private static final List<Integer> SLICES = Arrays.asList(5, 10, 20, 50, 100, 2, 200, 500);

    private ActivityController<MainActivity> main;
    private PreferenceHelperImpl prefs;
    private View wheel;
    /**
     * The signed-up account, used as the inviter and as the account for the marquee request.
     */
    private LoginBean me;

    @Before
    public void openWheel() {
        me = signUp();
        prefs = App.getAppComponent().preferenceHelper();
        open();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_credits).performClick();
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms so queued fragment transactions and
            // posted callbacks get to run.
            idle(Duration.ofMillis(100));
            Fragment f = main.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
            return f instanceof TurnTableFragment && f.isResumed();
        });
        // Read again from the fragment manager once the wait has confirmed a resumed
        // TurnTableFragment there.
        wheel = main.get().getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void spinLandsOnThePrizeTheServerChoseAndShowsTheNewTotal() throws Exception {
        int before = prefs.getTotalCredits();
        wheel.findViewById(R.id.iv_go).performClick();
        // The prize is taken from the balance change, so the server's choice decides what the rest
        // of the test expects.
        waitFor(() -> prefs.getTotalCredits() != before);
        int prize = prefs.getTotalCredits() - before;
        // Five seconds of looper time let the spin finish before the angle and dialog are read.
        idle(Duration.ofSeconds(5));

        float angle = (float) field(RotatePan.class, "mAngle").get(wheel.findViewById(R.id.rotatePan));
        // Worked: slice i sits at i*45 degrees, so the wheel must stop at (360 - i*45) mod 360. A
        // 20-credit prize is index 2, giving 270, and the 5-credit slice at index 0 gives 0. The
        // 0.01 tolerance absorbs float rounding.
        assertEquals((360 - SLICES.indexOf(prize) * 45) % 360, angle % 360, 0.01);
        CreditsDialog dialog = showing(CreditsDialog.class);
        assertEquals("+" + prize + " Credits", text(dialog.findViewById(R.id.tv_credits)));
        assertEquals("Total:" + (before + prize) + " credits", text(dialog.findViewById(R.id.tv_total_credits)));
        // Collecting the prize should update the wheel's own tv_total_credits to the new balance
        // once the looper has idled.
        dialog.findViewById(R.id.tv_get_it).performClick();
        idle(Duration.ofSeconds(3));
        assertEquals(String.valueOf(before + prize), text(wheel.findViewById(R.id.tv_total_credits)));
    }

    @Test
    public void rewardedVideoEarnsCredits() {
        int before = prefs.getTotalCredits();
        wheel.findViewById(R.id.tv_watch_video).performClick();

        CreditsDialog dialog = showing(CreditsDialog.class);
        // The dialog is checked first; the stored balance is then polled because it may reach
        // before + 30 later.
        assertEquals("+30 Credits", text(dialog.findViewById(R.id.tv_credits)));
        assertEquals("Total:" + (before + 30) + " credits", text(dialog.findViewById(R.id.tv_total_credits)));
        waitFor(() -> prefs.getTotalCredits() == before + 30);
    }

    @Test
    public void marqueeShowsEachEarningOnceAndCheckInOpensAfterTheAdAndAgainWithoutIt() {
        JsonObject invited = new JsonObject();
        // The friend signs up with this account's invite code, and its two finishVideo posts add
        // more earnings before the server's marquee list is read.
        invited.addProperty("fromInviteCode", me.getInviteCode());
        JsonObject friend = post("signUp", invited).getAsJsonObject("data");
        JsonObject req = new JsonObject();
        // Copies uuid, sip and password from the friend's sign-up data into the request body.
        for (String key : new String[] {"uuid", "sip", "password"}) req.add(key, friend.get(key));
        post("finishVideo", req);
        post("finishVideo", req);
        int earnings = post("getMarquee", account(me)).getAsJsonObject("data").getAsJsonArray("list").size();
        // Reopening the activity makes the wheel load the marquee after these earnings exist.
        tearDown();
        open();
        ViewGroup marquee = wheel.findViewById(R.id.marquee_root);
        waitFor(() -> marquee.getChildCount() > 0);
        assertTrue(earnings > 1);
        // The marquee must show each earning once: as many children as the server list has
        // entries, and more than one.
        assertEquals(earnings, marquee.getChildCount());

        wheel.findViewById(R.id.tv_check_in).performClick();
        CallSteps.started(CheckInActivity.class);
        // Opening CheckInActivity on both clicks shows the screen opens both with the ad and after
        // it is used up.
        wheel.findViewById(R.id.tv_check_in).performClick();   // the ad is used up, so the screen opens at once
        CallSteps.started(CheckInActivity.class);
    }

    @Test
    public void countdownAndDailyLimitStopSpins() {
        // All but one of the day's spins are used.
        prefs.setDailyWheels(prefs.getMaxDailyWheels() - 1);
        // This spin uses the last allowed turn of the day; waiting and closing its dialog leaves
        // the countdown running.
        int before = prefs.getTotalCredits();
        wheel.findViewById(R.id.iv_go).performClick();
        waitFor(() -> prefs.getTotalCredits() != before);
        idle(Duration.ofSeconds(5));
        showing(CreditsDialog.class).findViewById(R.id.tv_get_it).performClick();
        idle(Duration.ofSeconds(1));

        // A spin during the countdown is refused with a toast.
        wheel.findViewById(R.id.iv_go).performClick();
        assertEquals("Please wait for the countdown to finish before spinning again.", ShadowToast.getTextOfLatestToast());
        // Idling one second past the wheel interval ends the countdown, so the next refusal can
        // only come from the daily limit.
        idle(Duration.ofSeconds(prefs.getWhellInterval() + 1));
        // Clearing recorded dialogs lets the final check prove that the refused spin opens none.
        ShadowDialog.reset();
        int after = prefs.getTotalCredits();
        wheel.findViewById(R.id.iv_go).performClick();
        assertEquals("All the times of the day have been used up", ShadowToast.getTextOfLatestToast());
        idle(Duration.ofSeconds(5));
        // Even after five more seconds the refused spin has changed no credits.
        assertEquals(after, prefs.getTotalCredits());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        // setAccessible lets get() read a private field such as RotatePan's mAngle.
        f.setAccessible(true);
        return f;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
