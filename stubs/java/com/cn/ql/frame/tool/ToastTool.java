/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.tool;

import android.content.Context;
import android.widget.Toast;

public class ToastTool {

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
