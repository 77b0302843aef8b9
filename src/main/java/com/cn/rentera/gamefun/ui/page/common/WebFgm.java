package com.cn.rentera.gamefun.ui.page.common;

import android.webkit.WebView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;

/**
 * 网页: the target of WebFgm_ViewBinding. No page constant opens it.
 */
public class WebFgm extends BaseControllerFragment {

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    public int layoutId() {
        return R.layout.fragment_web;
    }
}
