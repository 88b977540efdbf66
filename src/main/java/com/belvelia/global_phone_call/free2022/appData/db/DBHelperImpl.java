/*
 * Realm-backed store for call records. The constructor opens one Realm on the calling thread, and
 * every query and write goes through that instance, so this object and the beans it returns belong
 * to that thread. Each update first looks up its target, then makes the change between
 * beginTransaction and commitTransaction, as Realm requires for any change to a managed object.
 * Lists come back as live RealmResults.
 */
package com.belvelia.global_phone_call.free2022.appData.db;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class DBHelperImpl implements DBHelper {

    public Realm mRealm;

    public DBHelperImpl() {
        // Each construction opens its own Realm instance with this configuration; MyMigration's
        // equals keeps repeated configurations comparing as equal.
        mRealm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        .schemaVersion(0)
                        .migration(new MyMigration())
                        .build());
    }

    @Override
    public void insertPhoneRecord(PhoneRecordBean phoneRecordBean) {
        mRealm.beginTransaction();
        // Inserts the bean, or overwrites the row with the same primary key id: inserting two
        // beans that both have id "a" leaves one row holding the second bean's values.
        mRealm.copyToRealmOrUpdate(phoneRecordBean);
        mRealm.commitTransaction();
    }

    @Override
    public void updateConversationTime(String id, long callTime) {
        PhoneRecordBean recordBean = mRealm.where(PhoneRecordBean.class).equalTo("id", id).findFirst();
        // The transaction is committed even when no row matched, which leaves the store unchanged.
        mRealm.beginTransaction();
        if (recordBean != null) {
            recordBean.setConversationTime(callTime);
        }
        mRealm.commitTransaction();
    }

    @Override
    public PhoneRecordBean getFirstPhoneRecord(String uuid, String phone) {
        return mRealm.where(PhoneRecordBean.class).equalTo("uuid", uuid).equalTo("phone", phone).findFirst();
    }

    @Override
    public List<PhoneRecordBean> getAllPhoneRecord(String uuid) {
        // Sorted newest first by callTime; a uuid with no records yields an empty list, not null.
        return mRealm.where(PhoneRecordBean.class).equalTo("uuid", uuid).sort("callTime", Sort.DESCENDING).findAll();
    }

    @Override
    public List<PhoneRecordBean> getPhoneRecordBByPhone(String uuid, String phone) {
        return mRealm.where(PhoneRecordBean.class)
                .equalTo("uuid", uuid)
                .equalTo("phone", phone)
                .findAll();
    }

    @Override
    public void deletePhoneRecordByPhone(String uuid, String phone) {
        RealmResults<PhoneRecordBean> recordBeans = mRealm.where(PhoneRecordBean.class).equalTo("uuid", uuid)
                .equalTo("phone", phone).findAll();
        mRealm.beginTransaction();
        if (recordBeans != null) {
            recordBeans.deleteAllFromRealm();
        }
        mRealm.commitTransaction();
    }

    /**
     * 修改通话状态
     *
     * @param uuid
     * @param roomId
     * @param status
     */
    @Override
    public void updateFeeStatus(String uuid, String roomId, int status) {


        // findFirst changes only one row, even if several records share this uuid and roomId;
        // updateWithholding behaves the same way.
        PhoneRecordBean recordBean = mRealm.where(PhoneRecordBean.class)
                .equalTo("uuid", uuid)
                .equalTo("roomId", roomId).findFirst();
        mRealm.beginTransaction();
        if (recordBean != null) {
            recordBean.setFeeStatus(status);
        }
        mRealm.commitTransaction();

    }

    @Override
    public void updateWithholding(String uuid, String roomId, int withholding) {
        PhoneRecordBean recordBean = mRealm.where(PhoneRecordBean.class)
                .equalTo("uuid", uuid)
                .equalTo("roomId", roomId).findFirst();
        mRealm.beginTransaction();
        if (recordBean != null) {
            recordBean.setWithholding(withholding);
        }
        mRealm.commitTransaction();
    }
}
