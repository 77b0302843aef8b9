/* Stand-in for the dueeeke video player, which no registry serves. */
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {
    public static void d(String msg) {
        Log.d("VideoPlayer", msg);
    }
}
