/*
 * Wraps a page's HttpResultListener and passes every callback on with the same urlId and values
 * unchanged. A network failure first shows a toast through the stored activity. The wrapped
 * listener must not be null, because each method calls it without a check.
 */
package com.cn.rentera.gamefun.url.listener;

import android.app.Activity;

import com.cn.ql.frame.net.HttpResultListener;
import com.cn.ql.frame.tool.ToastTool;
import com.google.gson.JsonElement;

/**
 * Passes each request's callbacks on to the page and tells the user when the network fails.
 */
public class HttpResultRequestListner implements HttpResultListener {
    private final Activity activity;
    private final HttpResultListener listener;

    public HttpResultRequestListner(Activity activity, HttpResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart(int urlId) {
        listener.onStart(urlId);
    }

    @Override
    public void onEnd(int urlId) {
        listener.onEnd(urlId);
    }

    @Override
    public void onNetWorkError(int urlId) {
        // The toast is shown before the wrapped listener handles the failure, so the page does not
        // need to show its own network message.
        ToastTool.showToast(activity, "网络连接失败，请检查网络");
        listener.onNetWorkError(urlId);
    }

    @Override
    public void onError(int urlId, Throwable e) {
        listener.onError(urlId, e);
    }

    @Override
    public void onSuccess(int urlId, JsonElement value) {
        listener.onSuccess(urlId, value);
    }
}
