/*
 * Drives the sign-up page. Typing in any of the three inputs refreshes the submit button's
 * selected look, and taps reach ViewClick, which opens the agreement, toggles password visibility,
 * clears the account, requests a verification code or submits registration. Requests go out
 * through getHttpTool, and their answers come back in onNetSuccess keyed by UrlId. A successful
 * code request starts a 60-second resend countdown; a successful registration stores the returned
 * Account in memory and through SaveTool, then opens the main page. The type field picks email (0)
 * or phone (1) handling; it starts at 1 and nothing in this class changes it.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.cn.ql.frame.tool.QAViewTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.kwai.monitor.log.TurboAgent;

import org.jetbrains.annotations.NotNull;

public class RegisterFgm extends BaseControllerFragment {

    private CountDownTimer timer;//计时器
    /**
     * 0 selects the email hint and the email-code request; 1 selects the phone hint, the
     * China-mobile check and the phone-code request. Any other value matches no case in
     * showInitData but still reaches the phone branch of getCode.
     */
    private int type = 1;
    @BindView(R.id.edit_account)
    EditText edit_account;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.image_password_show)
    ImageView image_password_show;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.check_agreement)
    CheckBox check_agreement;

    /**
     * Created in InitView, so it is null before then; only the registration success path writes
     * through it.
     */
    private SaveTool saveTool;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void InitView() {
        setTitle("注册", "", true);
        saveTool = new SaveTool(act);
        showInitData();
        initEt();
    }

    private void showInitData() {
        switch (type) {
            case 0:
                edit_account.setHint("请输入邮箱");
                break;
            case 1:
                edit_account.setHint("请输入手机号码");
                break;
        }
    }

    /**
     * Adds listeners each time it runs, so a second InitView would attach the same watcher twice
     * and every edit would then run showButton twice.
     */
    private void initEt() {
        edit_account.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
    }

    /**
     * Built with the field initializers, before InitView runs, so it already exists when initEt
     * attaches it. One instance serves all three inputs because showButton rereads every field
     * anyway.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            showButton();
        }
    };

    /**
     * Uses setSelected, not setEnabled, so the button only changes its look and still accepts
     * taps, which is why register repeats the checks. Example: account and password filled but
     * code empty gives isEnable false.
     */
    private void showButton() {
        String code = getText(edit_code);
        String account = getText(edit_account);
        String password = getText(edit_password);
        boolean isEnable = !StringUtils.isEmpty(account) && !StringUtils.isEmpty(code) && !StringUtils.isEmpty(password);
        button_submit.setSelected(isEnable);
    }

    @OnClick({R.id.text_get_code, R.id.button_submit, R.id.image_password_show, R.id.image_delete_account, R.id.text_agreement})
    public void ViewClick(View v) {
        // The ids come from the @OnClick list, which the binding class wires up; an id matching no
        // case is ignored.
        switch (v.getId()) {
            case R.id.text_agreement:
                StartTool.INSTANCE.start(act, PageEnum.Agreement);
                break;
            case R.id.image_password_show:
                // The flag returned by changeEtShow is copied onto the icon's selected state, so
                // the icon follows the field's current mode.
                boolean show = QAViewTool.changeEtShow(edit_password);
                image_password_show.setSelected(show);
                break;
            case R.id.text_get_code:
                getCode();
                break;
            case R.id.button_submit:
                register();
                break;
            case R.id.image_delete_account:
                // Setting the text also fires the watcher, so the submit button loses its selected
                // look as well.
                edit_account.setText("");
                break;
        }
    }

    private void startTimer() {
        // A second code answer replaces the running countdown, so only one ever ticks.
        stopTimer();
        // Counts down 60000 ms in 1000 ms steps. The label truncates: 42500 ms left shows "42s".
        // The button stays disabled until onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A disabled view dispatches no clicks, so ViewClick never sends a second code
                // request while the countdown runs.
                text_get_code.setEnabled(false);
                text_get_code.setSelected(true);
                text_get_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                text_get_code.setEnabled(true);
                text_get_code.setSelected(false);
                text_get_code.setText("获取验证码");
                // The timer has already ended, so this only drops the reference, and the next
                // startTimer begins with timer null.
                stopTimer();
            }
        }.start();
    }

    /**
     * Does nothing when no timer exists, so it can be called from startTimer, onFinish and
     * onDestroy in any order.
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
        // Cancels a countdown that is still running so its callbacks stop writing to text_get_code
        // after the page is gone.
        stopTimer();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * An empty account returns silently in both modes; in phone mode a number that fails
     * isChinaMobile gets a toast instead. The countdown does not start here, only when a success
     * answer arrives in onNetSuccess.
     */
    private void getCode() {
        String account = getText(edit_account);
        if (type == 0) {
            if (StringUtils.isEmpty(account)) {
                return;
            }
        } else {
            if (StringUtils.isEmpty(account)) {
                return;
            }
            if (!StringUtils.isChinaMobile(account)) {
                showToast("请检查输入的手机号码");
                return;
            }
        }
        if (type == 0) {
            getHttpTool().getAccount().getEmailCode(account, 0);
        } else {
            getHttpTool().getAccount().getMobileCode(account, 0);
        }
    }

    /**
     * Checks run in order and stop at the first failure. An empty account, code or password, or an
     * unticked agreement, returns with no message; a bad phone number or a password length outside
     * 6 to 12 shows a toast. Example: valid fields and a ticked box with a 5-character password
     * stop at 5 < 6; 12 characters pass, and 13 fail on 13 > 12.
     */
    private void register() {
        String account = getText(edit_account);
        String code = getText(edit_code);
        String password = getText(edit_password);
        if (StringUtils.isEmpty(account)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            return;
        }
        // The raw length is taken once and reused for both the empty check and the 6 to 12 range
        // check.
        int count = password.length();
        if (count == 0) {
            return;
        }
        if (!check_agreement.isChecked()) {
            return;
        }
        if (!StringUtils.isChinaMobile(account)) {
            showToast("请检查输入的手机号码");
            return;
        }
        if (count < 6 || count > 12) {
            showToast("请输入6-12位密码");
            return;
        }
        getHttpTool().getAccount().register(account, code, password);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        // The base class handles the answer before the page-specific cases below.
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            // The two code requests are handled the same way: success starts the resend countdown,
            // and failure shows the server message.
            case UrlId.getMobileCode:
                if (success) {
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.getEmailCode:
                if (success) {
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // register is the request whose success carries an Account.
            case UrlId.register:
                if (success) {
                    showToast("注册成功");
                    // Parses json as a DataBean whose data is an Account. A null result or null
                    // data still finishes the page after the success toast, without setting a
                    // session.
                    DataBean<Account> dataBean = getBean(json, DataBean.class, Account.class);
                    if (dataBean == null) {
                        finish();
                        return;
                    }
                    Account account = dataBean.data;
                    if (account == null) {
                        finish();
                        return;
                    }
                    // The account becomes the in-memory instance first, then its JSON form is
                    // written through SaveTool.
                    Account.setInstance(account);
                    saveTool.putUser(toJson(account));
                    // The main page is started, the registration is reported to TurboAgent, and
                    // AppManager is given MainFgm.class; this page finishes last.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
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
}
