package com.cn.rentera.gamefun.utils;

/** The order of the index letters shared by the pinyin comparators. */
class LetterOrder {
    static int compare(String a, String b) {
        return Integer.compare(rank(a), rank(b));
    }

    private static int rank(String letter) {
        char c = letter == null || letter.isEmpty() ? '#' : Character.toUpperCase(letter.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : 'Z' + 1;
    }
}
