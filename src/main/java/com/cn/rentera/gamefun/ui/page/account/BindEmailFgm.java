/*
 * Account screen that binds an email and password to a third-party login. InitData reads the login
 * type, unique id, nickname and avatar from the arguments. InitView shows the avatar and nickname
 * and watches the four inputs to style the submit button. The click handler requests a
 * verification code or submits the binding. Replies arrive in onNetSuccess: a sent code starts a
 * 60-second resend countdown, and a successful binding stores the returned account, opens the main
 * page and closes this one.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.page.main.MainFgm;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.tool.QAViewTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.kwai.monitor.log.TurboAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;

public class BindEmailFgm extends BaseControllerFragment {

    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_password_once)
    EditText edit_password_once;
    @BindView(R.id.image_password_show)
    ImageView image_password_show;
    @BindView(R.id.image_password_show_once)
    ImageView image_password_show_once;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.text_nick_name)
    TextView text_nick_name;

    /**
     * At most one countdown runs at a time; startTimer replaces it, stopTimer clears it, and
     * onDestroy stops it.
     */
    private CountDownTimer timer;

    private SaveTool saveTool;

    //登录方式
    private int authType = 1;
    //第三方唯一标识
    private String unionId, nickName, image;

    /**
     * One watcher shared by all four inputs: any edit checks again whether every field is filled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            showButton();
        }
    };

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);

        // The arguments are read without a null check, so data must be non-null; a missing
        // authType key reads as 0 and overrides the default of 1, and missing strings become null.
        authType = data.getInt("authType");
        unionId = data.getString("unionId");
        nickName = data.getString("nickName");
        image = data.getString("image");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bind_email;
    }

    @Override
    public void InitView() {
        // The right-hand title action is the phone-binding label; onRightClick only closes this
        // page.
        setTitle("绑定邮箱", "绑定手机", true);
        saveTool = new SaveTool(act);
        initEt();
        showInitData();
    }

    private void showInitData() {
        GlideImage.INSTANCE.loadImage(act, image, image_head, R.drawable.place_holder);
        text_nick_name.setText(getStr(nickName));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        finish();
    }

    @OnClick({R.id.image_delete_email,
            R.id.image_password_show,
            R.id.text_get_code,
            R.id.button_submit,
            R.id.image_password_show_once})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_delete_email:
                edit_email.setText("");
                break;
            case R.id.image_password_show:
                // The boolean returned by changeEtShow sets the icon's selected state; each
                // password field has its own toggle and icon.
                boolean showPassword = QAViewTool.changeEtShow(edit_password);
                image_password_show.setSelected(showPassword);
                break;
            case R.id.image_password_show_once:
                boolean showOncePassword = QAViewTool.changeEtShow(edit_password_once);
                image_password_show_once.setSelected(showOncePassword);

                break;
            case R.id.text_get_code:
                getEmailCode();
                break;
            case R.id.button_submit:
                accountBindEmail();
                break;
        }
    }

    private void initEt() {
        edit_email.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
        edit_password_once.addTextChangedListener(textWatcher);
    }

    //显示按钮样式
    private void showButton() {
        // Submit is styled as ready through setSelected only when all four fields are non-empty.
        // It stays clickable either way, and accountBindEmail checks the inputs again.
        String email = getText(edit_email);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String passwordOnce = getText(edit_password_once);
        boolean select;
        if (StringUtils.isEmpty(email)
                || StringUtils.isEmpty(code)
                || StringUtils.isEmpty(password)
                || StringUtils.isEmpty(passwordOnce)){
            select = false;
        }else{
            select = true;
        }
        button_submit.setSelected(select);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void getEmailCode() {
        String email = getText(edit_email);
        // An empty email does nothing and shows no message.
        if (StringUtils.isEmpty(email)) {
            return;
        }
        // On success, the getEmailCode reply starts the 60-second resend countdown.
        getHttpTool().getAccount().getEmailCode(email, 1);
    }

    /**
     * 绑定邮箱
     */
    private void accountBindEmail() {
        String email = getText(edit_email);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String passwordOnce = getText(edit_password_once);
        // Empty fields return silently; the user only sees messages for the length and mismatch
        // errors below.
        if (StringUtils.isEmpty(email)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            return;
        }
        int length = password.length();
        if (length == 0) {
            return;
        }
        if (StringUtils.isEmpty(passwordOnce)) {
            return;
        }
        // Length is counted in characters of the entered text: a 5-character password is refused
        // with a toast, and 6 through 12 pass.
        if (length < 6 || length > 12) {
            showToast("请输入6-12位密码");
            return;
        }
        // The match is exact and case-sensitive.
        if (!password.equals(passwordOnce)) {
            showToast("两次密码输入不一致");
            return;
        }
        // The avatar URL is percent-encoded before sending into a local, so the field keeps it as
        // given and every submit encodes it once. No avatar, or UTF-8 unsupported, sends it as is.
        String encodedImage = image;
        try {
            if (image != null) encodedImage = URLEncoder.encode(image, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("hello:" + encodedImage);
        // Sends the login type, unique id, email, code, password, nickname and encoded avatar; the
        // reply comes back through onNetSuccess as accountBindEmail.
        getHttpTool().getAccount().accountBindEmail( authType, unionId, email, code, password, nickName, encodedImage);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            // A failed code request leaves the button active, so the user can try again at once.
            case UrlId.getEmailCode:    //获取验证码
                if (success) {
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.accountBindEmail:    //注册
                // The server message is shown before parsing, so the user sees it even if the page
                // closes early for missing data.
                if (success) {
                    showToast(baseBean.msg);
                    DataBean dataBean = getBean(json, DataBean.class, Account.class);
                    // With no account data the page just closes; nothing is saved and Main is not
                    // opened.
                    if (dataBean == null) {
                        finish();
                        return;
                    }
                    Account account = (Account) dataBean.data;
                    if (account == null) {
                        finish();
                        return;
                    }
                    // The account is kept in memory and saved as JSON through SaveTool.putUser
                    // before Main is started.
                    Account.setInstance(account);
                    saveTool.putUser(toJson(account));
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    // Main gets type 1 in its bundle and the registration is reported to
                    // TurboAgent. Then AppManager.finishActivityToFragment is given MainFgm.class,
                    // and this page finishes last.
                    StartTool.INSTANCE.start(act, PageEnum.Main, bundle);
                    TurboAgent.onRegister();
                    AppManager.getAppManager().finishActivityToFragment(MainFgm.class);
                    finish();
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    private void startTimer() {
        // A second code answer replaces the running countdown, so only one ever ticks.
        stopTimer();
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick disables and selects the code button and shows whole seconds left:
                // 59,400 ms left shows "59s".
                text_get_code.setEnabled(false);
                text_get_code.setSelected(true);
                text_get_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // At the end the button is enabled again with its original label, and the finished
                // timer is released.
                text_get_code.setEnabled(true);
                text_get_code.setSelected(false);
                text_get_code.setText("获取验证码");
                stopTimer();
            }
        }.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views of a destroyed page.
        stopTimer();
    }
}
