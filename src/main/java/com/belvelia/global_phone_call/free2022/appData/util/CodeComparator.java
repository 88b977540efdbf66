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
        // "#" sorts before "A" as a character, so it is placed last by hand.
        boolean hash1 = "#".equals(o1.getLetters());
        boolean hash2 = "#".equals(o2.getLetters());
        if (hash1 != hash2) {
            return hash1 ? 1 : -1;
        }
        int byLetter = o1.getLetters().compareTo(o2.getLetters());
        if (byLetter != 0) {
            return byLetter;
        }
        return o1.getCountry_us().compareToIgnoreCase(o2.getCountry_us());
    }
}
