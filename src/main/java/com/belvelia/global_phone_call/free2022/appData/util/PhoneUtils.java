/*
 * Queries the contacts provider's phone-number table for display name and number, and copies each
 * row into a PhoneBean. A contact with two numbers therefore gives two beans, in the provider's
 * default order.
 */
package com.belvelia.global_phone_call.free2022.appData.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.belvelia.global_phone_call.free2022.appData.model.bean.PhoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's contacts; needs the READ_CONTACTS permission.
 */
public class PhoneUtils {

    private Context mContext;

    public PhoneUtils(Context context) {
        mContext = context;
    }

    /**
     * One PhoneBean (name and number) per phone number of the contacts; empty when none can be
     * read.
     */
    public List<PhoneBean> getPhone() {
        List<PhoneBean> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor. A failure such as a missing permission is logged,
        // and the beans read so far are returned.
        try (Cursor cursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PhoneBean bean = new PhoneBean();
                    // Indexes 0 and 1 follow the order of the projection.
                    bean.setName(cursor.getString(0));
                    bean.setTelPhone(cursor.getString(1));
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            LogUtils.d("PhoneUtils", "getPhone failed: " + e);
        }
        return list;
    }
}
