package com.cn.rentera.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The panel under the input that takes the keyboard's place (kpswitch). */
public class KPSwitchPanelLinearLayout extends cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout {
    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
