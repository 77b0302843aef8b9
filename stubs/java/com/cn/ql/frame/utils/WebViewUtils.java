/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class WebViewUtils {

    private static final String STYLE = "<style>img{max-width:100%;height:auto}</style>";

    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, STYLE + (html == null ? "" : html), "text/html", "utf-8", null);
    }

    public static void startExplorer(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
