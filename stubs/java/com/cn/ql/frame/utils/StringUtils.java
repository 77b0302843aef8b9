/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isChinaMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
