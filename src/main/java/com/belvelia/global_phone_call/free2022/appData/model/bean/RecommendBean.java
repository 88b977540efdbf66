/*
 * Maps the JSON keys "10000" and "3000" onto CountryBean lists through Gson's @SerializedName,
 * because Java identifiers cannot start with a digit and the fields carry the _$ names instead.
 * toString labels its output DataBean, not RecommendBean.
 */
package com.belvelia.global_phone_call.free2022.appData.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendBean {

    @SerializedName("10000")
    private List<CountryBean> _$10000;
    @SerializedName("3000")
    private List<CountryBean> _$3000;

    public List<CountryBean> get_$10000() {
        return _$10000;
    }

    public void set_$10000(List<CountryBean> _$10000) {
        this._$10000 = _$10000;
    }

    public List<CountryBean> get_$3000() {
        return _$3000;
    }

    public void set_$3000(List<CountryBean> _$3000) {
        this._$3000 = _$3000;
    }

    @Override
    public String toString() {
        return "DataBean{" +
                "_$10000=" + _$10000 +
                ", _$3000=" + _$3000 +
                '}';
    }
}
