package com.cn.rentera.umeng.tool;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a web link (title, text, cover picture) to a platform through Umeng.
 */
public class ShareTool {
    public String title;
    public String content;
    public String url;
    public int coverInt;

    public void shareMedia(Activity activity, SHARE_MEDIA media, UMShareListener listener) {
        UMShareAPI.get(activity).share(activity, media, title, content, url, coverInt, listener);
    }
}
