/*
 * Shows a game page in an X5WebView running on the Tencent X5 engine, using the url from the
 * arguments bundle. initWeb turns on JavaScript and loads the page with a Referer header. It also
 * exposes an object named Android whose methods change the engine's video playback mode, and
 * installs a client that sends non-http links to other apps. Each video method sends one
 * setVideoParams bundle and does nothing when the engine extension is unavailable. Visited history
 * is cleared on each navigation, and onDestroy stops and destroys the view.
 */
package com.cn.rentera.gamefun.ui.page.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.x5web.utils.WebViewJavaScriptFunction;
import com.cn.rentera.x5web.utils.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 腾讯X5WebFgm
 */
public class X5WebFgm extends BaseControllerFragment {


    @BindView(R.id.web_view)
    X5WebView web_view;
    private String url;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A missing "url" key leaves url null, and unlike WebHelloFgm there is no fallback
        // address.
        url = bundle.getString("url");


    }

    @Override
    public int layoutId() {
        return R.layout.fragment_x5_web;
    }

    @Override
    public void InitView() {
        setTitle("游戏", "", true);
        System.out.println("hello..." + url);
        // initWeb loads the same url again, this time with the Referer header.
        web_view.loadUrl(url);
        initWeb();
    }


    /**
     * 初始化web
     */
    private void initWeb() {
        WebSettings webSettings = web_view.getSettings();
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置允许访问内容提供者数据
        webSettings.setAllowContentAccess(true);

        // The client set further down in this method replaces this plain one.
        web_view.setWebViewClient(new WebViewClient());
        Map<String, String> extraHeaders = new HashMap<>();
        //设置你的web地址   "Referer":
        extraHeaders.put("Referer", "https://h5.gamesite.example/");
        web_view.loadUrl(url, extraHeaders);

        web_view.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Registered under the name Android, so page scripts reach these methods as, for example,
        // Android.onPageVideoClicked(); each call switches one video mode.
        web_view.addJavascriptInterface(new WebViewJavaScriptFunction() {


            @JavascriptInterface
            public void onX5ButtonClicked() {
                enableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                disableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                enableLiteWndFunc();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                enablePageVideoFunc();
            }

            @Override
            public void onJsFunctionCalled(String tag) {

            }
        }, "Android");
        web_view.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView tbsWebView, String url) {

                System.out.println("hello..." + url);
                Map<String, String> extraHeaders = new HashMap<>();
                //设置你的web地址   "Referer":
                extraHeaders.put("Referer", "http://h5.gamesite.example");
                // Any scheme other than http or https goes out as a browsable ACTION_VIEW intent.
                // Component and selector are cleared so only the data Uri and the category decide
                // which app receives it.
                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    // Without an app for the scheme, the page stays as it is.
                    try {
                        act.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Only addresses containing this payment host are loaded with the Referer header,
                // and all others load plainly. In both branches this client performs the load and
                // returns true.
                if (url.contains("wx.tenpay.com")) {
                    tbsWebView.loadUrl(url, extraHeaders);
                } else {
                    tbsWebView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void doUpdateVisitedHistory(com.tencent.smtt.sdk.WebView tbsWebView, String url, boolean flag) {
                super.doUpdateVisitedHistory(tbsWebView, url, flag);
                // The back/forward list is wiped after each recorded visit, leaving only the
                // current page in it.
                tbsWebView.clearHistory();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                ;
            else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 开启X5全屏播放模式
     */

    private void enableX5FullscreenFunc() {

        // The extension can be null, in which case no mode change happens. Here standardFullScreen
        // is false, supportLiteWnd is false and DefaultVideoScreen is 2; the other three methods
        // vary only these values.
        if (web_view.getX5WebViewExtension() != null) {
            Toast.makeText(act, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);

            data.putBoolean("supportLiteWnd", false);

            data.putInt("DefaultVideoScreen", 2);
            web_view.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }


    }


    /**
     * 关闭X5全屏播放模式
     */

    private void disableX5FullscreenFunc() {

        if (web_view.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            // Differs from enableX5FullscreenFunc only in standardFullScreen being true.
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            web_view.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }


    /**
     * 开启LiteWnd小窗模式
     */

    private void enableLiteWndFunc() {

        if (web_view.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();


            data.putBoolean("standardFullScreen", false);
            // supportLiteWnd is true only in this mode; the other values match
            // enableX5FullscreenFunc.
            data.putBoolean("supportLiteWnd", true);

            data.putInt("DefaultVideoScreen", 2);
            web_view.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }


    }


    /**
     * 开启页面内视频全屏模式
     */

    private void enablePageVideoFunc() {

        if (web_view.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            // DefaultVideoScreen is 1 instead of 2, which is the only difference from
            // enableX5FullscreenFunc.
            data.putInt("DefaultVideoScreen", 1);
            web_view.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }


    @Override
    public boolean onBackPressed() {
        // true means the press went to the page's own history; false leaves it to the caller.
        if (web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is stopped, emptied of child views, then destroyed, in that order, and the
        // field is nulled so later code finds no destroyed view. The null check covers a view that
        // was never bound or has already been released.
        if (web_view != null) {
            web_view.stopLoading();
            web_view.removeAllViews();
            web_view.destroy();
            web_view = null;
        }
    }
}
