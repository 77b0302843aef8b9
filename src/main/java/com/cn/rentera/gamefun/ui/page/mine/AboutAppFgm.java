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
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.WebViewUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * @describe 关于我们
 */

public class AboutAppFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.text_version)
    TextView text_version;

    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * The version label and title are set here, while the agreement content only comes with the
     * request in InitLoad.
     */
    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("关于我们", "", true);
        showInitData();
    }

    private void showInitData() {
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
        // flag 9 in onNetSuccess.
        getHttpTool().getAccount().agreementDetail("gywm");
    }

    @Override
    public void onNetSuccess(int flag, @NotNull JsonElement data, @NotNull String strData, @NotNull BaseBean bean, boolean checkSuccess) {
        super.onNetSuccess(flag, data, strData, bean, checkSuccess);
        // 9: agreementDetail
        if (flag == 9) {
            if (checkSuccess) {
                DataBean<Agreement> dataBean = getBean(strData, DataBean.class, Agreement.class);
                // A reply that fails to parse, or has no data, returns silently and leaves the web
                // view empty, with no toast.
                if (dataBean == null) {
                    return;
                }
                Agreement bean2 = dataBean.data;
                if (bean2 == null) {
                    return;
                }
                // The agreement content is HTML and is shown in the web view as is.
                WebViewUtils.loadHtml(web_view, bean2.content);
            } else {
                showToast(bean.msg);
            }
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_about_app;
    }
}
