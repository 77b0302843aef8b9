/* Stand-in for the Kwai ad-attribution SDK, which no registry serves: events are logged only. */
package com.kwai.monitor.log;

import android.util.Log;

public class TurboAgent {

    private static final String TAG = "TurboAgent";

    public static void onPageResume() {
        Log.d(TAG, "page resume");
    }

    public static void onPagePause() {
        Log.d(TAG, "page pause");
    }

    public static void onRegister() {
        Log.d(TAG, "register");
    }

    public static void onPay(double amount) {
        Log.d(TAG, "pay " + amount);
    }
}
