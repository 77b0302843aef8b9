/* Stand-in for the Umeng share/sign-in SDK, which no registry serves. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
