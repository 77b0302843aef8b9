/*
 * Drives a password-reset form that works either by email or by mobile number, chosen by the
 * integer "type" read from the arguments bundle. Four text fields share one watcher that
 * re-evaluates the submit button's selected state on every edit. Tapping the get-code link sends a
 * code request, and a successful answer arriving in onNetSuccess starts a 60-second countdown that
 * locks the link. Submitting validates the inputs and sends the reset request, and its success
 * closes the page. The countdown timer is the only mutable state shared between methods, and it is
 * cancelled on destroy.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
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
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.tool.QAViewTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

public class ResetPasswordFgm extends BaseControllerFragment {

    @BindView(R.id.edit_account)
    EditText edit_account;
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
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    /**
     * Only 0 and 1 have branches. Any other value leaves the account hint and input type as the
     * layout set them and makes submit do nothing, while get-code takes the mobile path.
     */
    private int type;//找回 类型 0 邮箱 1 手机

    private CountDownTimer timer;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // showInitData, forget and getCode all branch on this value. A bundle without the "type"
        // key gives 0, which is email mode.
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public void InitView() {
        setTitle("重置密码", "", true);
        showInitData();
        initEt();
    }

    private void showInitData() {
        switch (type) {
            case 0:
                edit_account.setHint("请输入邮箱");
                // The email text variation lets the soft keyboard offer email-friendly keys, while
                // mobile mode below switches to a phone keypad.
                edit_account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 1:
                edit_account.setHint("请输入手机号");
                edit_account.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }

    private void initEt(){
        edit_account.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
        edit_password_once.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher serves all four fields, so an edit in any of them re-checks all four together.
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

    private void showButton(){
        String account = getText(edit_account);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String passwordOnce = getText(edit_password_once);
        // The selected state only changes how the button looks, and clicks still reach forget,
        // which repeats its own checks. For example, account and code filled but the confirm field
        // empty gives false.
        boolean select = !StringUtils.isEmpty(account) && !StringUtils.isEmpty(code) && !StringUtils.isEmpty(password) && !StringUtils.isEmpty(passwordOnce);
        button_submit.setSelected(select);
    }

    @OnClick({R.id.image_password_show, R.id.image_password_show_once, R.id.button_submit, R.id.text_get_code,R.id.image_delete_account})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_delete_account:
                edit_account.setText("");
                break;
            case R.id.image_password_show:
                boolean showPwd = QAViewTool.changeEtShow(edit_password);
                image_password_show.setSelected(showPwd);
                break;
            case R.id.image_password_show_once:
                boolean showPwd_once = QAViewTool.changeEtShow(edit_password_once);
                image_password_show_once.setSelected(showPwd_once);
                break;
            case R.id.text_get_code:
                getCode();
                break;
            case R.id.button_submit:
                forget();
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * Dispatches on type. A value other than 0 or 1 matches no case, so submit has no effect.
     */
    private void forget() {
        switch (type) {
            case 0:
                forgetPwdByEmail();
                break;
            case 1:
                forgetPwdByMobile();
                break;
        }
    }

    /**
     * An empty account returns without a message. The mobile branch also rejects numbers that fail
     * isChinaMobile before any request is sent, and both requests pass 2 as their second argument.
     * The countdown does not start here; it starts only when the success answer reaches
     * onNetSuccess.
     */
    private void getCode() {
        String acc = getText(edit_account);
        if (type == 0) {
            if (StringUtils.isEmpty(acc)) {
                return;
            }
            getHttpTool().getAccount().getEmailCode(acc, 2);
        } else {
            if (StringUtils.isEmpty(acc)) {
                return;
            }
            if (!StringUtils.isChinaMobile(acc)) {
                showToast("请检查输入的手机号码");
                return;
            }
            getHttpTool().getAccount().getMobileCode(acc, 2);
        }
    }

    /**
     * The emptiness checks come first and return silently. Only after them do the format, length
     * and match checks show a toast, in that order, so a bad number is reported before a short
     * password.
     */
    private void forgetPwdByMobile() {
        String mobile = getText(edit_account);
        String code = getText(edit_code);
        String pwd = getText(edit_password);
        String pwd_once = getText(edit_password_once);
        if (StringUtils.isEmpty(mobile)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            return;
        }
        int size = pwd.length();
        if(size == 0){
            return;
        }
        if (StringUtils.isEmpty(pwd_once)) {
            return;
        }
        if (!StringUtils.isChinaMobile(mobile)) {
            showToast("请检查输入的手机号码");
            return;
        }
        // Length counts UTF-16 chars. "abc12" has 5 and is rejected, "abc123" has 6 and passes,
        // and anything of 13 or more fails.
        if (size < 6 || size > 12) {
            showToast("请输入6-12位密码");
            return;
        }
        if (!pwd.equals(pwd_once)) {
            showToast("两次密码输入不一致");
            return;
        }
        getHttpTool().getAccount().forgetPwdByMobile(mobile, code, pwd);
    }

    /**
     * Unlike the mobile path, every failure here shows a toast, and the email gets no format
     * check. An empty password falls into the length check (0 < 6) and shows the 6-12 message.
     */
    private void forgetPwdByEmail() {
        String acc = getText(edit_account);
        String code = getText(edit_code);
        String pwd = getText(edit_password);
        String pwd_once = getText(edit_password_once);
        if (StringUtils.isEmpty(acc)) {
            showToast("请检查输入的邮箱");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            showToast("验证码错误");
            return;
        }
        int size = pwd.length();
        if (size < 6 || size > 12) {
            showToast("请输入6-12位密码");
            return;
        }
        if (!pwd.equals(pwd_once)) {
            showToast("两次密码输入不一致");
            return;
        }
        getHttpTool().getAccount().forgetPwdByEmail(acc, code, pwd);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Other url ids get only the superclass handling.
        switch (urlId) {
            // verification code requests
            case UrlId.getMobileCode:
            case UrlId.getEmailCode:
                // On failure the server's message from baseBean is shown, and the link stays
                // enabled for another try.
                if (success) {
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // password reset requests
            case UrlId.forgetPwdByMobile:
            case UrlId.forgetPwdByEmail:
                if (success) {
                    showToast("重置成功");
                    // The page closes right after the toast, once the server has accepted the new
                    // password.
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
        // Runs for 60 000 ms with a tick every 1000 ms. Each tick disables the link again and
        // shows the whole seconds left by integer division, so 42 500 ms shows "42s".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text_get_code.setEnabled(false);
                text_get_code.setSelected(true);
                text_get_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                text_get_code.setEnabled(true);
                text_get_code.setSelected(false);
                text_get_code.setText("获取验证码");
                stopTimer();
            }
        }.start();
    }

    /**
     * Does nothing when no timer exists. Nulling the field lets startTimer, onFinish and onDestroy
     * all call this without checking first.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that no later tick writes to text_get_code after the
        // fragment is destroyed.
        stopTimer();
    }
}
