/*
 * Shows the settings page. The bundle's user_type decides whether logout and the account section
 * are visible, and each row opens another page or a confirmation dialog. Every onResume re-reads
 * Account to refresh the phone-binding label and isBindPhone, then recomputes the cache size, so
 * changes made on pages opened from here appear on return. Clearing the cache and logging out both
 * go through TipDialog. Logout sends a request whose reply, successful or not, leads to
 * logoutToLogin.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.TipDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.utils.DataCleanManager;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public class SettingFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_logout)
    TextView text_logout;
    @BindView(R.id.text_cache)
    TextView text_cache;
    @BindView(R.id.linear_user_setting)
    LinearLayout linear_user_setting;

    /**
     * Read from the bundle in InitData; a missing key yields 0, the guest case, which hides the
     * logout button and the account section.
     */
    private int user_type = 0;//0游客 1用户

    /**
     * Set in showInitData from whether Account.mobile is non-empty; it gates the password row and
     * chooses which UpdateAccount type the phone row opens.
     */
    private boolean isBindPhone = false;
    private boolean isBindEmail = false;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        user_type = bundle.getInt("user_type");
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("设置", "", true);

        userType();
    }

    @Override
    public void onResume() {
        super.onResume();
        showInitData();
    }

    private void showInitData(){
        Account account = Account.getInstance();
        String phone = account.mobile;
        String email = account.email;
        if (StringUtils.isEmpty(phone)) {
            isBindPhone = false;
        }else {
            isBindPhone = true;
        }
        if (StringUtils.isEmpty(email)) {
            isBindEmail = false;
        }else {
            isBindEmail = true;
        }

        // bindPhone also stores the flag, so the label and isBindPhone always agree.
        bindPhone(isBindPhone);

        showCache();
    }

    private void showCache(){
        try {
            // Any exception while measuring the cache is printed and replaced with a fixed
            // placeholder text instead of propagating.
            String totalCache = DataCleanManager.getTotalCacheSize(act);
            text_cache.setText(totalCache);
        }catch (Exception e){
            e.printStackTrace();
            text_cache.setText("00.00M");
        }
    }

    @OnClick({R.id.linear_update_phone_password,R.id.linear_phone,
            R.id.linear_common_problem,R.id.linear_agree,
            R.id.linear_third_party,
            R.id.linear_about_app,R.id.linear_feedback,
            R.id.linear_clear,
            R.id.text_logout
    })
    public void ViewClick(View v){
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.linear_update_phone_password:
                    // Without a bound phone the password row only shows a toast and opens nothing.
                    if (!isBindPhone) {
                        showToast("请先绑定手机");
                        return;
                    }
                    startUpdateAccount(0);
                break;
            case R.id.linear_phone:
                    // A bound phone opens UpdateAccount with type 4 and an unbound one with type
                    // 2; the password row uses type 0.
                    if (isBindPhone) {
                        startUpdateAccount(4);
                    }else {
                        startUpdateAccount(2);
                    }
                break;
            case R.id.linear_common_problem:
                StartTool.INSTANCE.start(act, PageEnum.CommonProblem);
                break;
            case R.id.linear_agree:
                StartTool.INSTANCE.start(act, PageEnum.Agreement);

                break;
            case R.id.linear_third_party:
                StartTool.INSTANCE.start(act, PageEnum.ThirdParty);
                break;
            case R.id.linear_about_app:
                StartTool.INSTANCE.start(act, PageEnum.AboutApp);
                break;
            case R.id.linear_clear:
                TipDialog dialog = new TipDialog();
                dialog.text_type = 1;
                dialog.setText("是否确认清除缓存数据？");
                dialog.show(act);
                dialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View v) {
                        // On confirmation the cache is cleared, then showCache measures it again
                        // so the displayed size reflects the clearing.
                        DataCleanManager.clearAllCache(act);
                        showCache();
                        showToast("清除缓存成功");
                    }
                });
                break;
            case R.id.linear_feedback:
                StartTool.INSTANCE.start(act, PageEnum.Feedback);
                break;
            case R.id.text_logout:
                TipDialog dialog1 = new TipDialog();
                dialog1.text_type = 1;
                dialog1.setText("是否确认退出登录？");
                dialog1.show(act);
                dialog1.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View v) {
                        //调用退出接口
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * Each call builds its own bundle carrying only the type key for the UpdateAccount page.
     */
    private void startUpdateAccount(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        StartTool.INSTANCE.start(act, PageEnum.UpdateAccount,bundle);
    }

    private void bindPhone(boolean isBindPhone){
        this.isBindPhone = isBindPhone;
        String str = isBindPhone?"修改绑定手机":"绑定手机";
        text_phone.setText(str);
    }

    private void userType(){
        // Any value other than 0 is treated as a signed-in user, which shows both the logout
        // button and the account section.
        if (user_type == 0) {
            text_logout.setVisibility(View.GONE);
            linear_user_setting.setVisibility(View.GONE);
        }else {
            text_logout.setVisibility(View.VISIBLE);
            linear_user_setting.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int layoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Nothing is fetched on load; the displayed data comes from Account in onResume instead.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * Only sends the request; navigation happens when its reply reaches onNetSuccess.
     */
    private void logout(){
        getHttpTool().getAccount().logout();
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.logout:
                // Runs whether or not success, so a failed logout reply still goes to login.
                logoutToLogin();
                break;
        }
    }
}
