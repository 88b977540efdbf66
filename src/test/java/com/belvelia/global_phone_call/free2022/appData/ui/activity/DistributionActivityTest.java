/*
 * Fills a referral pool through direct server calls: two friends sign up with my invite code, and
 * each makes thirteen earning calls. The screen should then show the pool and the plan's two
 * levels. A claim should add 90 credits and empty the pool, and a second claim should be refused.
 * The shares list on a second screen should page 10 rows at a time until it ends at 26. pull
 * imitates a released pull-down through the layout's listener, and the text helpers read a
 * TextView by id under a view or an activity's window.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Tests run in a fixed 411 by 891 dp window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DistributionActivityTest extends AppTestSupport {

    /**
     * The pool my two friends' earnings filled (13 shares of 10% each, 90 credits) and the plan's levels; claiming
     * draws the pool; "More" lists the shares page by page (10, 20, 26) until the last page.
     */
    @Test
    public void showsThePoolClaimsItAndPagesTheShares() throws Exception {
        LoginBean me = signUp();
        // Each friend makes 13 earning calls, so the shares list below ends at 26 rows, 13 times
        // 2.
        friendEarns(me.getInviteCode());
        friendEarns(me.getInviteCode());

        ActivityController<DistributionActivity> controller = Robolectric.buildActivity(DistributionActivity.class).setup();
        DistributionActivity screen = controller.get();
        RecyclerView shares = screen.findViewById(R.id.rv_my_invite);
        // The first page of shares loads after setup with 10 rows, so the count is polled.
        waitFor(() -> shares.getAdapter().getItemCount() == 10);
        assertEquals("9", text(screen, R.id.tv_credits_s));
        assertEquals("0", text(screen, R.id.tv_credits_g));
        // ll_click opens the plan's level list, which should hold two levels at 10% and 5%.
        screen.findViewById(R.id.ll_click).performClick();
        RecyclerView levels = screen.findViewById(R.id.rv_level);
        waitFor(() -> levels.getChildCount() == 2);
        assertEquals("Level 1", text(levels.getChildAt(0), R.id.tv_level));
        assertEquals("10%", text(levels.getChildAt(0), R.id.tv_rate));
        assertEquals("5%", text(levels.getChildAt(1), R.id.tv_rate));

        screen.findViewById(R.id.tv_get_rewards).performClick();
        CreditsDialog dialog = showing(CreditsDialog.class);
        // The dialog is read through its own window's decor view, as it sits outside the screen's
        // hierarchy.
        assertEquals("+90 Credits", text(dialog.getWindow().getDecorView(), R.id.tv_credits));
        dialog.findViewById(R.id.tv_get_it).performClick();
        assertEquals("0", text(screen, R.id.tv_credits_s));
        // A fresh signIn reads the server's own total, which must include the 90 just claimed.
        assertEquals(500 + 2 * 1000 + 90, post("signIn", account(me)).getAsJsonObject("data").get("totalPoints").getAsInt());
        screen.findViewById(R.id.tv_get_rewards).performClick();
        assertEquals("You don't have a reward at present. You can get it by inviting friends", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_invite_more).performClick();
        // nextStarted takes the start that tv_invite_more just triggered.
        DistriCreditsActivity more = open(nextStarted());
        RecyclerView list = more.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Each pull adds a page of up to 10 rows, giving 10, 20 and then 26; a third pull finds
        // nothing, toasts and leaves 26.
        pull(more);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        pull(more);
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        pull(more);
        assertEquals("No more data", ShadowToast.getTextOfLatestToast());
        assertEquals(26, list.getAdapter().getItemCount());
        // The distribution screen is taken through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    /** A friend who signed up with my invite code earns 45 credits in 13 steps, each giving my pool a 10% share. */
    private static void friendEarns(String inviteCode) {
        JsonObject signUp = new JsonObject();
        // The friend signs up with a country and my invite code; the returned uuid, sip and
        // password are copied into every later request.
        signUp.addProperty("iso", "IN");
        signUp.addProperty("fromInviteCode", inviteCode);
        JsonObject friend = post("signUp", signUp).getAsJsonObject("data");
        JsonObject req = new JsonObject();
        for (String key : new String[] {"uuid", "sip", "password"}) req.add(key, friend.get(key));
        // Per friend: a check-in and a video finish for each of the five slot hours (10 calls),
        // two extra bonuses and one daily check-in, 13 in all.
        for (String hour : new String[] {"0", "4", "12", "16", "20"}) {
            req.addProperty("hour", hour);
            post("checkIn", req);
            post("finishVideo", req);
        }
        for (String type : new String[] {"click5", "click10"}) {
            req.addProperty("type", type);
            post("extraBonus", req);
        }
        req.addProperty("day", "1");
        post("newUserDailyCheckIn", req);
    }

    /** What a pull-down does once it is released far enough: the layout calls its refresh listener. */
    private static void pull(DistriCreditsActivity screen) throws Exception {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh);
        // mListener is the layout's private refresh listener; it is read by reflection and called
        // the way a released pull would call it, with the spinner turned on first.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Idling runs the main-looper work the refresh queued before the caller checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searching from the window's decor view finds the id anywhere in the activity's hierarchy.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
