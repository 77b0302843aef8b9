/*
 * Shows the user's avatar and nickname, and lets them replace the avatar or open the rename page.
 * InitLoad sends a myInfo request, and onNetSuccess routes its reply into showMyInfo. Tapping the
 * avatar row builds a SelectPhotoTool, asks for camera permission and then opens a
 * camera-or-gallery popup. The fragment must forward onRequestPermissionsResult and onActResult,
 * because the two tools only learn of permission and photo results through those calls. The picked
 * file is uploaded, and a successful upload broadcasts UpdateMineInfo, which leads to a fresh
 * myInfo load.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.SelectImagePop;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.Constants;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.PermissionTool;
import com.cn.ql.frame.widget.CircleImageView;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.google.gson.JsonElement;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * name：个人资料
 */
public class PersonalInfoFgm extends BaseControllerFragment {


    /**
     * Container handed to setTopLayout so the shared title bar is drawn into it;
     * PersonalInfoFgm_ViewBinding writes these fields directly, so they must stay non-private.
     */
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.image_head)
    CircleImageView image_head;

    @BindView(R.id.text_name)
    TextView text_name;

    @Override
    public int layoutId() {
        return R.layout.fragment_personal_info;
    }


    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("个人资料", "", true);
    }


    /**
     * Both rows reach this method through the binding's debouncing listeners; the avatar row goes
     * through the permission flow before any photo UI appears.
     */
    @OnClick({R.id.linear_head, R.id.linear_name})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_head:
                initPermission();
                break;
            case R.id.linear_name:
                StartTool.INSTANCE.start(act, PageEnum.ChangeName);
                break;
        }
    }

    private PermissionTool permissionTool;

    /**
     * Order matters: selectPhotoTool is built before the permission request, so it already exists
     * when onGranted opens the popup and when onActResult forwards photo results. Each tap
     * replaces both tools with new instances.
     */
    private void initPermission() {
        initSelectPhoto();
        permissionTool = new PermissionTool(this);
        permissionTool
                .permissions(Constants.permission_camera)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        showSelectImage();
                    }

                    @Override
                    public void onDenied() {
                        showToast("请先去应用设置允许相机和读写手机存储权限");
                    }
                })
                .request();
    }

    private void showSelectImage() {
        // The popup is anchored on the fragment's view; text_1 takes a photo and text_2 picks one,
        // and both do nothing if selectPhotoTool was never built.
        new SelectImagePop().show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_1:
                        if (selectPhotoTool != null) selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        if (selectPhotoTool != null) selectPhotoTool.SelectPhoto();
                        break;
                }
            }
        });
    }

    private SelectPhotoTool selectPhotoTool;

    /**
     * 选择相关图片
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // Only onCompressionFinish acts, so every upload starts from the file it delivers; the
        // file and Uri given to onFinish are ignored.
        selectPhotoTool.Init(act, true, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
            }

            @Override
            public void onCompressionFinish(File outputFile) {
                path = outputFile.getAbsolutePath();
                updateHeadImg(outputFile);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null)
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Absolute path of the most recent file delivered by onCompressionFinish.
     */
    String path;

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to SelectPhotoTool, which then reports back through
        // the listener set in initSelectPhoto.
        if (selectPhotoTool != null) selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // A successful avatar upload (updateHeadImg) sends UpdateMineInfo, which comes back here
        // and reloads the info, so the new avatar is shown.
        if (event == EventType.UpdateMineInfo.get()) {
           myInfo();
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load sends a single myInfo request; the reply arrives in onNetSuccess.
        myInfo();
    }

    /**
     * 获取我的个人信息
     */
    private void myInfo() {
        getHttpTool().getMine().myInfo();
    }

    /**
     * 更新头像
     *
     * @param outputFile 头像
     */
    private void updateHeadImg(File outputFile) {
        // A path that is missing or names a directory gets a toast and no upload.
        if (!outputFile.isFile()) {
            showToast("图片地址异常");
            return;
        }
        getHttpTool().getMine().updateHeadImg(outputFile);
    }

    private UserInfo userInfo;

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Replies for both requests share this callback and are told apart by urlId; on failure
        // the server message in baseBean.msg is shown, and other urlIds are left to the
        // superclass.
        switch (urlId) {
            case UrlId.myInfo://获取我的个人信息
                if (success) showMyInfo(json);
                else showToast(baseBean.msg);
                break;
            case UrlId.updateHeadImg://更新头像
                if (success) {
                    showToast("修改头像成功");
                    EventTool.getInstance().send(EventType.UpdateMineInfo);
                } else showToast(baseBean.msg);
                break;
        }
    }


    /**
     * 展示个人信息
     *
     * @param json 返回json
     */
    private void showMyInfo(String json) {
        // A null bean or null data leaves userInfo and the views as they were.
        DataBean<UserInfo> bean = getBean(json, DataBean.class, UserInfo.class);
        if (bean == null) return;
        UserInfo data = bean.data;
        if (data == null) return;
        userInfo = data;
        // headImage is resolved through Result.getImage before loading, with place_holder_head
        // passed as the placeholder; the nickname goes through getStr.
        GlideImage.INSTANCE.loadCircleImage(act, Result.getImage(data.headImage), image_head, R.drawable.place_holder_head);
        text_name.setText(getStr(data.nickName));
    }
}
