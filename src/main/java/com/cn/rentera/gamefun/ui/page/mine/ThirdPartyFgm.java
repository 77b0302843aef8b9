/*
 * Shows whether the account is bound to WeChat and to QQ, and lets the user bind or unbind each
 * one, using type 1 for WeChat and 2 for QQ throughout. On load it requests the binding status,
 * parses the reply into thirdParty and sets the two labels from it. A tap on an unbound platform
 * runs the platform sign-in and sends the returned uid in a binding request. A tap on a bound
 * platform asks for confirmation before sending an unbind request. Every reply arrives in
 * onNetSuccess, and authType ties each request to its platform.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.ThirdParty;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.ui.dialog.TipDialog;
import com.cn.rentera.gamefun.ui.dialog.TipNoDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.google.gson.JsonElement;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 管理第三方账号
 */
public class ThirdPartyFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.text_wx_state)
    TextView text_wx_state;

    @BindView(R.id.text_qq_state)
    TextView text_qq_state;

    private boolean isBind = false;
    /**
     * 1 for WeChat, 2 for QQ. Set by bindType and again by each request method, and read both by
     * the sign-in callback and by onNetSuccess's binding-failure branch.
     */
    private int authType;
    private String unionId = "";
    private String nickName;
    private String image;

    @Override
    public int layoutId() {
        return R.layout.fragment_third_party;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("管理第三方账号", "", true);
    }

    @OnClick({R.id.text_wx_state, R.id.text_qq_state})
    public void ViewClick(View view) {
        // Until a status reply has been parsed there is no known state, so taps are ignored.
        if (thirdParty == null)
            return;

        switch (view.getId()) {
            case R.id.text_wx_state:
                if (thirdParty.wechat)
                    showUnBind(1);
                else
                    bindType(1);
                break;

            case R.id.text_qq_state:
                if (thirdParty.qq)
                    showUnBind(2);
                else
                    bindType(2);
                break;
        }
    }

    /**
     * Bound shows the unbind label and marks the view selected; unbound shows the bind label and
     * clears the selection.
     */
    private void setState(TextView view, boolean isBind) {
        this.isBind = isBind;
        if (isBind) {
            view.setText("解除绑定");
            view.setSelected(true);
        } else {
            view.setText("绑定");
            view.setSelected(false);
        }
    }


    /**
     * The request only goes out from the dialog's click callback. type is captured so the dialog
     * text and the request name the same platform; for example, type 2 gives the QQ wording and an
     * unbind request for 2.
     */
    private void showUnBind(int type) {
        TipDialog dialog = new TipDialog();
        String s = type == 2 ? "QQ号" : "微信号";
        dialog.setText("解绑" + s + "后您将无法使用" + s + "登录，\n您确定解绑吗？");
        dialog.text_type = 1;
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                expandAuthorizeRelieve(type);
            }
        });
    }

    /**
     * Shown when binding fails: an HTML-formatted notice that this platform account is already
     * bound, with the settings path highlighted. The timer below closes it automatically.
     */
    private void showSetting(int type) {
        String userName = type == 2 ? "QQ号" : "微信号";

        String s = "此" + userName + "，已被绑定，请使用相应的第三方账号登录, 然后在<font color=\"#0694DE\">[设置>管理第三方账号]</font>中解除绑定。";
        TipNoDialog tipDialog = new TipNoDialog();
        tipDialog.setText(Html.fromHtml(s));
        tipDialog.show(act);

        // Counts 2000 ms in 1000 ms steps. The ticks do nothing and only onFinish matters, so the
        // notice stays up about two seconds.
        CountDownTimer timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                tipDialog.dismiss();
            }
        };
        timer.start();
    }

    /**
     * Any type other than 1 or 2 records authType but starts no sign-in.
     */
    private void bindType(int type) {
        authType = type;
        switch (authType) {
            case 1:
                shareLogin(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                shareLogin(SHARE_MEDIA.QQ);
                break;
        }
    }

    private UMShareAPI umShareAPI;

    private void shareLogin(SHARE_MEDIA shareType) {
        // Created on first use and reused for later bind attempts.
        if (umShareAPI == null)
            umShareAPI = UMShareAPI.get(act);

        // Asks the platform SDK for the user's profile. The result comes back in one of the four
        // callbacks below, and only onComplete leads to a server request.
        umShareAPI.getPlatformInfo(act, shareType, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                System.out.println("hello");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                System.out.println("hello");

                // This switches on authType, not on the platform argument, so authType must not
                // change between bindType and this callback. Both platforms read the same
                // "uid", "name" and "iconurl" keys.
                switch (authType) {
                    case 1:
                        unionId = data.get("uid");
                        nickName = data.get("name");
                        image = data.get("iconurl");
                        break;

                    case 2:
                        unionId = data.get("uid");
                        nickName = data.get("name");
                        image = data.get("iconurl");
                        break;
                }

                // Only the uid value is sent. nickName and image are stored but not passed on.
                expandAuthorizeBinding(authType, unionId);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                System.out.println("hello");
                // The platform's reason, e.g. its app is not installed, so the bind doesn't fail unseen.
                showToast(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A cancelled sign-in ends silently, with the labels unchanged.
                System.out.println("hello");
            }
        });

    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        // Status is requested on each load, and again after every successful bind or unbind.
        expandAuthorizeInfo();
    }

    private void expandAuthorizeInfo() {
        getHttpTool().getMine().expandAuthorizeInfo();
    }

    private void expandAuthorizeBinding(int type, String unionId) {
        // Recorded again so that a failed reply can show the already-bound notice for this
        // platform.
        authType = type;
        getHttpTool().getMine().expandAuthorizeBinding(type, unionId);
    }

    private void expandAuthorizeRelieve(int type) {
        authType = type;
        getHttpTool().getMine().expandAuthorizeRelieve(type);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);

        // For expandAuthorizeInfo, success parses the reply into the two labels. For
        // expandAuthorizeBinding, success reloads the flags and failure shows the already-bound
        // notice for authType. For expandAuthorizeRelieve, the message is always toasted and the
        // flags are reloaded only on success.
        switch (urlId) {
            case UrlId.expandAuthorizeInfo:
                if (success)
                    showAuthorizeInfo(json);
                else
                    showToast(baseBean.msg);
                break;

            case UrlId.expandAuthorizeBinding:
                if (success) {
                    showToast(baseBean.msg);
                    expandAuthorizeInfo();
                } else
                    showSetting(authType);
                break;

            case UrlId.expandAuthorizeRelieve:
                showToast(baseBean.msg);
                if (success)
                    expandAuthorizeInfo();
                break;
        }
    }

    /**
     * Null until a status reply parses; ViewClick reads its wechat and qq flags to choose between
     * binding and unbinding.
     */
    private ThirdParty thirdParty;

    private void showAuthorizeInfo(String json) {
        DataBean bean = getBean(json, DataBean.class, ThirdParty.class);
        if (bean == null)
            return;

        // A reply whose data is null still overwrites thirdParty with null. Taps then stop working
        // until the next successful load, while the labels keep their last text.
        thirdParty = (ThirdParty) bean.data;
        if (thirdParty == null)
            return;

        boolean qq = thirdParty.qq;
        boolean wechat = thirdParty.wechat;

        setState(text_wx_state, wechat);
        setState(text_qq_state, qq);

    }
}
