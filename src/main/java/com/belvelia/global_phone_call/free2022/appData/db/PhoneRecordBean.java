/*
 * Realm model for one call record. Each value sits in a private field, but the public getters and
 * setters never touch fields directly. Instead they call the realmGet$/realmSet$ pairs declared by
 * PhoneRecordBeanRealmProxyInterface, which this class implements with plain field access. A bean
 * built with new is unmanaged and only holds values until DBHelperImpl copies it into Realm. Beans
 * returned by DBHelperImpl queries are managed, and their setters work only inside a write
 * transaction, which DBHelperImpl's update methods open.
 */
package com.belvelia.global_phone_call.free2022.appData.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * DBHelperImpl queries name fields by string ("id", "uuid", "phone", "roomId", "callTime"), so
 * renaming any of these fields breaks those queries at run time, not at compile time.
 */
public class PhoneRecordBean extends RealmObject implements PhoneRecordBeanRealmProxyInterface {

    /**
     * Written in place by DBHelperImpl.updateWithholding on the first record that matches both
     * uuid and roomId.
     */
    private int withholding;//预扣费用

    private int billsec;//计费时长

    private double fee;//计费费用

    /**
     * Set by DBHelperImpl.updateFeeStatus on the first record that matches both uuid and roomId.
     */
    private int feeStatus;//费用状态

    private String startStamp;//开始时间

    private String endStamp;//结束时间

    private String answerStamp;//应答时间




    /**
     * Realm keeps this key unique: copyToRealmOrUpdate replaces the row that has the same id, and
     * updateConversationTime finds its record by this value.
     */
    @PrimaryKey
    private String id;

    /**
     * Every DBHelperImpl query filters on this value, so two records with the same phone but
     * different uuids are never returned together.
     */
    private String uuid;

    private String avatar;

    private String countryCode;

    private String countryName;

    private String iso;

    /**
     * The per-phone lookups and the delete in DBHelperImpl match this string exactly, so two
     * differently formatted strings for one number are stored as separate records.
     */
    private String phone;

    /**
     * getAllPhoneRecord orders by this field, largest value first.
     */
    private long callTime;

    /**
     * Overwritten by DBHelperImpl.updateConversationTime, which finds the record by id.
     */
    private long conversationTime;

    private String direction;//呼叫类型

    /**
     * Not unique: updateFeeStatus and updateWithholding change only the first record that has this
     * roomId and the given uuid.
     */
    private String roomId;//房间Id

