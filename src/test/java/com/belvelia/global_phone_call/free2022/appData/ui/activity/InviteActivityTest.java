/*
 * Signs up an account, then signs a second account up directly with the server using the first
 * one's invite code. It then walks InviteActivity: the my-invites list, my rank row, the switch to
 * the ranking list, the recommended-country dialog and the share chooser. The ranking and country
 * expectations are fetched from the same server endpoints the screen reads. The UI is therefore
 * checked against the server's current answers rather than fixed lists.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.widget.RecommendCountryDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall screen qualifier gives the lists room to lay out their rows as child views; the waits
 * on getChildCount and findViewHolderForAdapterPosition depend on this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InviteActivityTest extends AppTestSupport {

    /** My invites and my ranking, the recommended countries (every one of them) and the shared invite link. */
    @Test
    public void showsInvitesRankingAndSharesTheLink() {
        LoginBean me = signUp();
        JsonObject friend = new JsonObject();
        friend.addProperty("platform", "android");
        friend.addProperty("iso", "us");
        friend.addProperty("fromInviteCode", me.getInviteCode());
        // The friend's sip from the signup response is what the invite row should show as its
        // account.
        String friendSip = post("signUp", friend).getAsJsonObject("data").get("sip").getAsString();

        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();
        RecyclerView invites = screen.findViewById(R.id.rv_my_invite);
        waitFor(() -> invites.getChildCount() == 1);
        assertEquals(friendSip, text(invites.getChildAt(0), R.id.tv_account));
        // One invite earns the inviter 3000, so the row shows +3000 and the rank row below shows 1
        // invite and 3000 in total.
        assertEquals("+3000", text(invites.getChildAt(0), R.id.tv_credits));

        View myRank = screen.findViewById(R.id.ll_rank);
        waitFor(() -> !text(myRank, R.id.tv_account).isEmpty());
        assertEquals(me.getSip(), text(myRank, R.id.tv_account));
        assertEquals("1", text(myRank, R.id.tv_count));
        assertEquals("3000", text(myRank, R.id.tv_total_credits));
        screen.findViewById(R.id.tv_change).performClick();
        RecyclerView ranking = screen.findViewById(R.id.rv_rank);
        assertEquals(View.VISIBLE, ranking.getVisibility());
        assertEquals(View.GONE, invites.getVisibility());
        // Fetched only after switching to the ranking view, so the screen has already made its own
        // request.
        JsonArray rank = post("getInviteRank", account(me)).getAsJsonArray("data");
        waitFor(() -> ranking.getChildCount() > 0);
        // The list holds one entry fewer than the server's array, while its first row matches the
        // array's first entry.
        assertEquals(rank.size() - 1, ranking.getAdapter().getItemCount());
        assertEquals(rank.get(0).getAsJsonObject().get("sip").getAsString(), text(ranking.getChildAt(0), R.id.tv_account));

        screen.findViewById(R.id.tv_invite_friends).performClick();
        RecommendCountryDialog dialog = showing(RecommendCountryDialog.class);
        JsonObject recommend = post("getInviteRecommend", account(me)).getAsJsonObject("data");
        assertCountries(recommend.getAsJsonArray("3000"), dialog.findViewById(R.id.rv));
        assertCountries(recommend.getAsJsonArray("10000"), dialog.findViewById(R.id.rv_two));

        dialog.findViewById(R.id.tv_done).performClick();
        // The done button starts a chooser that wraps the actual ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("inviteCode=" + me.getInviteCode()
                + "&pk=com.belvelia.global_phone_call.free2022"));
    }

    /**
     * Waits until the grid has exactly as many laid-out children as expected entries, because
     * findViewHolderForAdapterPosition returns null for positions not laid out. It then compares
     * each row with the entry's "en" name, in order.
     */
    private static void assertCountries(JsonArray expected, RecyclerView grid) {
        waitFor(() -> grid.getChildCount() == expected.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i).getAsJsonObject().get("en").getAsString(),
                    text(grid.findViewHolderForAdapterPosition(i).itemView, R.id.tv_country_name));
        }
    }

    /**
     * Shared by list rows and the rank row, both of which hold tv_account.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
