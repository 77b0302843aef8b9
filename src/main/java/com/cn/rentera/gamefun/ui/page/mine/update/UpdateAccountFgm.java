/*
 * Runs one screen that resets the login password, binds a phone or email, or changes a bound one
 * in two steps, chosen by the integer type read from the launch bundle. showTitle uses type to
 * choose the visible rows, the title and the button text. The shared TextWatcher reruns showButton
 * on every edit, so the submit button is selected only when that mode's required inputs are
 * filled. Getting a code and submitting each check the input and fire a request through
 * getHttpTool. The answer arrives in onNetSuccess, keyed by UrlId, which starts the resend
 * countdown, updates and saves the shared Account, or reopens this page as mode 5 or 7 for the
 * second step.
 */
package com.cn.rentera.gamefun.ui.page.mine.update;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.UserInfo;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.tool.QAViewTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import org.jetbrains.annotations.NotNull;

/**
 * 功    能：账号相关<br/>
 */

public class UpdateAccountFgm extends BaseControllerFragment {

    /**
     * Passed to setTopLayout in InitView before the title is set.
     */
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;// 顶部

    /**
     * Created in InitView from act; used only after a successful bind or change, to save the
     * updated Account as JSON.
     */
    private SaveTool saveTool;

    /**
     * Shared Account singleton captured in showInitData; success handlers change its mobile or
     * email in place, set it back as the instance and save it.
     */
    private Account accountBean;

    /**
     * Screen mode from the bundle: 0/1 reset the password by phone/email, 2/3 bind a phone/email,
     * 4/6 check the old phone/email, 5/7 send the new one. Every switch below keys on it.
     */
    private int type;

    /**
     * Account text captured when submit runs; onNetSuccess writes this value, not the live field,
     * into accountBean.
     */
    private String account;

    @BindView(R.id.text_now_tip)
    TextView text_now_tip;// 文字提示

    @BindView(R.id.text_content)
    TextView text_content;// 当前绑定账号

    @BindView(R.id.linear_now_account)
    LinearLayout linear_now_account;// 当前绑定

    @BindView(R.id.linear_account)
    LinearLayout linear_account;// 账号

    @BindView(R.id.linear_code)
    LinearLayout linear_code;// 验证码

    @BindView(R.id.linear_password)
    LinearLayout linear_password;// 密码

    @BindView(R.id.linear_password_once)
    LinearLayout linear_password_once;// 再次输入密码

    @BindView(R.id.edit_account)
    EditText edit_account;// 账号

    @BindView(R.id.edit_code)
    EditText edit_code;// 验证码

    @BindView(R.id.edit_password)
    EditText edit_password;// 密码

    @BindView(R.id.edit_password_once)
    EditText edit_password_once;// 再次输入密码

    @BindView(R.id.image_password_show)
    ImageView image_password_show;// 显示

    @BindView(R.id.image_password_show_once)
    ImageView image_password_show_once;// 显示

    /**
     * Also shows the countdown, and is disabled while the timer runs.
     */
    @BindView(R.id.text_get_code)
    TextView text_get_code;// 获取验证码

    /**
     * Its selected state marks a complete form; showTitle sets its text per mode.
     */
    @BindView(R.id.button_submit)
    Button button_submit;// 完成

