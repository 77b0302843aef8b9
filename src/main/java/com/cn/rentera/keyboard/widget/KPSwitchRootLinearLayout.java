package com.cn.rentera.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The page root that lets the panel follow the keyboard (kpswitch). */
public class KPSwitchRootLinearLayout extends cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout {
    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
