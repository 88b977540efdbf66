package com.belvelia.global_phone_call.free2022.appData.util;

import com.belvelia.global_phone_call.free2022.appData.model.bean.PhoneBean;

import java.util.Comparator;

/**
 * Sorts contacts by their index letter A-Z with "#" after Z, and by name within a letter, so
 * each letter's contacts sit together under one header.
 */
public class PhoneComparator implements Comparator<PhoneBean> {

    @Override
    public int compare(PhoneBean o1, PhoneBean o2) {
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
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
