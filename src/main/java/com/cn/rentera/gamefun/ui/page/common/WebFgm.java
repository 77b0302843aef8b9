package com.cn.rentera.gamefun.ui.page.common;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;

/**
 * 网页: shows the Bundle's "url"; back goes through the page's history first.
 */
public class WebFgm extends BaseControllerFragment {

    @BindView(R.id.web_view)
    WebView web_view;
    private String url;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        url = bundle.getString("url");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void InitView() {
        setTitle("", "", true);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(url);
    }

    @Override
    public boolean onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onBackPressed();
    }
}
