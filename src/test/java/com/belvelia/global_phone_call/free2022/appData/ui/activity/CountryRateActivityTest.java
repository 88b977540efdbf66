/*
 * Signs up, opens the rates screen, waits for twenty rows and checks two of them. It then picks a
 * country through CallSteps.pickCountry and waits for the list to shrink to that country's single
 * row, with the name column header showing "Country".
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The rates screen shows the server's top rates, then the rates of a country picked in the country list. */
@RunWith(RobolectricTestRunner.class)
public class CountryRateActivityTest extends AppTestSupport {

    @Test
    public void showsTopRatesThenThePickedCountrysRates() throws Exception {
        signUp();
        CountryRateActivity rates = Robolectric.buildActivity(CountryRateActivity.class).setup().get();
        RecyclerView list = rates.findViewById(R.id.rv_rate);
        // The top rates arrive after setup, so the test polls for twenty items before reading
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("United States 5", row(list, 0));
        assertEquals("United Kingdom 10", row(list, 2));

        // pickCountry searches "Ascension", taps the single match and hands the picker's result
        // back to this screen.
        CallSteps.pickCountry(rates, R.id.iv_world, "Ascension");

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Ascension Island 50", row(list, 0));
        assertEquals("Country", ((TextView) rates.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A rate row as "country rate". */
    private static String row(RecyclerView list, int position) {
        // The idle lets pending layout run, so the row at the position has a view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_rate)).getText();
    }
}
