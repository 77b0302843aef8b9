/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.net;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpBodyUtils {

    public static RequestBody getFileBody(File file) {
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }
}
