/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. adjustResize for translucent-status windows. */
package com.cn.ql.frame.sytem;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params.height != r.bottom) {
                params.height = r.bottom;
                child.requestLayout();
            }
        });
    }
}
