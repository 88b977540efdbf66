/*
 * Makes three calls from the dial pad, two of them to the same French number, and checks the
 * history screen. The screen should group calls by number with the latest number first, open and
 * fold a row's call list, and delete a number after a confirm dialog. It should also send the
 * remaining number back to the dialer. callAndHangUp waits for each call to connect before hanging
 * up, and row idles the main looper so rows match the latest adapter data.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.ui.fragment.PhoneFragment;
import com.belvelia.global_phone_call.free2022.appData.widget.EditContactDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The call history lists each number once, newest first, expands, deletes and hands a number back. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryActivityTest extends AppTestSupport {

    @Test
    public void historyListsExpandsDeletesAndReturnsANumber() throws Exception {
        PhoneFragment dialer = CallSteps.dialer();
        // Two distinct numbers result: the French one, called last and twice, should head the list
        // with two calls in its details.
        callAndHangUp(dialer, "+44", "2071234567");
        callAndHangUp(dialer, "+33", "612345678");
        callAndHangUp(dialer, "+33", "612345678");

        dialer.getView().findViewById(R.id.iv_call_history).performClick();
        // started skips any other starts in between; the intent is kept so the history result can
        // be delivered against it at the end.
        Intent open = CallSteps.started(CallHistoryActivity.class);
        CallHistoryActivity history = open(open);
        RecyclerView list = history.findViewById(R.id.rv_call_history);
        // Two rows, not three: repeated calls to one number share a row.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("+33 612345678", text(row(list, 0), R.id.tv_phoneNum));
        assertEquals("+44 2071234567", text(row(list, 1), R.id.tv_phoneNum));

        View france = row(list, 0);
        RecyclerView calls = france.findViewById(R.id.rv_call_history_detail);
        // Opening a row shows its call list and hides the summary part rl; clicking the same row
        // again folds it back.
        france.performClick();
        assertEquals(View.VISIBLE, calls.getVisibility());
        assertEquals(View.GONE, france.findViewById(R.id.rl).getVisibility());
        assertEquals(2, calls.getAdapter().getItemCount());
        View uk = row(list, 1);
        uk.performClick();
        assertEquals(View.VISIBLE, uk.findViewById(R.id.rv_call_history_detail).getVisibility());
        france.performClick();
        assertEquals(View.GONE, calls.getVisibility());
        assertEquals(View.VISIBLE, france.findViewById(R.id.rl).getVisibility());

        france.findViewById(R.id.iv_delete).performClick();
        // The delete icon asks for confirmation in an EditContactDialog; after tv_done, the
        // database holds no record of that number for the current uuid, and the list shrinks to
        // the UK row.
        showing(EditContactDialog.class).findViewById(R.id.tv_done).performClick();
        String uuid = App.getAppComponent().preferenceHelper().getUUid();
        assertTrue(App.getAppComponent().dbHelper().getPhoneRecordBByPhone(uuid, "612345678").isEmpty());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+44 2071234567", text(row(list, 0), R.id.tv_phoneNum));

        // Tapping call finishes the history screen with a result; the test hands that result to
        // the dialer's activity, which fills in the country code and the number as separate
        // fields.
        row(list, 0).findViewById(R.id.tv_call).performClick();
        assertTrue(history.isFinishing());
        shadowOf(dialer.getActivity()).receiveResult(open, shadowOf(history).getResultCode(),
                shadowOf(history).getResultIntent());
        assertEquals("2071234567", text(dialer.getView(), R.id.et_phoneNum));
        assertEquals("+44", text(dialer.getView(), R.id.tv_country_code));
    }

    private static void callAndHangUp(PhoneFragment dialer, String countryCode, String number) throws Exception {
        ConversationActivity call = open(CallSteps.call(dialer, countryCode, number));
        waitFor(() -> call.isConnected);
        // Idles two seconds of main-looper time while connected before hanging up; awaiting
        // EndCallActivity consumes that start, so the next started search begins after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        call.findViewById(R.id.iv_hangup).performClick();
        CallSteps.started(EndCallActivity.class);
    }

    /** The row at a position once the list has laid out its latest data. */
    private static View row(RecyclerView list, int position) {
        // The idle lets pending layout run; findViewHolderForAdapterPosition gives null for a
        // position not laid out, and the next line would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
