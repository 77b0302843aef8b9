package com.cn.rentera.keyboard.util;

import android.view.View;

/**
 * Switches between the keyboard and a panel (kpswitch).
 */
public class KPSwitchConflictUtil {
    private static boolean inMultiWindowMode;

    public interface SwitchClickListener extends cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.SwitchClickListener {
    }

    public static void attach(View panel, View switchView, View focusView, SwitchClickListener listener) {
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.attach(panel, switchView, focusView, (v, switchToPanel) -> {
            if (inMultiWindowMode && !switchToPanel) {
                hidePanelAndKeyboard(panel);
            }
            listener.onClickSwitch(v, switchToPanel);
        });
    }

    public static void hidePanelAndKeyboard(View panel) {
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(panel);
    }

    /** In a multi-window the keyboard's height can't be followed: the panel then closes with the keyboard. */
    public static void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        inMultiWindowMode = isInMultiWindowMode;
    }
}
