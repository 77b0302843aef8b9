/*
 * Shows a rules text in a WebView. The "type" page argument chooses between the invite rules (1)
 * and the other rules. InitLoad requests the matching agreement by code. onNetSuccess then sets
 * the page title to the agreement's name and loads its content as HTML. A failed request shows the
 * server message as a toast. A missing bean or agreement leaves the placeholder title and an empty
 * page.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.os.Bundle;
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

/**
 * 答题规则/邀请规则
 */
public class RulesFgm extends BaseControllerFragment {
    @BindView(R.id.web_view)
    WebView web_view;
    private int type;

    /**
     * 初始化数据，获取页面传参
     */
    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // The data bundle must not be null. A missing "type" key gives 0, which picks the
        // non-invite rules.
        type = data.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_agreement;
    }

    @Override
    public void InitView() {
        // A placeholder title, replaced by the agreement's own name once agreementDetail succeeds.
        setTitle(type == 1 ? "邀请规则" : "规则", "", true);
    }

    /**
     * 请求网络接口,所有请求接口全部在这里调用
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        agreementDetail();
    }

    private void agreementDetail() {
        String code;
        // type 1 sends the invite code and any other value sends the other code. Both must match
        // codes known to the server.
        if (type == 1) {
            code = "yqgz";
        } else {
            code = "dtgz";
        }

        getHttpTool().getAccount().agreementDetail(code);
    }

    /**
     * 网络请求回调
     *
     * @param urlId       请求标接口标识
     * @param jsonElement 请求原始数据
     * @param json        请求简单数据
     * @param baseBean    本地封装的实体类
     * @param success     是否成功
     */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.agreementDetail:
                if (success) {
                    DataBean<Agreement> dataBean = getBean(json, DataBean.class, Agreement.class);
                    // return leaves the whole callback, which is harmless because nothing follows
                    // the switch.
                    if (dataBean == null) return;

                    Agreement agreement = dataBean.data;

                    if (agreement == null) return;

                    setTitle(agreement.name, "", true);

                    // content is loaded as HTML, so the server decides the page's markup.
                    WebViewUtils.loadHtml(web_view, agreement.content);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }
}
