/* Stand-in for the Getui push SDK, which no registry serves: registration is accepted and nothing is delivered. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }

    public void turnOnPush(Context context) {
    }
}
