/*
 * Exercises DBHelperImpl, taken from App's component, on four call records: three for uuid "me"
 * with call times 1000, 3000 and 2000, and one for "other". The tests check query order and uuid
 * filtering, updates keyed by record id or by uuid and room, and deletion by uuid and phone. Each
 * test starts from the records inserted in setUp.
 */
package com.belvelia.global_phone_call.free2022.appData.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The call records of CallHistoryActivity, ConversationActivity and EndCallActivity. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperImplTest extends AppTestSupport {

    private DBHelperImpl db;

    @Before
    public void setUp() {
        db = App.getAppComponent().dbHelper();
        db.insertPhoneRecord(record("r1", "me", "100", 1000L, "room1"));
        db.insertPhoneRecord(record("r2", "me", "200", 3000L, "room2"));
        db.insertPhoneRecord(record("r3", "me", "100", 2000L, "room3"));
        db.insertPhoneRecord(record("r4", "other", "100", 4000L, "room4"));
    }

    @Test
    public void insertedRecordsComeBackAsTheUuidsOwnNewestFirst() {
        // getAllPhoneRecord sorts newest first by call time: r2 (3000), r3 (2000), r1 (1000). The
        // phone query returns r1 then r3, oldest first, for phone 100. r4 shares phone 100 but is
        // found only under "other", showing that queries filter by uuid.
        assertEquals(List.of("r2", "r3", "r1"), ids(db.getAllPhoneRecord("me")));
        assertEquals(List.of("r1", "r3"), ids(db.getPhoneRecordBByPhone("me", "100")));
        assertEquals("r4", db.getFirstPhoneRecord("other", "100").getId());
    }

    @Test
    public void updatesChangeTheStoredRecord() {
        // The conversation time is updated by record id, while fee status and withholding are
        // matched by uuid and room id; room2 belongs only to r2.
        db.updateConversationTime("r2", 65_000L);
        db.updateFeeStatus("me", "room2", 1);
        db.updateWithholding("me", "room2", 30);
        // Read back by uuid and phone 200, which only r2 has, so all three updates must have
        // landed on the same row.
        PhoneRecordBean stored = App.getAppComponent().dbHelper().getFirstPhoneRecord("me", "200");
        assertEquals(65_000L, stored.getConversationTime());
        assertEquals(1, stored.getFeeStatus());
        assertEquals(30, stored.getWithholding());
    }

    @Test
    public void deleteRemovesOnlyThatNumberOfThatUuid() {
        // Removes r1 and r3, both "me" with phone 100. r4 has the same phone under another uuid
        // and must survive.
        db.deletePhoneRecordByPhone("me", "100");
        assertEquals(List.of("r2"), ids(db.getAllPhoneRecord("me")));
        assertNull(db.getFirstPhoneRecord("me", "100"));
        assertEquals(List.of("r4"), ids(db.getAllPhoneRecord("other")));
    }

    /**
     * Sets only id, uuid, phone, call time and room id; every other field keeps the bean's
     * default.
     */
    private static PhoneRecordBean record(String id, String uuid, String phone, long callTime, String roomId) {
        PhoneRecordBean r = new PhoneRecordBean();
        r.setId(id);
        r.setUuid(uuid);
        r.setPhone(phone);
        r.setCallTime(callTime);
        r.setRoomId(roomId);
        return r;
    }

    /**
     * Keeps the query's order so the list assertions also check sorting.
     */
    private static List<String> ids(List<PhoneRecordBean> records) {
        List<String> ids = new ArrayList<>();
        for (PhoneRecordBean r : records) {
            ids.add(r.getId());
        }
        return ids;
    }
}
