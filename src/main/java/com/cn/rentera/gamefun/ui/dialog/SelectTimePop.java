/*
 * Bottom popup with a month calendar (SignDate) for picking a date, which it reports to the
 * ViewClick as a year-month-day string. year and month start at the current date. The left and
 * right arrows move them one month at a time: each re-reads the header text, steps the month with
 * year rollover and refills the calendar. Tapping a day combines that day with the stored year and
 * month.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.utils.date.DateUtil;
import com.cn.rentera.gamefun.utils.date.OnSignedSuccess;
import com.cn.rentera.gamefun.utils.date.SignDate;
import com.cn.ql.frame.widget.PopupWindowView;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间
 */
public class SelectTimePop {

    private Context mContext;
    private View view;

    private PopupWindowView.Builder builder;

    public View show(Context context, View showView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_time);
        builder.setAttrs(true, true);
        builder.viewBottom = true;
        builder.show(true, showView);
        view = builder.getView();
        initView();
        return view;
    }

    private TextView text_year;
    private SignDate sign_date;
    /**
     * month is 1-based (1 to 12), unlike Calendar.MONTH; these two fields are the month that day
     * taps are dated against.
     */
    private int year;//年
    private int month;//月

    private void initView() {

        ImageView image_left = view.findViewById(R.id.image_left);
        ImageView image_right = view.findViewById(R.id.image_right);

        View view_cancel = view.findViewById(R.id.view_cancel);
        View view_cancel_1 = view.findViewById(R.id.view_cancel_1);
        view_cancel_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        sign_date = view.findViewById(R.id.sign_date);
        if (sign_date != null) {
            // The year and month header belongs to the SignDate view; if sign_date is not found,
            // text_year stays null.
            text_year = sign_date.tvYear;
            sign_date.setOnSignedSuccess(new OnSignedSuccess() {
                @Override
                public void onClickDay(int d) {
                    if (viewClick != null) {
                        // Month and day are zero-padded to two digits, so a year Y with month 3
                        // and day 7 gives Y-03-07.
                        String date = year + "-" + (month > 9 ? month : "0" + month) + "-" + (d > 9 ? d : "0" + d);
                        viewClick.onViewClick(date);
                        // The popup closes only when a callback is set; without one, a day tap
                        // changes nothing here.
                        builder.dismiss();
                    }
                }

                @Override
                public void OnSignedSuccess() {

                }
            });
        }

        view_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = text_year.getText().toString();
                // The arrows parse the displayed header rather than the fields, so the header text
                // must stay in a form DateUtil.getTime can read.
                getTime(s, -1);
            }
        });
        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = text_year.getText().toString();
                getTime(s, 1);
            }
        });

        // initTime only sets year and month from the current date; it does not fill the header or
        // the calendar.
        initTime();
    }

    private void initTime() {
        //创建一个Calendar实例
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();//获取当前时间
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
    }

    private void getTime(String time, int m) {
        Calendar calendar = DateUtil.getTime(time);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // Stepping with rollover: month 1 minus 1 gives 0, which becomes 12 of the previous year,
        // and month 12 plus 1 gives 13, which becomes 1 of the next year.
        month += m;
        if (month == 0) {
            month = 12;
            year -= 1;
        }
        if (month > 12) {
            month = 1;
            year += 1;
        }
        text_year.setText(year + "年" + (month > 9 ? month : "0" + month) + "月");
        Calendar ca = Calendar.getInstance();
        // The day count and the weekday of the first day are both computed from day 1 of the
        // chosen month, with month converted back to zero-based.
        ca.set(year, month - 1, 1);
        int currentMonthDay = DateUtil.getCurrentMonthLastDay(ca);//天数
        int firstDayOfMonth = DateUtil.getFirstDayOfMonth(ca);//星期
        int parameter_year = ca.get(Calendar.YEAR);
        int parameter_month = ca.get(Calendar.MONTH) + 1;
        int parameter_day = ca.get(Calendar.DAY_OF_MONTH);
        System.out.println("hello:" + firstDayOfMonth + ",," + currentMonthDay + "......" + parameter_year + "," + parameter_month + "," + parameter_day);
        // The calendar is refilled with the month, its number of days and the weekday of its first
        // day.
        sign_date.setData(month, currentMonthDay, firstDayOfMonth);
    }


    public interface ViewClick {
        void onViewClick(String time);
    }

    private ViewClick viewClick;

}
