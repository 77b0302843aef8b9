/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.tool;

import android.content.Context;

public class BarTool {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
