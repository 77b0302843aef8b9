/*
 * Shows one agreement text in a web view, chosen by the "type" value passed in the fragment's
 * bundle: 1, 2, or any other value for the default. The type sets a provisional title in InitView
 * and the agreement code requested in InitLoad. When the reply arrives, its name replaces the
 * title and its HTML content is loaded into the page.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Agreement;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public class UserAgreementFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.image_title_back)
    ImageView image_title_back;

    @BindView(R.id.text_bar_title)
    TextView text_bar_title;

    @BindView(R.id.web_view)
    WebView web_view;

    private int type;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);

        // A bundle without "type" reads as 0, which selects the default title and code. type must
        // be set here before InitView and InitLoad read it.
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_user_agreement;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);

        // This page uses its own back icon and title colour instead of the shared header style.
        image_title_back.setImageResource(R.mipmap.wdhy_nav_icon_back);
        text_bar_title.setTextColor(getResources().getColor(R.color.colorE0C7A8));

        String title = "普通会员服务协议";
        if (type == 1)
            title = "黄金会员服务协议";
        else if (type == 2)
            title = "用户协议";

        setTitle(title, "", true);

        showWebView();
    }

    private void showWebView() {
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        agreementDetail();
    }

    private void agreementDetail() {
        // Mapped in the same order as the titles in InitView; for example, type 2 requests "yhxy".
        String code = "vip1ffxy";
        if (type == 1)
            code = "vip2ffxy";
        else if (type == 2)
            code = "yhxy";

        getHttpTool().getAccount().agreementDetail(code);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);

        switch (urlId) {
            // Only agreementDetail is handled here. On failure the server message is shown.
            case UrlId.agreementDetail:
                if (success)
                    loadData(json);
                else
                    showToast(baseBean.msg);
                break;
        }
    }

    private void loadData(String json) {
        DataBean dataBean = getBean(json, DataBean.class, Agreement.class);
        if (dataBean == null)
            return;

        Agreement data = (Agreement) dataBean.data;
        if (data == null)
            return;

        // The server's name replaces the title chosen locally from type.
        setTitle(data.name, "", true);
        WebViewUtils.loadHtml(web_view, data.content);
    }
}
