/*
 * Stand-in for the Umeng share/sign-in SDK, which no registry serves (a sign-in and share service is
 * not rebuilt). It answers as a phone without the platform's app: onStart, then onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, notInstalled(platform));
    }

    /** Shares a web link (title, text, address, cover drawable); it fails the same way. */
    public void share(Activity activity, SHARE_MEDIA platform, String title, String text, String url, int cover,
                      UMShareListener listener) {
        listener.onStart(platform);
        listener.onError(platform, notInstalled(platform));
    }

    private static Throwable notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException(platform + " 客户端未安装");
    }
}
