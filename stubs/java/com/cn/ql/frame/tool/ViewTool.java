/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.tool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewTool {

    /** Sizes the child to the screen width less the margin (in dp) on each side. */
    public static void InitView(Context context, View root, int childId, int marginDp) {
        View child = root.findViewById(childId);
        if (child == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int width = context.getResources().getDisplayMetrics().widthPixels - (int) (2 * marginDp * density);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        child.setLayoutParams(params);
    }
}
