/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. Per-request callbacks. */
package com.cn.ql.frame.net;

import com.google.gson.JsonElement;

public interface HttpResultListener {
    void onStart(int urlId);

    void onEnd(int urlId);

    void onNetWorkError(int urlId);

    void onError(int urlId, Throwable e);

    void onSuccess(int urlId, JsonElement value);
}
