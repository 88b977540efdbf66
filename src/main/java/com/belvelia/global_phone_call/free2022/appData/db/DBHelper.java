/*
 * Contract for storing PhoneRecordBean call records: insert, fetch, list, delete and field
 * updates. Every method except insertPhoneRecord and updateConversationTime matches records by a
 * uuid, alone or with a phone or a roomId.
 */
package com.belvelia.global_phone_call.free2022.appData.db;

import java.util.List;

public interface DBHelper {
    void insertPhoneRecord(final PhoneRecordBean phoneRecordBean);

    void updateConversationTime(final String id, long callTime);

    PhoneRecordBean getFirstPhoneRecord(String uuid, String phone);

    List<PhoneRecordBean> getPhoneRecordBByPhone(String uuid, String phone);

    void deletePhoneRecordByPhone(String uuid, String phone);

    void updateFeeStatus(String uuid, String roomId, int status);

    void updateWithholding(String uuid, String roomId, int withholding);

    List<PhoneRecordBean> getAllPhoneRecord(String uuid);
}
