/*
 * Shows one common-question entry. InitData stores the "id" from the arguments bundle, InitLoad
 * sends a questionDetail request for that id, and the reply comes back through onNetSuccess. On
 * success, showDataList is not used here; showDetail parses the JSON into a CommonProblem, puts
 * its title in the header text and renders its content as HTML in the web view.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.CommonProblem;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * describe:常见问题详情
 */
public class CommonProblemDetailsFgm extends BaseControllerFragment{

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.web_view)
    WebView web_view;

    private int id;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the "id" key is absent, so a page opened without it
        // requests question 0.
        this.id=bundle.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_common_problem_details;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("常见问题","",true);
    }

    private void showWebView(){
        WebViewUtils.loadHtml(web_view,"\n" +
                "                            用户如果想要修改初始密码的话，可以通过[设置]→[修改密\n" +
                "码]。首先输入您的初始密码，然后输入修改的新密码，再重\n" +
                "复输入新密码以确认无误，按重置密码就能修改。\n" +
                "                        ");
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The reply arrives in onNetSuccess as questionDetail.
        questionDetail();
    }

    private void questionDetail(){
        // Reads the id field that InitData filled from the bundle.
        getHttpTool().getMine().questionDetail(id);
    }

    //网络请求成功
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json,
                             @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.questionDetail:{
                // On failure, the server message is shown instead of the detail.
                if (success){
                    showDetail(json);
                }else {
                    showToast(baseBean.msg);
                }
            }
        }
    }

    private void showDetail(String dataJson){
        // getBean gets both the wrapper class and the element class so that the generic data field
        // is typed as CommonProblem. If parsing yields null, or the reply carries no data, the
        // method returns and leaves both views unchanged.
        DataBean<CommonProblem> dataBean=getBean(dataJson,DataBean.class,CommonProblem.class);
        if (dataBean==null){
            return;
        }
        CommonProblem commonProblem=dataBean.data;
        if (commonProblem==null){
            return;
        }
        // The title goes through getStr before display, while the content is passed straight to
        // the web view as HTML.
        text_title.setText(getStr(commonProblem.title));
        WebViewUtils.loadHtml(web_view,commonProblem.content);
    }
}
