/*
 * Spells text in pinyin with pinyin4j, one character at a time, and keeps every character the
 * library cannot convert.
 */
package com.belvelia.global_phone_call.free2022.appData.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * Chinese characters become their lower-case pinyin without tones; every other character is
     * kept as it is, e.g. "中国 China" gives "zhongguo China".
     */
    public static String getPingYin(String inputString) {
        // Lower case without tone numbers, so a syllable comes out as zhong, not zhong1.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder output = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyins = null;
            try {
                // Returns every reading of a character, or null for a non-Chinese one. A character
                // with several readings gets only the first one in the array.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On this failure pinyins stays null, so the character is appended unchanged.
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                output.append(pinyins[0]);
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }
}
