/*
 * Shows the "about us" page. InitView sets up the title bar and shows the installed app version.
 * InitLoad then requests an agreement text from the server. onNetSuccess takes the matching reply
 * and renders its HTML content in the web view, or shows the server's message when the call
 * failed.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Agreement;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * @describe 关于我们
 */

public class AboutAppFgm extends BaseControllerFragment {

    /**
     * These fields are filled by AboutAppFgm_ViewBinding before InitView uses them.
     */
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.text_version)
    TextView text_version;

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("关于我们", "", true);
        showInitData();
    }

    private void showInitData() {
        // The local version name is prefixed with a label. For example "1.2.0" is shown as
        // "版本号:v1.2.0".
        String strVersion = SystemTool.INSTANCE.getLocalVersionName(act);
        text_version.setText("版本号:v" + strVersion);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        agreementDetail();
    }

    private void agreementDetail() {
        // The key passed here picks which agreement text the server returns; the reply arrives as
        // agreementDetail in onNetSuccess.
        getHttpTool().getAccount().agreementDetail("gywm");
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Replies for other request ids are left to the superclass handling above.
        if (urlId == UrlId.agreementDetail) {
            if (success) {
                DataBean<Agreement> dataBean = getBean(json, DataBean.class, Agreement.class);
                // A reply that cannot be parsed, or that has no data, returns quietly and leaves
                // the web view blank, with no toast.
                if (dataBean == null) {
                    return;
                }
                Agreement agreement = dataBean.data;
                if (agreement == null) {
                    return;
                }
                WebViewUtils.loadHtml(web_view, agreement.content);
            } else {
                showToast(baseBean.msg);
            }
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_about_app;
    }
}
