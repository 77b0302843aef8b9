package com.cn.rentera.gamefun.utils.date;

/** What a SignDate calendar reports. */
public interface OnSignedSuccess {
    /** A day of the shown month was tapped. */
    void onClickDay(int day);

    void OnSignedSuccess();
}
