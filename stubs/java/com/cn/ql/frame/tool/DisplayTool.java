/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.tool;

import android.content.Context;

public class DisplayTool {

    public static final DisplayTool INSTANCE = new DisplayTool();

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
