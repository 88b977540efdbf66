/*
 * Gson fills each int from the JSON key named in its SerializedName, since a Java field cannot be
 * called 0 or 12.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Check-in points per time slot, keyed by the slot's starting hour.
 */
public class CheckInBean {

    /**
     * For {"0":5,"12":10}, get_$0 gives 5 and get_$12 gives 10, while absent keys stay 0.
     */
    @SerializedName("0")
    private int _$0;
    @SerializedName("4")
    private int _$4;
    @SerializedName("12")
    private int _$12;
    @SerializedName("16")
    private int _$16;
    @SerializedName("20")
    private int _$20;

    public int get_$0() {
        return _$0;
    }

    public int get_$4() {
        return _$4;
    }

    public int get_$12() {
        return _$12;
    }

    public int get_$16() {
        return _$16;
    }

    public int get_$20() {
        return _$20;
    }
}
