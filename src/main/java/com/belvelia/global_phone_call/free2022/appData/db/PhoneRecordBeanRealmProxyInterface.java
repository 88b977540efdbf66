/*
 * Accessor contract behind PhoneRecordBean: one realmGet$/realmSet$ pair per stored field, which
 * PhoneRecordBean implements with plain field access and calls from its public getters and
 * setters.
 */
package com.belvelia.global_phone_call.free2022.appData.db;

/**
 * Holds eighteen pairs that match PhoneRecordBean's eighteen fields by name and type. A pair added
 * here must also be implemented in PhoneRecordBean, which is declared to implement this interface,
 * or that class no longer compiles.
 */
public interface PhoneRecordBeanRealmProxyInterface {
    public int realmGet$withholding();

    public void realmSet$withholding(int withholding);

    public int realmGet$billsec();

    public void realmSet$billsec(int billsec);

    public double realmGet$fee();

    public void realmSet$fee(double fee);

    public int realmGet$feeStatus();

    public void realmSet$feeStatus(int feeStatus);

    public String realmGet$startStamp();

    public void realmSet$startStamp(String startStamp);

    public String realmGet$endStamp();

    public void realmSet$endStamp(String endStamp);

    public String realmGet$answerStamp();

    public void realmSet$answerStamp(String answerStamp);

    /**
     * This pair backs the primary key, and setId routes through realmSet$id.
     */
    public String realmGet$id();

    public void realmSet$id(String id);

    public String realmGet$uuid();

    public void realmSet$uuid(String uuid);

    public String realmGet$avatar();

    public void realmSet$avatar(String avatar);

    public String realmGet$countryCode();

    public void realmSet$countryCode(String countryCode);

    public String realmGet$countryName();

    public void realmSet$countryName(String countryName);

    public String realmGet$iso();

    public void realmSet$iso(String iso);

    public String realmGet$phone();

    public void realmSet$phone(String phone);

    public long realmGet$callTime();

    public void realmSet$callTime(long callTime);

    public long realmGet$conversationTime();

    public void realmSet$conversationTime(long conversationTime);

    public String realmGet$direction();

    public void realmSet$direction(String direction);

    public String realmGet$roomId();

    public void realmSet$roomId(String roomId);
}
