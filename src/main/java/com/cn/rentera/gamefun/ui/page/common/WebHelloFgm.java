/*
 * Shows a game page in the platform WebView, using the url from the arguments bundle or a built-in
 * address when that is empty. initWeb turns on JavaScript, script-opened windows and
 * content-provider access, then loads the page with a Referer header. Navigation is intercepted:
 * payment-app links and tel: links open in other apps through ACTION_VIEW intents, while all other
 * links reload inside the view with a Referer header. Back presses step through the view's history
 * before reaching the caller.
 */
package com.cn.rentera.gamefun.ui.page.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.ql.frame.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏网页
 */
public class WebHelloFgm extends BaseControllerFragment {


    @BindView(R.id.web_view)
    WebView web_view;
    private String url;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // When the bundle has no "url" key, getString leaves url null.
        url = bundle.getString("url");


    }

    @Override
    public int layoutId() {
        return R.layout.fragment_web_hello;
    }

    @Override
    public void InitView() {
        setTitle("游戏", "", true);
        // A caller's url is kept; these addresses stand in only when none was passed.
        if (StringUtils.isEmpty(url)) {
            url = "http://test.devtunnel.example/open/test/pay";
            url = "https://passport.1758.com/play/passport/login?wyOpenAppId=YOUR_OPEN_APP_ID&loginMode=10&appKey=YOUR_APP_KEY&redirectUrl=http%3A%2F%2Fwx.1758.com%2Fplay%2Flogin%2FfloginV4%3FappKey%3DYOUR_APP_KEY%26chn%3D%26hlmy_ent%3Dplatform_xiangqing_%26tp%3Dfs%26ex1758%3D1%26&&pid=YOUR_PID";
        }
        // initWeb, called next, loads the same url again, this time with the Referer header.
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

        // This header map applies to this load only; later navigations build their own map in
        // shouldOverrideUrlLoading.
        Map<String, String> extraHeaders = new HashMap<>();
        //设置你的web地址   "Referer":
        extraHeaders.put("Referer", "https://h5.gamesite.example");
        web_view.loadUrl(url, extraHeaders);
        web_view.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("hello..." + url);
                Map<String, String> extraHeaders = new HashMap<>();
                //设置你的web地址   "Referer":
                extraHeaders.put("Referer", "http://h5.gamesite.example");
                // The WebView cannot display this payment-app link itself, so it is handed to the
                // system as an ACTION_VIEW intent, and returning true stops the view from trying
                // to load it.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent ie = new Intent();
                    ie.setAction("android.intent.action.VIEW");
                    ie.setData(Uri.parse(url));
                    // Without an app for the link, the page stays as it is.
                    try {
                        act.startActivity(ie);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // tel: links follow the same path and go to whichever app handles them. The page
                // stays where it was.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    try {
                        act.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("alipays://platformapi/startApp?")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    try {
                        act.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // Every other link is loaded here with the header rather than by the view itself,
                // and returning true marks it handled. The Referer here uses http, whereas the one
                // in initWeb uses https.
                view.loadUrl(url, extraHeaders);
                return true;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Any exception raised while handling the configuration change is printed and
            // swallowed, so the change never propagates an error from here.
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                ;
            else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the caller the press was used for in-page history; false leaves
        // back handling to the caller.
        if (web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return false;
    }


}
