/*
 * Opens the country picker with a title extra and checks its 245-entry list. A letter header
 * should appear only on the first row of each group, with Åland Islands last under "#". The side
 * bar should jump to a letter, the search box should filter, each row should show its flag, and a
 * tap should return the country. The row helper scrolls to a position that has no view holder yet,
 * so rows far down the list can still be read.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.widget.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The country picker lists code.json by letter, filters, jumps by the side bar and returns the pick. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeActivityTest extends AppTestSupport {

    @Test
    public void listsFiltersJumpsAndReturnsTheCountry() {
        Intent intent = new Intent(app, CountryCodeActivity.class).putExtra("title", "country");
        CountryCodeActivity picker = Robolectric.buildActivity(CountryCodeActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The count is taken before any search, so it is the whole list.
        assertEquals(245, list.getAdapter().getItemCount());
        assertEquals("A Afghanistan", row(list, 0));
        assertEquals("Albania", row(list, 1));
        assertEquals("# \u00c5land Islands", row(list, 244));

        SideBar bar = picker.findViewById(R.id.sideBar);
        // The bar is split into 27 equal bands, and 20.5 / 27 of its height is the middle of band
        // 20 counting from 0; that band shows "U" in the dialog and moves a U row to the top of
        // the list.
        float u = bar.getHeight() * 20.5f / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, u, 0));
        assertEquals("U", ((TextView) picker.findViewById(R.id.dialog)).getText().toString());
        // Idling lets the scroll that the touch requested finish before the first visible row is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int top = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("U U.S. Virgin Islands", row(list, top));

        // each row shows its country's flag; "do" cannot name a resource, so DO's is "dodo"
        ((EditText) picker.findViewById(R.id.et_search)).setText("Dominican");
        // The filter applies as soon as the text is set; "Dominican" leaves the Dominican Republic
        // first.
        assertEquals("D Dominican Republic", row(list, 0));
        assertEquals(R.drawable.dodo, flag(list));
        ((EditText) picker.findViewById(R.id.et_search)).setText("kingdom");
        // Lower-case "kingdom" still matches "United Kingdom", and it is the only row left.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("U United Kingdom", row(list, 0));
        assertEquals(R.drawable.gb, flag(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap finishes the picker with result code 33 and returns the code, ISO letters and
        // name as string extras.
        assertTrue(picker.isFinishing());
        assertEquals(33, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("44", picked.getStringExtra("countryCode"));
        assertEquals("GB", picked.getStringExtra("iso"));
        assertEquals("United Kingdom", picked.getStringExtra("countryName"));
    }

    private static int flag(RecyclerView list) {
        ImageView flag = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_country);
        return shadowOf(flag.getDrawable()).getCreatedFromResId();
    }

    /** The row at a position as "letter name", the letter only where a group starts; scrolls to it first. */
    private static String row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the list scrolls
        // there first; the idle then lets that layout run.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView letter = row.findViewById(R.id.tv_letter);
        // Rows inside a group have their letter hidden and read as the name alone.
        String head = letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "";
        return head + ((TextView) row.findViewById(R.id.tv_country_name)).getText();
    }
}
