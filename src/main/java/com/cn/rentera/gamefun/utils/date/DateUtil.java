package com.cn.rentera.gamefun.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    /** "2026年12月" → the first day of that month; today's month when the text can't be read. */
    public static Calendar getTime(String yearMonth) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).parse(yearMonth));
        } catch (ParseException e) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }

    /** The number of days of the calendar's month. */
    public static int getCurrentMonthLastDay(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The weekday of the month's first day: 1 Sunday … 7 Saturday. */
    public static int getFirstDayOfMonth(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK);
    }
}
