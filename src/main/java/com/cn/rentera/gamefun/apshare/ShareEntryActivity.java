/*
 * Empty subclass that takes all of its behaviour from the Umeng ShareCallbackActivity.
 */
package com.cn.rentera.gamefun.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
