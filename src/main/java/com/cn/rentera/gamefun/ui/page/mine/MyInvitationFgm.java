/*
 * Shows the invitation page. On load it requests invite info, and a successful reply builds the
 * invite link, draws it as a QR code and fills in the invite count and reward total. The link is
 * kept in the url field, and both buttons check it for emptiness before acting. One button opens a
 * share dialog that sends the link to WeChat moments or chat, or copies it. The other asks for a
 * permission, then shows an invitation dialog whose view is saved as an image; this path only
 * continues if permission results are forwarded to the stored PermissionTool.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Invite;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.InvitationDialog;
import com.cn.rentera.gamefun.ui.dialog.ShareDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.Constants;
import com.cn.rentera.umeng.tool.ShareTool;
import com.cn.ql.frame.tool.BitmapTool;
import com.cn.ql.frame.tool.PermissionTool;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 我的邀请
 */

public class MyInvitationFgm extends BaseControllerFragment {
    /**
     * Title bar container, handed to setTopLayout in InitView.
     */
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.text_invite_number)
    TextView text_invite_number;//我已邀请
    /**
     * Shows data.totalCoin followed by the "门票" suffix.
     */
    @BindView(R.id.text_coin_number)
    TextView text_coin_number;//累计奖励

    /**
     * Invite link, built in showInviteMyInfo. It stays empty until inviteMyInfo succeeds, and both
     * buttons show "邀请链接数据异常" while it is empty.
     */
    private String url = "";

    @Override
    public int layoutId() {
        return R.layout.fragment_my_invitation;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        // The right-hand text "邀请规则" makes onRightClick fire.
        setTitle("我的邀请", "邀请规则", true);
    }

    @Override
    public void onRightClick() {
        // Opens the rules page with type 1 in the bundle.
        super.onRightClick();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        StartTool.INSTANCE.start(act, PageEnum.Rules, bundle);
    }

    /**
     * Kept as a field so onRequestPermissionsResult can forward results to the instance that made
     * the request; each save click replaces it with a new one.
     */
    private PermissionTool permissionTool;

    /**
     * Both buttons give up with a toast while url is empty, which is the case until inviteMyInfo
     * succeeds. text_1 leads to sharing and text_2 leads to the permission request and image save.
     */
    @OnClick({R.id.text_1, R.id.text_2})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_1:
                if (StringUtils.isEmpty(url)) {
                    showToast("邀请链接数据异常");
                    return;
                }
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.url = url;
                shareDialog.type = 1;
                shareDialog.show(act);
                // The listener reads url at click time, so the empty check is repeated here.
                shareDialog.setViewClick(new ShareDialog.ViewClick() {
                    @Override
                    public void onViewClick(View v) {
                        if (StringUtils.isEmpty(url)) {
                            showToast("邀请链接数据异常");
                            return;
                        }
                        switch (v.getId()) {
                            case R.id.linear_circle:
                                shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            case R.id.linear_friend:
                                shareContent(SHARE_MEDIA.WEIXIN);
                                break;
                            case R.id.linear_link:
                                // The success toast is shown only when copy reports true.
                                if (SystemTool.INSTANCE.copy(act, url))
                                    showToast("分享链接复制成功");
                                break;
                        }

                    }
                });

                break;
            case R.id.text_2:
                if (StringUtils.isEmpty(url)) {
                    showToast("邀请链接数据异常");
                    return;
                }
                initPermission();
                break;
        }
    }

    /**
     * A new PermissionTool is created on each call. On grant, the dialog gets the current url, and
     * its showView callback captures the dialog view with suffix "110". A denial does nothing.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(Constants.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                InvitationDialog dialog = new InvitationDialog();
                dialog.url = url;
                dialog.setViewClick(new InvitationDialog.ViewClick() {

                    @Override
                    public void showView(final View view) {
                        // The capture is posted with runOnUiThread, so saveBm runs on the UI
                        // thread whichever thread calls showView.
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveBm(view, "110");
                            }
                        });
                    }

                    @Override
                    public void onViewClick(View view) {

                    }
                });
                dialog.show(act);
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the PermissionTool never hears the result. The null check covers
        // results that arrive before any save click.
        if (permissionTool != null) permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showImage(ImageView image, String text) {
        // Encodes text as a 400 by 400 QR bitmap; the null argument means no logo is passed.
        Bitmap qrCodeBitmap = CodeUtils.createImage(text, 400, 400, null);
        image.setImageBitmap(qrCodeBitmap);
    }

    /**
     * The saved name is "<current millis>_" plus suffix, so each save gets a new name, e.g.
     * "<millis>_110".
     */
    private void saveBm(View view, String suffix) {
        // Renders the given view, the invitation dialog's content, into a bitmap that is then
        // written to the gallery.
        Bitmap invitationBitmap = BitmapTool.createViewBitmap(view);

        StringBuilder builder = new StringBuilder();
        builder.append(BitmapTool.getDiskCachePath(act)).append("/").append(System.currentTimeMillis()).append("jpg");
        BitmapTool.saveBmp2Gallery(act, invitationBitmap, System.currentTimeMillis() + "_" + suffix);
        showToast("保存成功");
    }

    /**
     * WeChat chat gets a short title plus a content line; every other media, here WeChat moments,
     * gets one long title and no content. Only a successful result shows a toast; start, error and
     * cancel are ignored.
     */
    private void shareContent(SHARE_MEDIA media) {
        ShareTool tool = new ShareTool();
        if (media == SHARE_MEDIA.WEIXIN) {
            tool.title = "加入Leaf";
            tool.content = "即刻关注体育及电竞赛事，更有海量手游即点即玩\nh5.gamesite.example";
        } else {
            tool.title = "加入Leaf，即刻关注体育及电竞赛事，海量手游即点即玩";
        }
        tool.coverInt = R.mipmap.czmm_logo;
        tool.url = url;
        tool.shareMedia(act, media, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }


    /*
     * 数据请求加载
     * */
    @Override
    public void InitLoad() {
        super.InitLoad();
        // The reply arrives in onNetSuccess under UrlId.inviteMyInfo.
        inviteMyInfo();
    }

    private void inviteMyInfo() {
        getHttpTool().getMine().inviteMyInfo();
    }


    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        // Super runs first. On failure of inviteMyInfo the server's message is shown and the
        // stored link is left unchanged.
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        if (urlId == UrlId.inviteMyInfo) {
            if (success) {
                showInviteMyInfo(json);
            } else {
                showToast(baseBean.msg);
            }
        }
    }

    /**
     * If the parsed bean or its data is null, nothing changes and url stays as it was. For
     * example, inviteUrl "A" and inviteToken "T" give url "A?inviteToken=T", which becomes the QR
     * image. totalNum 3 shows as "3人".
     */
    private void showInviteMyInfo(String json) {
        DataBean<Invite> invite = getBean(json, DataBean.class, Invite.class);
        if (invite == null) return;
        Invite data = invite.data;
        if (data == null) return;
        url = data.inviteUrl + "?inviteToken=" + data.inviteToken;
        showImage(ivImage, url);
        text_invite_number.setText(data.totalNum + "人");
        text_coin_number.setText(data.totalCoin + "门票");
    }

}
