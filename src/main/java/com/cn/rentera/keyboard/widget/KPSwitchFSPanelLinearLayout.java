package com.cn.rentera.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The panel for full-screen and translucent-status windows (kpswitch). */
public class KPSwitchFSPanelLinearLayout extends cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout {
    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
