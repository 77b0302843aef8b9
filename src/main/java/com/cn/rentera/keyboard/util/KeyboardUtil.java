/*
 * Delegates straight to kpswitch's KeyboardUtil, passing each argument through unchanged; both
 * attach overloads differ only in whether a keyboard-showing listener is passed along.
 */
package com.cn.rentera.keyboard.util;

import android.app.Activity;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;

/** Keeps a panel as tall as the keyboard (kpswitch). */
public class KeyboardUtil {

    public interface OnKeyboardShowingListener extends cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener {
    }

    public static void attach(Activity activity, IPanelHeightTarget panel, OnKeyboardShowingListener listener) {
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(activity, panel, listener);
    }

    public static void attach(Activity activity, IPanelHeightTarget panel) {
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(activity, panel);
    }
}
