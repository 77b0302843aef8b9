/*
 * Shows the registration agreement in a WebView. InitView puts up a placeholder title and text at
 * once, and InitLoad asks the account API for the agreement. When the agreementDetail reply
 * succeeds, onNetSuccess swaps in the returned name and HTML content; otherwise it toasts the
 * server message.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.webkit.WebView;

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

public class AgreementFgm extends BaseControllerFragment {

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    public int layoutId() {
        return R.layout.fragment_agreement;
    }

    @Override
    public void InitView() {
        // Placeholder shown until the request returns; it stays if the reply carries no data.
        setTitle("注册协议", "", true);
        WebViewUtils.loadHtml(web_view, "注册协议");
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        agreementDetail();
    }

    /**
     * 根据类型id获取协议信息
     */
    private void agreementDetail() {
        // The reply comes back through onNetSuccess as agreementDetail.
        getHttpTool().getAccount().agreementDetail("zcxy");
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Replies for other url ids are handled only by the superclass call above.
        switch (urlId) {
            case UrlId.agreementDetail:    //注册协议
                if (success) {
                    // DataBean is parsed with Agreement as its data type; a null wrapper or null
                    // data leaves the placeholder title and text in place.
                    DataBean dataBean = getBean(json, DataBean.class, Agreement.class);
                    if (dataBean == null) {
                        return;
                    }
                    Agreement agreement = (Agreement) dataBean.data;
                    if (agreement == null) {
                        return;
                    }
                    setTitle(agreement.name, "", true);
                    WebViewUtils.loadHtml(web_view, agreement.content);
                } else {
                    // On failure the page keeps the placeholder and only shows the server's
                    // message.
                    showToast(baseBean.msg);
                }
                break;
        }
    }
}
