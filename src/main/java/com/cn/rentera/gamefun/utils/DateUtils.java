package com.cn.rentera.gamefun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyy-MM-dd HH:mm:ss"; a bare "yyyy-MM-dd" is read too.
 */
public class DateUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** "2026-12-17 20:00:00" → "12月17日 20:00"; what can't be read is shown as it is. */
    public static String dateToDate(String time) {
        Date date = convertStringToDate(time);
        return date == null ? (time == null ? "" : time) : new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(date);
    }

    /** "2026-12-17 …" → "12月17日 星期四"; what can't be read is shown as it is. */
    public static String dateToWeek(String time) {
        Date date = convertStringToDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date) + " " + WEEK[calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }

    /** Null when the text is empty or no date. */
    public static Date convertStringToDate(String time) {
        if (time == null) {
            return null;
        }
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds of the date; 0 for none. */
    public static long getCurrentLongTime(Date date) {
        return date == null ? 0L : date.getTime();
    }
}
