/*
 * Registers an in-memory Contacts provider under the contacts authority and inserts three phone
 * rows through the content resolver. It then opens PhoneBookActivity and reads the list back as
 * "letter name" strings. The test filters by digits of a number and by part of a name, then clicks
 * a row and checks the result intent. In that intent the picked number is split into country code,
 * iso and country name.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The phone book lists the device's contacts by letter, filters them and hands back the picked number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest extends AppTestSupport {

    @Test
    public void listsFiltersAndReturnsThePickedContact() {
        // Granted before the activity opens, since it reads the contacts while being set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering the provider before inserting makes every insert and query from the activity
        // go to Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        addContact("zoe", "+447700900123");
        addContact("1st Aid", "112");
        addContact("Bob", "020 7946 0018");

        PhoneBookActivity book = Robolectric.buildActivity(PhoneBookActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // Names are grouped by upper-case first letter, so lower-case "zoe" falls under Z. "1st
        // Aid" starts with a digit and goes under #, after the letter groups.
        assertEquals(Arrays.asList("B Bob", "Z zoe", "# 1st Aid"), rows(list));

        ((EditText) book.findViewById(R.id.et_search)).setText("79460");
        // Bob's stored number is "020 7946 0018", so "79460" only matches once the spaces are left
        // out.
        assertEquals(Arrays.asList("B Bob"), rows(list));
        ((EditText) book.findViewById(R.id.et_search)).setText("zo");
        assertEquals(Arrays.asList("Z zoe"), rows(list));

        // After the name filter the first row is zoe, whose "+447700900123" splits into code 44
        // and number 7700900123, with GB and United Kingdom.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(book.isFinishing());
        assertEquals(PhoneBookActivity.RES_PHONE_DATA_CODE, shadowOf(book).getResultCode());
        Intent picked = shadowOf(book).getResultIntent();
        assertEquals("7700900123", picked.getStringExtra("phone"));
        assertEquals("44", picked.getStringExtra("countryCode"));
        assertEquals("GB", picked.getStringExtra("iso"));
        assertEquals("United Kingdom", picked.getStringExtra("countryName"));
    }

    /**
     * Only display name and number are stored; any other column the activity queries comes back
     * null.
     */
    private static void addContact(String name, String number) {
        ContentValues row = new ContentValues();
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, row);
    }

    /** Each shown row as "letter name", the letter only where a group starts. */
    private static List<String> rows(RecyclerView list) {
        // Lets posted work such as the list refresh after a search change run before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for positions not laid out, so every
            // item must fit on screen.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView letter = row.findViewById(R.id.tv_letter);
            String head = letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "";
            rows.add(head + ((TextView) row.findViewById(R.id.tv_name)).getText());
        }
        return rows;
    }

    /** The contacts provider of the device, holding the phone rows inserted into it. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows kept in insertion order, which is the order every query returns them in.
         */
        private final List<ContentValues> phones = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            phones.add(values);
            // The returned uri ends with the row's 1-based position in the list.
            return Uri.withAppendedPath(uri, String.valueOf(phones.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored; every stored row is returned with
            // the requested columns, in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues phone : phones) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Columns the row was inserted without come back as null.
                    row[i] = phone.get(projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the single phone item type.
            return Phone.CONTENT_ITEM_TYPE;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed, and the call reports zero rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is changed, and the call reports zero rows affected.
            return 0;
        }
    }
}
