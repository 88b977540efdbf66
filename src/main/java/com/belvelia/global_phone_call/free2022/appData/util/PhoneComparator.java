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
        return compare(o1.getLetters(), o1.getName(), o2.getLetters(), o2.getName());
    }

    /** Shared with CodeComparator. */
    static int compare(String letters1, String name1, String letters2, String name2) {
        // "#" sorts before "A" as a character, so it is placed last by hand.
        int byLetter = Boolean.compare("#".equals(letters1), "#".equals(letters2));
        if (byLetter == 0) {
            byLetter = letters1.compareTo(letters2);
        }
        return byLetter != 0 ? byLetter : name1.compareToIgnoreCase(name2);
    }
}