    /**
     * 输入监听
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Reevaluates the submit state after any change to the four inputs that initEt attaches
        // this watcher to.
        @Override
        public void afterTextChanged(Editable s) {
            showButton();
        }
    };

    /**
     * Running resend countdown, or null when none runs; startTimer and stopTimer keep at most one
     * alive.
     */
    private CountDownTimer timer;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt yields 0 when the key is missing, so an absent type opens the phone
        // password reset mode.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {// 初始化视图
        setTopLayout(frame_tab_top);
        showTitle();
        saveTool = new SaveTool(act);
        showInitData();
        // Watchers are attached only after the prefill in showInitData, so setting that initial
        // text does not run showButton.
        initEt();
    }

    private void showInitData() {
        accountBean = Account.getInstance();
        String mobile = accountBean.mobile;
        String email = accountBean.email;
        // Types 0, 2 and 4 are prefilled with the stored mobile, and 1, 3 and 6 with the stored
        // email; 5 and 7 match no case and start empty.
        switch (type) {
            case 0:
            case 2:
            case 4:
                edit_account.setText(getStr(mobile));
                break;
            case 1:
            case 3:
            case 6:
                edit_account.setText(getStr(email));
                break;
        }
    }

    private void initEt() {
        edit_account.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
        edit_password_once.addTextChangedListener(textWatcher);
    }

    private void showButton() {
        // Cleared first, so any early return below leaves the button unselected; only a full pass
        // reaches setSelected(true).
        button_submit.setSelected(false);
        String account = getText(edit_account);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String passwordOnce = getText(edit_password_once);
        // Example: in type 4 only the code matters, so one digit in edit_code selects the button
        // even with the account empty. A type outside 0 to 7 matches no case and is selected at
        // once. Selection is only visual, and submit repeats its own checks.
        switch (type) {
            case 0:// 修改手机密码
                if (StringUtils.isEmpty(code)) return;
                if (StringUtils.isEmpty(password)) return;
                if (StringUtils.isEmpty(passwordOnce)) return;
                break;
            case 1:// 修改邮箱密码
                if (StringUtils.isEmpty(code)) return;
                if (StringUtils.isEmpty(password)) return;
                if (StringUtils.isEmpty(passwordOnce)) return;
                break;
            case 2:// 绑定手机
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                break;
            case 3:// 绑定邮箱
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                break;
            case 4:// 修改绑定手机
                if (StringUtils.isEmpty(code)) return;
                break;
            case 5:// 完成绑定新手机
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                break;
            case 6:// 修改绑定邮箱
                if (StringUtils.isEmpty(code)) return;
                break;
            case 7:// 完成绑定新邮箱
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                break;
        }
        button_submit.setSelected(true);
    }

    @OnClick({R.id.button_submit, R.id.image_password_show, R.id.image_password_show_once, R.id.text_get_code,
            R.id.image_delete_account})
    public void ViewClick(View view) {
        // Every click that the binding class routes here is handled by this switch on the view id.
        switch (view.getId()) {
            case R.id.image_delete_account:// 清空
                edit_account.setText("");
                break;
            case R.id.text_get_code:// 验证码
                // Maps the mode to the code kind sent with the request: 3 for types 0 and 1, 1 for
                // 2, 3, 4 and 6, and 4 for 5 and 7. An unlisted type keeps the previous
                // getCodeType.
                switch (type) {
                    case 0:
                        getCodeType = 3;
                        break;
                    case 1:
                        getCodeType = 3;
                        break;
                    case 2:
                        getCodeType = 1;
                        break;
                    case 3:
                        getCodeType = 1;
                        break;
                    case 4:
                        getCodeType = 1;
                        break;
                    case 5:
                        getCodeType = 4;
                        break;
                    case 6:
                        getCodeType = 1;
                        break;
                    case 7:
                        getCodeType = 4;
                        break;
                }
                getCode();
                break;
            case R.id.button_submit:// 完成
                submit();
                break;
            case R.id.image_password_show:// 密码显示
                // The boolean from changeEtShow drives the eye icon's selected state.
                boolean show = QAViewTool.changeEtShow(edit_password);
                image_password_show.setSelected(show);
                break;
            case R.id.image_password_show_once:// 密码显示
                boolean isShow = QAViewTool.changeEtShow(edit_password_once);
                image_password_show_once.setSelected(isShow);
                break;
        }
    }

    /**
     * Opens a new copy of this page in the given mode and finishes the current one; the parameter
     * shadows the field, so this page's own type is unchanged.
     */
    private void startUpdateAccount(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        StartTool.INSTANCE.start(act, PageEnum.UpdateAccount, bundle);
        finish();
    }

    private void showTitle() {
        // Hides all five rows first, so every mode starts from the same state; an unknown type
        // also leaves the title and button text empty.
        showView(false, false, false, false, false);
        String title = "";
        String submit = "";
        switch (type) {
            case 0:
                title = "修改手机密码";
                showView(true, false, true, true, true);
                submit = "重置密码";
                showAccount(true);
                break;
            case 1:
                title = "修改邮箱密码";
                showView(true, false, true, true, true);
                submit = "重置密码";
                showAccount(false);
                break;
            case 2:
                title = "绑定手机";
                showView(false, true, true, false, false);
                submit = "完成绑定";
                showAccount(true);
                break;
            case 3:
                title = "绑定邮箱";
                showView(false, true, true, false, false);
                submit = "完成";
                showAccount(false);
                break;
            case 4:
                title = "修改绑定手机";
                showView(true, false, true, false, false);
                submit = "下一步";
                showAccount(true);
                break;
            case 5:
                title = "修改绑定手机";
                showView(false, true, true, false, false);
                submit = "完成";
                showAccount(true);
                break;
            case 6:
                title = "修改绑定邮箱";
                showView(true, false, true, false, false);
                submit = "下一步";
                showAccount(false);
                break;
            case 7:
                title = "修改绑定邮箱";
                showView(false, true, true, false, false);
                submit = "完成";
                showAccount(false);
                break;
        }
        setTitle(title, "", true);
        button_submit.setText(submit);
    }

    /**
     * Arguments follow the row order: current account, account input, code, password, repeat
     * password. False means GONE, so hidden rows take no space.
     */
    private void showView(boolean nowAccount, boolean account, boolean code, boolean password, boolean passwordOnce) {
        linear_now_account.setVisibility(nowAccount ? View.VISIBLE : View.GONE);
        linear_account.setVisibility(account ? View.VISIBLE : View.GONE);
        linear_code.setVisibility(code ? View.VISIBLE : View.GONE);
        linear_password.setVisibility(password ? View.VISIBLE : View.GONE);
        linear_password_once.setVisibility(passwordOnce ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets isPhone, the account field's hint and keyboard type, and the label, then shows the
     * masked current value. An empty stored value leaves text_content as it was.
     */
    private void showAccount(boolean phone) {
        Account accountBean = Account.getInstance();
        String mobile = accountBean.mobile;
        String email = accountBean.email;
        isPhone = phone;
        if (isPhone) {
            edit_account.setHint("请输入手机号");
            edit_account.setInputType(InputType.TYPE_CLASS_PHONE);
            text_now_tip.setText("当前绑定手机：");
            if (StringUtils.isEmpty(mobile)) return;
            // A stored mobile that fails isChinaMobile shows a toast and is not displayed.
            if (!StringUtils.isChinaMobile(mobile)) {
                showToast("请检查输入的手机号码");
                return;
            }
            int length = mobile.length();
            int end = length <= 3 ? length : 3;
            // Keeps the first three characters and the last one: an 11-digit 13812345678 becomes
            // 138*******8.
            mobile = mobile.substring(0, end) + "*******" + mobile.substring(length - 1, length);
            text_content.setText(mobile);
        } else {
            edit_account.setHint("请输入邮箱");
            edit_account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            text_now_tip.setText("当前绑定邮箱：");
            if (StringUtils.isEmpty(email)) return;
            int length = email.length();
            int end = length <= 5 ? length : 5;
            email = email.substring(0, end) + "***" + email.substring(length > 7 ? length - 7 : 0, length);
            text_content.setText(email);
        }
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        // A second code answer replaces the running countdown, so only one ever ticks.
        stopTimer();
        // Runs for 60 s with one tick per second. onTick shows whole seconds left, so 45300 ms
        // reads 45s, and keeps text_get_code disabled.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text_get_code.setEnabled(false);
                text_get_code.setSelected(true);
                text_get_code.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the code link and restores its label; stopTimer then drops the
                // finished timer.
                text_get_code.setEnabled(true);
                text_get_code.setSelected(false);
                text_get_code.setText("获取验证码");
                stopTimer();
            }
        }.start();
    }

    /**
     * Does nothing when no timer runs, so startTimer, onFinish and onDestroy can all call it
     * without a check.
     */
    private void stopTimer() {
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown, so its callbacks stop updating the views of a destroyed
        // fragment.
        stopTimer();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The profile answer arrives in onNetSuccess under UrlId.myInfo and is stored by
        // showMyInfo.
        myInfo();
    }

    private UserInfo userInfo;

    private void myInfo() {
        getHttpTool().getMine().myInfo();
    }

    /**
     * Code kind set in ViewClick just before getCode sends it; starts at 0.
     */
    private int getCodeType = 0;

    /**
     * Set by showAccount from the mode while showTitle runs.
     */
    private boolean isPhone = true;

    private void getCode() {
        String account = getText(edit_account);
        // Types 0, 2, 4 and 5 request a mobile code and need text that passes isChinaMobile; all
        // other types request an email code and need only non-empty text. An empty account returns
        // without a message.
        if (type == 0 || type == 2 || type == 4 || type == 5) {
            if (StringUtils.isEmpty(account)) return;
            if (!StringUtils.isChinaMobile(account)) {
                showToast("请检查输入的手机号码");
                return;
            }
            getHttpTool().getAccount().getMobileCode(account, getCodeType);
        } else {
            if (StringUtils.isEmpty(account)) return;
            getHttpTool().getAccount().getEmailCode(account, getCodeType);
        }
    }

    private void submit() {
        // Kept in the field, not a local, so the success handler saves the exact value that was
        // sent.
        account = getText(edit_account);
        String code = getText(edit_code);
        String password = getText(edit_password);
        String passwordOnce = getText(edit_password_once);
        switch (type) {
            case 0:// 修改手机密码
                if (StringUtils.isEmpty(code)) return;
                // Empty fields return silently. Example: with the code and both passwords filled,
                // abc12 (5 characters) gets the 6-12 toast, and a valid-length password that
                // differs from the repeat gets the mismatch toast.
                int passwordLength = password.length();
                if (passwordLength == 0) return;
                if (StringUtils.isEmpty(passwordOnce)) return;
                if (passwordLength < 6 || passwordLength > 12) {
                    showToast("请输入6-12位密码");
                    return;
                }
                if (!password.equals(passwordOnce)) {
                    showToast("两次密码不一致");
                    return;
                }
                getHttpTool().getMine().expandUpdatePwdByMobile(code, password);
                break;
            case 1:// 修改邮箱密码
                if (StringUtils.isEmpty(code)) return;
                int emailPasswordLength = password.length();
                if (emailPasswordLength == 0) return;
                if (StringUtils.isEmpty(passwordOnce)) return;
                if (emailPasswordLength < 6 || emailPasswordLength > 12) {
                    showToast("请输入6-12位密码");
                    return;
                }
                if (!password.equals(passwordOnce)) {
                    showToast("两次密码不一致");
                    return;
                }
                getHttpTool().getMine().expandUpdatePwdByEmail(code, password);
                break;
            case 2:// 绑定手机
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                if (!StringUtils.isChinaMobile(account)) {
                    showToast("请检查输入的手机号码");
                    return;
                }
                getHttpTool().getMine().expandBindingMobile(account, code);
                break;
            case 3:// 绑定邮箱
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                getHttpTool().getMine().exchangeBindingEmail(account, code);
                break;
            case 4:// 修改绑定手机
                if (StringUtils.isEmpty(code)) return;
                // First step of a phone change: only the code is sent, with no new number; success
                // opens mode 5.
                getHttpTool().getMine().expandCheckOldMobile(code);
                break;
            case 5:// 修改绑定新手机
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                if (!StringUtils.isChinaMobile(account)) {
                    showToast("请检查输入的手机号码");
                    return;
                }
                getHttpTool().getMine().expandUpdateMobile(account, code);
                break;
            case 6:// 修改绑定邮箱
                if (StringUtils.isEmpty(code)) return;
                // First step of an email change; success opens mode 7.
                getHttpTool().getMine().expandCheckOldEmail(code);
                break;
            case 7:// 修改绑定新邮箱
                if (StringUtils.isEmpty(account)) return;
                if (StringUtils.isEmpty(code)) return;
                getHttpTool().getMine().expandUpdateEmail(account, code);
                break;
        }
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Dispatches on the request id. Failed code requests show the server message, while
        // results from the account-change requests show it whether or not they succeed.
        switch (urlId) {
            case UrlId.getMobileCode:
                if (success) {// 获取验证码成功
                    // The countdown starts only after the server accepts the request, not when the
                    // link is tapped.
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.getEmailCode:
                if (success) {// 获取验证码成功
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.myInfo:// 个人信息
                if (success) {
                    showMyInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.expandUpdatePwdByMobile:
            case UrlId.expandUpdatePwdByEmail:
                showToast(baseBean.msg);
                if (success) {
                    finish();
                }
                break;
            case UrlId.expandUpdateMobile:
                showToast(baseBean.msg);
                if (success) {
                    // Applies the submitted number to the shared Account, sets it back as the
                    // instance and saves it as JSON before closing.
                    accountBean.mobile = account;
                    Account.setInstance(accountBean);
                    saveTool.putUser(toJson(accountBean));
                    finish();
                }
                break;
            case UrlId.expandUpdateEmail:
                showToast(baseBean.msg);
                if (success) {
                    // Same steps as the mobile change, writing the submitted email instead.
                    accountBean.email = account;
                    Account.setInstance(accountBean);
                    saveTool.putUser(toJson(accountBean));
                    finish();
                }
                break;
            case UrlId.expandCheckOldMobile:// 验证原手机
                showToast(baseBean.msg);
                if (success) {
                    // Old phone verified: reopen this page as mode 5 to enter the new number.
                    startUpdateAccount(5);
                }
                break;
            case UrlId.expandCheckOldEmail:// 验证原邮箱
                showToast(baseBean.msg);
                if (success) {
                    // Old email verified: reopen as mode 7 to enter the new address.
                    startUpdateAccount(7);
                }
                break;
            case UrlId.expandBindingMobile:
                showToast(baseBean.msg);
                if (success) {
                    // A first-time bind saves the submitted number the same way as a change.
                    accountBean.mobile = account;
                    Account.setInstance(accountBean);
                    saveTool.putUser(toJson(accountBean));
                    finish();
                }
                break;
            case UrlId.exchangeBindingEmail:
                showToast(baseBean.msg);
                if (success) {
                    accountBean.email = account;
                    Account.setInstance(accountBean);
                    saveTool.putUser(toJson(accountBean));
                    finish();
                }
                break;
        }
    }

    private void showMyInfo(String data) {
        // getBean parses json into a DataBean whose data is typed as UserInfo; if either is null,
        // userInfo stays unchanged.
        DataBean dataBean = getBean(data, DataBean.class, UserInfo.class);
        if (dataBean == null) return;
        UserInfo userInfo = (UserInfo) dataBean.data;
        if (userInfo == null) return;
        this.userInfo = userInfo;
    }

    @Override
    public int layoutId() {
        // The layout must contain every id that UpdateAccountFgm_ViewBinding requires, or binding
        // throws.
        return R.layout.fragment_update_account;
    }
}// UpdateAccountFgm类結束
