/*
 * Turns text into the initials of its pinyin, one output character for each input character, and
 * returns an empty string for null.
 */
package com.cn.rentera.gamefun.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinUtils {

    /** The first letter of each character's pinyin ("星际探险" → "xjtx"); other characters stay. Never null. */
    public static String getFirstSpell(String text) {
        StringBuilder spell = new StringBuilder();
        if (text == null) {
            return "";
        }
        // Lowercase without tone marks makes the first character of each reading a plain lowercase
        // letter.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Characters with no pinyin, such as digits or Latin letters, are copied as they are,
            // so "A1星" gives "A1x". A character with several readings uses its first one.
            spell.append(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : c);
        }
        return spell.toString();
    }
}
