package com.belvelia.global_phone_call.free2022.appData.util;

import com.belvelia.global_phone_call.free2022.appData.model.bean.CodeBean;

import java.util.Comparator;

/**
 * Sorts countries by their index letter A-Z with "#" after Z, and by English name within a
 * letter, so each side-bar letter's countries sit together.
 */
public class CodeComparator implements Comparator<CodeBean> {

    @Override
    public int compare(CodeBean o1, CodeBean o2) {
        return PhoneComparator.compare(o1.getLetters(), o1.getCountry_us(), o2.getLetters(), o2.getCountry_us());
    }
}
