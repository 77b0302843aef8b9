/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.tool;

import android.content.Context;

public class DensityTool {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int px2dp(Context context, float px) {
            return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
