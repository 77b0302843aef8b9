/*
 * Runs the login screen in one of three modes picked by the "type" int in the start bundle: phone
 * with password (0), phone with SMS code (1), or email with password (2). Edits in the input
 * fields refresh the submit button's selected state, and clicks either send a request through
 * getHttpTool() or restart this page, Register, ResetPassword or BindPhone with a new bundle.
 * Replies come back through onNetSuccess, keyed by UrlId. A successful login stores the Account in
 * memory and in SaveTool, then opens Main. WeChat and QQ logins go through the Umeng listener into
 * accountAuthorize, whose reply either logs in directly or moves to phone binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.alipay.OrderInfoUtil2_0;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.Freeze;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.TipDialog;
import com.cn.rentera.gamefun.ui.page.main.MainFgm;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.mgr.AppManager;
import com.cn.ql.frame.tool.DensityTool;
import com.cn.ql.frame.tool.DisplayTool;
import com.cn.ql.frame.tool.QAViewTool;
import com.cn.ql.frame.tool.SystemTool;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.kwai.monitor.log.TurboAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LoginFgm extends BaseControllerFragment {

    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.text_change_login)
    TextView text_change_login;
    @BindView(R.id.text_change_login_1)
    TextView text_change_login_1;
    @BindView(R.id.text_forget_password)
    TextView text_forget_password;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.image_password_show)
    ImageView image_password_show;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.linear_phone)
    LinearLayout linear_phone;
    @BindView(R.id.linear_password)
    LinearLayout linear_password;
    @BindView(R.id.linear_code)
    LinearLayout linear_code;
    @BindView(R.id.linear_email)
    LinearLayout linear_email;
    /**
     * 0  手机号码密码登录
     * 1  手机号码验证码登录
     * 2  邮箱号码密码登录
     */
    private int login_type = 0;
    private SaveTool saveTool;
    private CountDownTimer timer;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        login_type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void InitView() {
        setTitle("登录", "", true);
        saveTool = new SaveTool(act);
        initEt();

        showInitData();
    }


    /**
     * 0  手机号码密码登录
     * 1  手机号码验证码登录
     * 2  邮箱号码密码登录
     */
    private void showInitData() {
        String t = "登录";
        switch (login_type) {
            case 0:
                text_change_login.setText("短信验证码登录");
                text_change_login_1.setText("邮箱登录");
                linear_phone.setVisibility(View.VISIBLE);
                linear_password.setVisibility(View.VISIBLE);

                t = "登录";
                break;
            case 1:
                text_change_login.setText("账号密码登录");
                text_change_login_1.setText("邮箱登录");
                text_forget_password.setVisibility(View.GONE);
                linear_phone.setVisibility(View.VISIBLE);
                linear_code.setVisibility(View.VISIBLE);

                t = "短信验证码登录";
                break;
            case 2:
                text_change_login.setText("短信验证码登录");
                text_change_login_1.setText("账号密码登录");
                linear_email.setVisibility(View.VISIBLE);
                linear_password.setVisibility(View.VISIBLE);

                t = "邮箱登录";
                break;
        }
        setTitle(t, "", true);

        DisplayTool d = DisplayTool.INSTANCE;
        int height = d.getScreenHeight(act);
        int width = d.getScreenWidth(act);
        DensityTool.Companion.px2dp(act, height);
        DensityTool.Companion.px2dp(act, width);
    }

    /**
     * One shared watcher covers all four fields, so any edit re-runs showLoginButton for the whole
     * form.
     */
    private void initEt() {
        edit_phone.addTextChangedListener(textWatcher);
        edit_password.addTextChangedListener(textWatcher);
        edit_code.addTextChangedListener(textWatcher);
        edit_email.addTextChangedListener(textWatcher);
    }

    /**
     * Marks the button as selected only, not enabled, so it stays clickable; each login method
     * checks the fields again. For example, in mode 1 with a phone typed but an empty code field,
     * select stays false. Any other login_type leaves it false.
     */
    private void showLoginButton() {
        String phone = getText(edit_phone);
        String password = getText(edit_password);
        String code = getText(edit_code);
        String email = getText(edit_email);
        boolean select = false;
        switch (login_type) {
            case 0:
                select = !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(password);
                break;
            case 1:
                select = !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(code);
                break;
            case 2:
                select = !StringUtils.isEmpty(email) && !StringUtils.isEmpty(password);
                break;
        }
        button_submit.setSelected(select);
    }

    /**
     * Field initializers run when the fragment is constructed, so this watcher is already non-null
     * when InitView calls initEt.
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
            showLoginButton();
        }
    };

    @OnClick({R.id.button_submit, R.id.text_get_code, R.id.text_change_login, R.id.text_register,
            R.id.text_change_login_1, R.id.text_forget_password, R.id.image_password_show,
            R.id.image_delete_email, R.id.image_delete_phone,
            R.id.image_wx, R.id.image_qq, R.id.image_alipay
    })
    public void ViewClick(View view) {
        hideKeyboard();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.button_submit:
                login();
                break;
            case R.id.text_get_code:
                getMobileCode();
                break;
            case R.id.text_change_login:
                // Toggles between the two phone modes; from email mode (2) it goes to the code
                // mode. Each switch starts a new Login page rather than changing login_type in
                // place.
                int n = 0;
                switch (login_type) {
                    case 0:
                        n = 1;
                        break;
                    case 1:
                        n = 0;
                        break;
                    case 2:
                        n = 1;
                        break;
                }
                bundle.putInt("type", n);
                StartTool.INSTANCE.start(act, PageEnum.Login, bundle);
                break;
            case R.id.text_change_login_1:
                // Modes 0 and 1 go to email mode, and email mode goes back to phone-and-password
                // mode.
                if (login_type == 0 || login_type == 1) {
                    n = 2;
                } else {
                    n = 0;
                }
                bundle.putInt("type", n);
                StartTool.INSTANCE.start(act, PageEnum.Login, bundle);
                break;
            case R.id.text_register:
                // Email mode passes 0 and both phone modes pass 1. The same mapping is used for
                // the password-reset page below.
                bundle.putInt("type", login_type == 2 ? 0 : 1);
                StartTool.INSTANCE.start(act, PageEnum.Register, bundle);
                break;
            case R.id.text_forget_password:
                bundle.putInt("type", login_type == 2 ? 0 : 1);
                StartTool.INSTANCE.start(act, PageEnum.ResetPassword, bundle);
                break;
            case R.id.image_password_show:
                // The returned flag is mirrored into the eye icon's selected state, so the icon
                // follows the field's current visibility.
                boolean show = QAViewTool.changeEtShow(edit_password);
                image_password_show.setSelected(show);
                break;
            case R.id.image_delete_phone:
                edit_phone.setText("");
                break;
            case R.id.image_delete_email:
                edit_email.setText("");
                break;
            case R.id.image_wx:
                bindType(1);
                break;
            case R.id.image_qq:
                bindType(2);
                break;
            case R.id.image_alipay:
                bindType(4);
                break;
        }
    }

    /**
     * Passes the fields stored by the Umeng callback (authType, unionId, nickName, image) to the
     * phone-binding page. It runs only when the server reports that the third-party account is not
     * yet bound.
     */
    private void toBind() {
        Bundle bundle = new Bundle();
        bundle.putInt("authType", authType);
        bundle.putString("unionId", unionId);
        bundle.putString("nickName", nickName);
        bundle.putString("image", image);
        StartTool.INSTANCE.start(act, PageEnum.BindPhone, bundle);
    }

    private void bindType(int type) {
        // authType is stored before the platform call because the asynchronous listener and
        // accountAuthorize read it to tell which platform answered. A value other than 1, 2 or 4
        // only updates the field.
        authType = type;
        switch (authType) {
            case 1:
                shareLogin(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                shareLogin(SHARE_MEDIA.QQ);
                break;
            case 4:
                openAuthScheme(view);
                break;
        }
    }

    private UMShareAPI umShareAPI;
    /**
     * A single listener is shared by the WeChat and QQ logins. Only onComplete moves the flow
     * forward, and onCancel ends it without any message.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            System.out.println("hello");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            System.out.println("hello");
            // Only the WeChat and QQ results are copied. For any other authType, the fields keep
            // earlier values, and unionId stays "" if nothing was set before.
            switch (authType) {
                case 1:
                case 2:
                    unionId = map.get("uid");
                    nickName = map.get("name");
                    image = map.get("iconurl");
                    break;
            }
            // An empty unionId, for example a result map without "uid", makes accountAuthorize
            // return without sending a request.
            accountAuthorize(unionId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            System.out.println("hello");
            // The platform's reason, e.g. its app is not installed, so the login doesn't fail unseen.
            showToast(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            System.out.println("hello");
        }
    };

    private void shareLogin(SHARE_MEDIA type) {
        // The Umeng API object is fetched lazily on first use and then reused for later logins.
        if (umShareAPI == null)
            umShareAPI = UMShareAPI.get(act);
        umShareAPI.getPlatformInfo(act, type, authListener);
    }


    public void openAuthScheme(View view) {
        Map<String, String> map = new HashMap<String, String>();

        String encodeUrl = null;
        try {
            encodeUrl = URLEncoder.encode("https://app.company.example/", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String authUrl = "https://openauth.alipay.com/oauth2/appToAppAuth.htm?app_id=YOUR_ALIPAY_APP_ID&redirect_uri=" + encodeUrl;

        String _url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";
        map.put("url", _url);

        final Map<String, String> authInfo = OrderInfoUtil2_0.buildAuthInfoMap("", "YOUR_ALIPAY_APP_ID", "", false);

        final String orderParam = OrderInfoUtil2_0.buildOrderParam(authInfo);
    }

    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void login() {
        // Picks the request from login_type. A value outside 0 to 2 does nothing.
        switch (login_type) {
            case 0:
                loginByPwd();
                break;
            case 1:
                loginByCode();
                break;
            case 2:
                loginByEmail();
                break;
        }
    }

    private void getMobileCode() {
        // An empty phone field returns with no message. The countdown is not started here; it
        // starts in onNetSuccess only after the server confirms the code was sent.
        String phone = getText(edit_phone);
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请检查输入的手机号码");
            return;
        }
        getHttpTool().getAccount().getMobileCode(phone, 0);
    }

    /**
     * 账号密码登录
     */
    private void loginByPwd() {
        // Empty fields return with no message. Only the phone number's format is checked on the
        // client, and the password goes to the server as typed.
        String phone = getText(edit_phone);
        String password = getText(edit_password);
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        if (StringUtils.isEmpty(password)) {
            return;
        }
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请检查输入的手机号码");
            return;
        }
        getHttpTool().getAccount().loginByPwd(phone, password);
    }

    /**
     * 验证码 登录
     */
    private void loginByCode() {
        // This follows the same order of checks as loginByPwd: empty fields first, then the phone
        // format.
        String phone = getText(edit_phone);
        String code = getText(edit_code);
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            return;
        }
        if (!StringUtils.isChinaMobile(phone)) {
            showToast("请检查输入的手机号码");
            return;
        }
        getHttpTool().getAccount().loginByCode(phone, code);
    }

    /**
     * 邮箱登录
     */
    private void loginByEmail() {
        // Unlike the phone modes, empty fields here show a toast, and the email address gets no
        // format check before the request.
        String email = getText(edit_email);
        String password = getText(edit_password);
        if (StringUtils.isEmpty(email)) {
            showToast("请检查输入的邮箱");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("密码不正确");
            return;
        }
        getHttpTool().getAccount().loginByEmail(email, password);
    }

    private int authType = 1;//1  微信  2  QQ  4  支付宝
    /**
     * Starts empty so that accountAuthorize does nothing until a platform returns a uid.
     */
    private String unionId = "";

    /**
     * 3rd     login
     *
     * @param unionId id returned by the third-party platform
     */
    private void accountAuthorize(String unionId) {
        // Skips the request for an empty id, so a failed or partial Umeng result never reaches the
        // server.
        if (StringUtils.isEmpty(unionId)) {
            return;
        }
        getHttpTool().getAccount().accountAuthorize(authType, unionId);
    }

    private void getAliUser() {
    }

    /**
     * These fields are filled only from the WeChat or QQ result and are read only by toBind.
     */
    private String nickName, image;

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        // The base class runs first for every reply, and this switch then handles only the four
        // request ids below; other ids are left to the base class.
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.getMobileCode://send  mobile  code
                if (success) {
                    startTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.loginByPwd:
            case UrlId.loginByEmail:
                if (success) {
                    showToast("登录成功");
                    loginSuccess(json);
                } else {
                    // On a failed login, the body is parsed again as Freeze data. For example,
                    // data with fz == 1 and a phone number opens the frozen-account dialog, while
                    // a null body, null data or any other fz value shows the server's msg instead.
                    DataBean<Freeze> dataBean = getBean(json, DataBean.class, Freeze.class);
                    if (dataBean == null) {
                        showToast(baseBean.msg);
                        return;
                    }
                    Freeze freeze = dataBean.data;
                    if (freeze == null) {
                        showToast(baseBean.msg);
                        return;
                    }
                    if (freeze.fz == 1) {//已经被冻结
                        showFreeze(freeze.phone);
                    } else {
                        showToast(baseBean.msg);
                    }
                }
                break;
            // This case matches loginByPwd and loginByEmail except that a success is also reported to TurboAgent as a
            // registration.
            case UrlId.loginByCode:
                if (success) {
                    showToast("登录成功");
                    TurboAgent.onRegister();
                    loginSuccess(json);
                } else {
                    DataBean<Freeze> dataBean = getBean(json, DataBean.class, Freeze.class);
                    if (dataBean == null) {
                        showToast(baseBean.msg);
                        return;
                    }
                    Freeze freeze = dataBean.data;
                    if (freeze == null) {
                        showToast(baseBean.msg);
                        return;
                    }
                    if (freeze.fz == 1) {//已经被冻结
                        showFreeze(freeze.phone);
                    } else {
                        showToast(baseBean.msg);
                    }
                }
                break;
            case UrlId.accountAuthorize://3rd  login
                if (success) {
                    // If parsing fails or data is null, the method returns with no message. The
                    // user stays on this page and sees no message.
                    DataBean<Account> ba = getBean(json, DataBean.class, Account.class);
                    if (ba == null) {
                        return;
                    }
                    Account account = ba.data;
                    if (account == null) {
                        return;
                    }
                    if (account.bindStatus) {//is  bind
                        saveAccountToMain(account);
                    } else {//  not bound yet, bind a phone first
                        toBind();
                    }
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    private void showFreeze(final String phone) {
        // The service phone number is added to the end of the message text. The click handler
        // places a call only when that number is non-empty, so an empty number leaves only the
        // message.
        TipDialog tipDialog = new TipDialog();
        tipDialog.setLeftRight("取消", "呼叫");

        tipDialog.setText("您的账号已被冻结，请联系客服" + phone);

        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                if (!StringUtils.isEmpty(phone)) {
                    SystemTool.INSTANCE.callPhone(act, phone);
                }
            }
        });
    }

    private void loginSuccess(String data) {
        // If the success reply cannot be read as an Account, the page closes without saving a
        // user.
        DataBean<Account> ba = getBean(data, DataBean.class, Account.class);
        if (ba == null) {
            finish();
            return;
        }
        Account account = ba.data;
        if (account == null) {
            finish();
            return;
        }
        saveAccountToMain(account);
    }

    private void saveAccountToMain(Account account) {
        // Sets the in-memory account first and then saves the same account as JSON through
        // SaveTool. After that, Main is started with type 1, and the activity stack is trimmed
        // with MainFgm as the target before this page closes.
        Account.setInstance(account);
        saveTool.putUser(toJson(account));
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        StartTool.INSTANCE.start(act, PageEnum.Main, bundle);
        AppManager.getAppManager().finishActivityToFragment(MainFgm.class);
        finish();
    }

    private void startTimer() {
        // A second code answer replaces the running countdown, so only one ever ticks.
        stopTimer();
        // Counts 60 seconds in steps of one second. onTick writes the remaining whole seconds
        // because integer division truncates; for example, 59,400 ms shows "59s". The code button
        // stays disabled until onFinish enables it again.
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
                // Clears the field after a normal finish, so a later stopTimer call finds null and
                // does nothing.
                stopTimer();
            }
        }.start();
    }

    /**
     * Safe to call repeatedly: it cancels only a running timer and then drops the reference.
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
        // Cancelling here stops ticks from updating text_get_code after the fragment is gone.
        stopTimer();
    }
}
