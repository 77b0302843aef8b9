/*
 * Holds shared constants: the index letters A to Z followed by "#", the WeChat open platform app
 * id, and the camera permission grouped with the two storage permissions for requesting together.
 */
package com.cn.rentera.gamefun.utils;

import android.Manifest;

public class Constants {
    /** 字母索引 */
    public static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** 微信开放平台 AppID */
    public static final String wx_appid = "YOUR_WECHAT_APP_ID";

    /** 相机和读写存储权限 */
    public static final String[] permission_camera = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
