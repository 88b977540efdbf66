/*
 * Checks the daily check-in screen against the device's current hour. The screen should show five
 * slots worth 10 credits each, coloured as past, current or upcoming. One check-in should raise
 * the 500 total to 510 and mark the slot, and a second try should be refused. A second test shows
 * that the mark survives a new screen on the same day and is cleared once the stored date is moved
 * back a day. FROM and TO hold each slot's hours, and the helpers read rows the way the assertions
 * need.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.widget.CreditsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/**
 * Both tests run in a 411 by 891 dp window, so width checks such as the legend's right edge are
 * made against that size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CheckInActivityTest extends AppTestSupport {

    /**
     * Hours are inclusive at both ends, and slot i covers FROM[i]:00 to TO[i]:59; together the
     * five slots cover 0 to 23 with no gap.
     */
    private static final int[] FROM = {0, 4, 12, 16, 20};
    private static final int[] TO = {3, 11, 15, 19, 23};

    @Before
    public void account() {
        // Each test starts from a freshly signed-up account, so the total begins at the 500
        // asserted below.
        signUp();
    }

    /** The five slots with their states and credits, one check-in of the current slot, a second one refused. */
    @Test
    public void checksInTheCurrentSlotOnce() {
        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // The hour comes from the real clock, so the expected colours depend on when the test
        // runs. At 13:00, for example, slot 2 (12 to 15) is current, slots 0 and 1 are past
        // because 3 and 11 are below 13, and slots 3 and 4 are upcoming.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int current = currentSlot(hour);
        RecyclerView slots = screen.findViewById(R.id.rv_checkIn);
        waitFor(() -> slots.getChildCount() == 5);
        for (int i = 0; i < 5; i++) {
            assertEquals(FROM[i] + ":00 - " + TO[i] + ":59", text(slots, i, R.id.tv_num));
            assertEquals("10", text(slots, i, R.id.tv_credits));
            // A slot is gray once its last hour is below the current hour, yellow if it holds the
            // current hour, and blue otherwise; because TO of the current slot is never below the
            // hour, it is never gray.
            assertEquals(TO[i] < hour ? R.drawable.shape_oval_gray : i == current ? R.drawable.shape_oval_yellow
                    : R.drawable.shape_oval_blue, background(slots, i));
        }
        RecyclerView legend = screen.findViewById(R.id.rv_type);
        waitFor(() -> legend.getChildCount() == 4);
        TextView notYet = legend.getChildAt(3).findViewById(R.id.tv_status);
        assertEquals("Not yet", notYet.getText().toString());
        // The fourth legend entry, "Not yet", must end inside the list's padded width rather than
        // run off the right edge.
        assertTrue(legend.getChildAt(3).getRight() <= legend.getWidth() - legend.getPaddingRight());
        // Two seconds of looper time pass before the total is read, so the loaded value is shown.
        idleFor(2);
        assertEquals("500", ((TextView) screen.findViewById(R.id.tv_total_credits)).getText().toString());

        screen.findViewById(R.id.btn_check_in).performClick();
        CreditsDialog dialog = showing(CreditsDialog.class);
        assertEquals("+10 Credits", ((TextView) dialog.findViewById(R.id.tv_credits)).getText().toString());
        assertEquals("Total:510 credits", ((TextView) dialog.findViewById(R.id.tv_total_credits)).getText().toString());
        dialog.findViewById(R.id.tv_get_it).performClick();
        idleFor(2);
        assertEquals("510", ((TextView) screen.findViewById(R.id.tv_total_credits)).getText().toString());
        // After the claim, the current slot turns purple, the checked look.
        assertEquals(R.drawable.shape_oval_purple, background(slots, current));

        screen.findViewById(R.id.btn_check_in).performClick();
        // A repeat in the same slot only toasts; the stored total stays at 510.
        assertEquals("Current time cannot be checked in", ShadowToast.getTextOfLatestToast());
        assertEquals(510, App.getAppComponent().preferenceHelper().getTotalCredits());
    }

    /** The checked slot is stored: a new screen the same day shows it checked and sends nothing; a new day clears it. */
    @Test
    public void checkedSlotLastsTheDay() {
        CheckInActivity first = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        first.findViewById(R.id.btn_check_in).performClick();
        showing(CreditsDialog.class);
        int current = currentSlot(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

        CheckInActivity again = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        RecyclerView slots = again.findViewById(R.id.rv_checkIn);
        waitFor(() -> slots.getChildCount() == 5);
        assertEquals(R.drawable.shape_oval_purple, background(slots, current));
        again.findViewById(R.id.btn_check_in).performClick();
        assertEquals("Current time cannot be checked in", ShadowToast.getTextOfLatestToast());

        // Moving the cached date back 24 hours makes the next screen treat today as a new day: the
        // current slot is yellow again and the stored sign list is empty.
        App.getAppComponent().preferenceHelper().setDateCache(System.currentTimeMillis() - 24 * 3600_000L);
        CheckInActivity nextDay = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        RecyclerView nextSlots = nextDay.findViewById(R.id.rv_checkIn);
        waitFor(() -> nextSlots.getChildCount() == 5);
        assertEquals(R.drawable.shape_oval_yellow, background(nextSlots, current));
        assertTrue(App.getAppComponent().preferenceHelper().getSignList().isEmpty());
    }

    private static int currentSlot(int hour) {
        for (int i = 0; i < 5; i++) {
            if (FROM[i] <= hour && hour <= TO[i]) return i;
        }
        // Unreachable while the slots cover 0 to 23; it only fires if an edit to FROM or TO leaves
        // a gap.
        throw new AssertionError("no slot for hour " + hour);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static int background(RecyclerView list, int position) {
        // Waits until no layout is pending, so the holder exists and shows its latest bind; the
        // background is identified by the resource it was created from.
        waitFor(() -> !list.isLayoutRequested());
        return shadowOf(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item)
                .getBackground()).getCreatedFromResId();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
