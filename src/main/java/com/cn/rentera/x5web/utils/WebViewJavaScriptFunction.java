package com.cn.rentera.x5web.utils;

/**
 * The object a page's scripts call as "Android".
 */
public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
