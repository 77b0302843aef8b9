/*
 * A month calendar built entirely in code: a title TextView, a header of seven weekday labels
 * starting on Sunday, and a container of week rows that setData rebuilds. The constructor shows
 * the current month using DateUtil. Each day cell reports its day number through onClickDay when a
 * listener is set.
 */
package com.cn.rentera.gamefun.utils.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar: the "yyyy年MM月" title in tvYear, a weekday header and the days, each tappable.
 * It opens on the current month.
 */
public class SignDate extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public TextView tvYear;
    private final LinearLayout days;
    private OnSignedSuccess onSignedSuccess;

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        tvYear = cell(context, "");
        tvYear.setPadding(0, 24, 0, 24);
        addView(tvYear, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(context);
        for (String w : WEEK) {
            header.addView(cell(context, w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months start at 0, hence the +1, so December 2026 shows as "2026年12月".
        tvYear.setText(String.format(Locale.CHINA, "%d年%02d月", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1));
        // setData does not change tvYear, so a caller that shows another month has to set the
        // title itself.
        setData(today.get(Calendar.MONTH) + 1, DateUtil.getCurrentMonthLastDay(today), DateUtil.getFirstDayOfMonth(today));
    }

    public void setOnSignedSuccess(OnSignedSuccess onSignedSuccess) {
        this.onSignedSuccess = onSignedSuccess;
    }

    /**
     * @param month        the month shown (1-12)
     * @param daysInMonth  its number of days
     * @param firstWeekday the weekday of its first day, 1 Sunday … 7 Saturday
     */
    public void setData(int month, int daysInMonth, int firstWeekday) {
        // Removes the old rows so that repeated calls replace the month instead of appending to
        // it.
        days.removeAllViews();
        // The leading blanks plus the days. For example, a 31-day month whose first day is Tuesday
        // (3) gives 2 + 31 = 33 cells, so the loop builds rows 0 to 4, which is 35 cells with 2
        // trailing blanks.
        int cells = firstWeekday - 1 + daysInMonth;
        for (int row = 0; row * 7 < cells; row++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                // Maps a grid slot to a day number. In the Tuesday example, row 0 col 2 gives 0 +
                // 2 - 2 + 1 = 1. Slots that fall outside 1 to daysInMonth are left blank.
                int day = row * 7 + col - (firstWeekday - 1) + 1;
                TextView cell = cell(getContext(), day >= 1 && day <= daysInMonth ? String.valueOf(day) : "");
                cell.setPadding(0, 20, 0, 20);
                if (day >= 1 && day <= daysInMonth) {
                    // Only real days get a listener, and each lambda captures its own day value.
                    cell.setOnClickListener(v -> {
                        if (onSignedSuccess != null) {
                            onSignedSuccess.onClickDay(day);
                        }
                    });
                }
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            days.addView(week);
        }
    }

    /**
     * Builds the centered dark-gray text view used for the title, the weekday labels and the days.
     */
    private static TextView cell(Context context, String text) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.DKGRAY);
        t.setText(text);
        return t;
    }
}