    /**
     * A proxy subclass that Realm creates is a RealmObjectProxy and gets its object context
     * injected here; for a bean made with new the check is false and the constructor does nothing,
     * so the bean stays unmanaged.
     */
    public PhoneRecordBean() {
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Accessors go through realmGet$/realmSet$ so managed proxies read and write the database
    public int getWithholding() {
        return realmGet$withholding();
    }

    /**
     * On a managed record this call must run inside a write transaction, which is why DBHelperImpl
     * wraps its setConversationTime, setFeeStatus and setWithholding calls in beginTransaction and
     * commitTransaction; the same holds for every setter below.
     */
    public void setWithholding(int withholding) {
        realmSet$withholding(withholding);
    }

    public int getBillsec() {
        return realmGet$billsec();
    }

    public void setBillsec(int billsec) {
        realmSet$billsec(billsec);
    }

    public double getFee() {
        return realmGet$fee();
    }

    public void setFee(double fee) {
        realmSet$fee(fee);
    }

    public int getFeeStatus() {
        return realmGet$feeStatus();
    }

    public void setFeeStatus(int feeStatus) {
        realmSet$feeStatus(feeStatus);
    }

    public String getStartStamp() {
        return realmGet$startStamp();
    }

    public void setStartStamp(String startStamp) {
        realmSet$startStamp(startStamp);
    }

    public String getEndStamp() {
        return realmGet$endStamp();
    }

    public void setEndStamp(String endStamp) {
        realmSet$endStamp(endStamp);
    }

    public String getAnswerStamp() {
        return realmGet$answerStamp();
    }

    public void setAnswerStamp(String answerStamp) {
        realmSet$answerStamp(answerStamp);
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Realm rejects a change to the primary key of a managed record, so set the id before calling
     * insertPhoneRecord.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public String getCountryName() {
        return realmGet$countryName();
    }

    public void setCountryName(String countryName) {
        realmSet$countryName(countryName);
    }

    public String getIso() {
        return realmGet$iso();
    }

    public void setIso(String iso) {
        realmSet$iso(iso);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public long getCallTime() {
        return realmGet$callTime();
    }

    public void setCallTime(long callTime) {
        realmSet$callTime(callTime);
    }

    public long getConversationTime() {
        return realmGet$conversationTime();
    }

    public void setConversationTime(long conversationTime) {
        realmSet$conversationTime(conversationTime);
    }

    public String getDirection() {
        return realmGet$direction();
    }

    public void setDirection(String direction) {
        realmSet$direction(direction);
    }

    public String getRoomId() {
        return realmGet$roomId();
    }

    public void setRoomId(String roomId) {
        realmSet$roomId(roomId);
    }

    /**
     * Reads through realmGet$ rather than the fields, so a managed proxy prints its stored values;
     * null strings appear inside the quotes, for example an unset id prints as id='null'.
     */
    @Override
    public String toString() {
        return "PhoneRecordBean{" +
                "id='" + realmGet$id() + '\'' +
                ", uuid='" + realmGet$uuid() + '\'' +
                ", avatar='" + realmGet$avatar() + '\'' +
                ", countryCode='" + realmGet$countryCode() + '\'' +
                ", countryName='" + realmGet$countryName() + '\'' +
                ", iso='" + realmGet$iso() + '\'' +
                ", phone='" + realmGet$phone() + '\'' +
                ", callTime=" + realmGet$callTime() +
                ", conversationTime=" + realmGet$conversationTime() +
                ", direction='" + realmGet$direction() + '\'' +
                ", roomId='" + realmGet$roomId() + '\'' +
                ", billsec=" + realmGet$billsec() +
                ", fee=" + realmGet$fee() +
                ", feeStatus=" + realmGet$feeStatus() +
                ", startStamp='" + realmGet$startStamp() + '\'' +
                ", endStamp='" + realmGet$endStamp() + '\'' +
                ", answerStamp='" + realmGet$answerStamp() + '\'' +
                ", withholding=" + realmGet$withholding() +
                '}';
    }




    /**
     * Each realmGet$/realmSet$ pair below only reads or writes the matching Java field, and these
     * fields hold the values of an unmanaged bean, such as one being filled in before
     * insertPhoneRecord.
     */
    @Override
    public int realmGet$withholding() {
        return this.withholding;
    }

    @Override
    public void realmSet$withholding(int withholding) {
        this.withholding = withholding;
    }


    @Override
    public int realmGet$billsec() {
        return this.billsec;
    }

    @Override
    public void realmSet$billsec(int billsec) {
        this.billsec = billsec;
    }


    /**
     * A fresh unmanaged bean returns 0.0 here until setFee runs, because numeric fields default to
     * zero.
     */
    @Override
    public double realmGet$fee() {
        return this.fee;
    }

    @Override
    public void realmSet$fee(double fee) {
        this.fee = fee;
    }


    @Override
    public int realmGet$feeStatus() {
        return this.feeStatus;
    }

    @Override
    public void realmSet$feeStatus(int feeStatus) {
        this.feeStatus = feeStatus;
    }


    @Override
    public String realmGet$startStamp() {
        return this.startStamp;
    }

    @Override
    public void realmSet$startStamp(String startStamp) {
        this.startStamp = startStamp;
    }


    @Override
    public String realmGet$endStamp() {
        return this.endStamp;
    }

    @Override
    public void realmSet$endStamp(String endStamp) {
        this.endStamp = endStamp;
    }


    @Override
    public String realmGet$answerStamp() {
        return this.answerStamp;
    }

    @Override
    public void realmSet$answerStamp(String answerStamp) {
        this.answerStamp = answerStamp;
    }


    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }


    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }


    @Override
    public String realmGet$avatar() {
        return this.avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }


    @Override
    public String realmGet$countryCode() {
        return this.countryCode;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    @Override
    public String realmGet$countryName() {
        return this.countryName;
    }

    @Override
    public void realmSet$countryName(String countryName) {
        this.countryName = countryName;
    }


    @Override
    public String realmGet$iso() {
        return this.iso;
    }

    @Override
    public void realmSet$iso(String iso) {
        this.iso = iso;
    }


    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }


    @Override
    public long realmGet$callTime() {
        return this.callTime;
    }

    @Override
    public void realmSet$callTime(long callTime) {
        this.callTime = callTime;
    }


    @Override
    public long realmGet$conversationTime() {
        return this.conversationTime;
    }

    @Override
    public void realmSet$conversationTime(long conversationTime) {
        this.conversationTime = conversationTime;
    }


    @Override
    public String realmGet$direction() {
        return this.direction;
    }

    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }


    @Override
    public String realmGet$roomId() {
        return this.roomId;
    }

    @Override
    public void realmSet$roomId(String roomId) {
        this.roomId = roomId;
    }

}
