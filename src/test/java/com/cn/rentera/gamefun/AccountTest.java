/*
 * Tests sign-in, registration, password reset and session expiry against the test backend. Pages
 * are reached either by walking from the splash (loginFromStart) or by opening them directly with
 * a type extra (login). Each test types into fields, taps submit, and then waits on the toast, the
 * Account singleton or the backend's user record. Some checks run straight after a click without
 * waiting; those cover refusals the page makes before any request. Several tests clear Account
 * between steps, so the next login or page starts as a guest.
 */
package com.cn.rentera.gamefun;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /** Main → Mine → the account row opens Login for a guest. */
    private Activity loginFromStart() {
        // The splash runs first, so a guest reaches Login the way a user would.
        Activity main = startApp();
        click(main, R.id.linear_mine);
        click(main, R.id.linear_account);
        return next();
    }

    /**
     * Tests pass type 0 for the phone-and-password page and 2 for the email page, which has an
     * email field.
     */
    private Activity login(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return open(PageEnum.Login, bundle);
    }

    private List<String> pagesOpened() {
        List<String> pages = new ArrayList<>();
        // started() drains the queue of started intents, so a later call sees only pages opened
        // since; each name comes from the PAGE extra.
        started().forEach(i -> pages.add(i.getStringExtra(PageActivity.PAGE)));
        return pages;
    }

    /** Passwords travel in request bodies, never in an address that a server or proxy logs. */
    private static void noPasswordInAddresses() {
        // Holds the list's monitor while iterating; no recorded request line may contain the word
        // password.
        synchronized (backend.requestLines) {
            for (String line : backend.requestLines) {
                assertFalse(line, line.contains("password"));
            }
        }
    }

    @Test
    public void aNewUserRegistersWithTheCodeAndCanLogIn() {
        Activity login = loginFromStart();
        click(login, R.id.text_register);
        Activity register = next();
        type(register, R.id.edit_account, "13700001111");
        click(register, R.id.text_get_code);
        // The register page requests a type 0 code.
        waitFor(() -> backend.code("13700001111", 0) != null);
        type(register, R.id.edit_code, backend.code("13700001111", 0));
        type(register, R.id.edit_password, "secret1");
        click(register, R.id.check_agreement);
        click(register, R.id.button_submit);
        waitFor(() -> "注册成功".equals(toast()));
        assertTrue(Account.getInstance().isLogin());
        // A successful registration logs in and moves on to Main.
        assertTrue(pagesOpened().contains("Main"));

        // Dropping the session makes the second login a real one against the backend.
        Account.setInstance(null);
        Activity again = login(0);
        type(again, R.id.edit_phone, "13700001111");
        type(again, R.id.edit_password, "secret1");
        click(again, R.id.button_submit);
        waitFor(() -> Account.getInstance().isLogin());
        // Covers both the registration and the login requests made above.
        noPasswordInAddresses();
    }

    @Test
    public void aPasswordLoginIsSavedAndRestoredOnTheNextStart() {
        Activity login = loginFromStart();
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_password, "123456");
        // Submit turns selected once both phone and password are filled.
        assertTrue(login.findViewById(R.id.button_submit).isSelected());
        click(login, R.id.button_submit);
        waitFor(() -> Account.getInstance().isLogin());
        String token = Account.getInstance().token;
        // The saved user JSON carries the token from this login.
        assertTrue(new SaveTool(login).getUser().contains(token));

        Account.setInstance(null);
        // A fresh start with no Account in memory must restore the same token from the saved user.
        startApp();
        assertEquals(token, Account.getInstance().token);
    }

    @Test
    public void theCodeAndEmailLoginsSwitchFromTheLoginPage() {
        Activity login = login(0);
        // The password page links to code login, and the code page links on to email login through
        // text_change_login_1.
        click(login, R.id.text_change_login);
        Activity byCode = next();
        assertEquals("短信验证码登录", ((TextView) byCode.findViewById(R.id.text_bar_title)).getText().toString());
        type(byCode, R.id.edit_phone, "13800000002");
        click(byCode, R.id.text_get_code);
        waitFor(() -> backend.code("13800000002", 0) != null);
        type(byCode, R.id.edit_code, backend.code("13800000002", 0));
        click(byCode, R.id.button_submit);
        waitFor(() -> Account.getInstance().isLogin());
        assertEquals("13800000002", Account.getInstance().mobile);

        // Cleared so the email login below proves itself rather than reusing the code login.
        Account.setInstance(null);
        click(byCode, R.id.text_change_login_1);
        Activity byEmail = next();
        type(byEmail, R.id.edit_email, "player3@mail.example");
        type(byEmail, R.id.edit_password, "123456");
        click(byEmail, R.id.button_submit);
        waitFor(() -> Account.getInstance().isLogin());
        assertEquals("player3@mail.example", Account.getInstance().email);
    }

    @Test
    public void aRefusedLoginShowsWhy() {
        Activity login = login(0);
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_password, "wrong1");
        click(login, R.id.button_submit);
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(Account.getInstance().isLogin());

        // This number belongs to a frozen account, which is refused with a dialog instead of a
        // toast.
        type(login, R.id.edit_phone, "13800000004");
        type(login, R.id.edit_password, "123456");
        click(login, R.id.button_submit);
        waitFor(() -> dialogWith("您的账号已被冻结，请联系客服400-800-1234") != null);

        Activity byEmail = login(2);
        // The email field stays empty, so the page refuses it before any request; that is why the
        // toast is read without waiting.
        type(byEmail, R.id.edit_password, "123456");
        click(byEmail, R.id.button_submit);
        assertEquals("请检查输入的邮箱", toast());
    }

    @Test
    public void aPlatformSignInWithoutItsAppStaysOnLogin() {
        Activity login = login(0);
        // None of the platforms' apps exist here, so each tap opens nothing and Login stays open.
        click(login, R.id.image_wx);
        click(login, R.id.image_qq);
        click(login, R.id.image_alipay);
        assertTrue(started().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnboundPlatformAccountBindsAPhoneAndLogsIn() {
        // The extras a platform sign-in hands to BindPhone: the platform type, its union id,
        // nickname and a URL-encoded avatar address.
        Bundle bundle = new Bundle();
        bundle.putInt("authType", 1);
        bundle.putString("unionId", "wx-union-1");
        bundle.putString("nickName", "微信用户");
        bundle.putString("image", "https%3A%2F%2Fimg.example%2Fa.png");
        Activity bind = open(PageEnum.BindPhone, bundle);
        assertEquals("微信用户", ((TextView) bind.findViewById(R.id.text_nick_name)).getText().toString());
        type(bind, R.id.edit_phone, "13600002222");
        click(bind, R.id.text_get_code);
        // Binding a phone uses a type 1 code.
        waitFor(() -> backend.code("13600002222", 1) != null);
        type(bind, R.id.edit_code, backend.code("13600002222", 1));
        click(bind, R.id.button_submit);
        waitFor(() -> Account.getInstance().isLogin());
        // The backend stores the union id under platform key "1" and takes the nickname from the
        // extras.
        assertEquals("wx-union-1", backend.userByMobile("13600002222").auth.get("1"));
        assertEquals("微信用户", backend.userByMobile("13600002222").nickName);

        // a platform account without an avatar binds as well
        Account.setInstance(null);
        // The same extras are reused without the avatar and with a new union id, so a second,
        // separate account is bound.
        bundle.remove("image");
        bundle.putString("unionId", "wx-union-2");
        Activity noAvatar = open(PageEnum.BindPhone, bundle);
        type(noAvatar, R.id.edit_phone, "13600003333");
        click(noAvatar, R.id.text_get_code);
        waitFor(() -> backend.code("13600003333", 1) != null);
        type(noAvatar, R.id.edit_code, backend.code("13600003333", 1));
        click(noAvatar, R.id.button_submit);
        waitFor(() -> Account.getInstance().isLogin());
        assertEquals("wx-union-2", backend.userByMobile("13600003333").auth.get("1"));
    }

    @Test
    public void thePasswordIsResetWithAPhoneCode() {
        Activity login = login(0);
        click(login, R.id.text_forget_password);
        Activity reset = next();
        type(reset, R.id.edit_account, "13800000002");
        click(reset, R.id.text_get_code);
        waitFor(() -> backend.code("13800000002", 2) != null);
        type(reset, R.id.edit_code, backend.code("13800000002", 2));
        type(reset, R.id.edit_password, "newpass");
        type(reset, R.id.edit_password_once, "newpass");
        click(reset, R.id.button_submit);
        waitFor(() -> "重置成功".equals(toast()));
        // The reset page closes itself after success.
        assertTrue(reset.isFinishing());
        assertEquals("newpass", backend.userByMobile("13800000002").password);
    }

    @Test
    public void thePasswordIsResetWithAnEmailCodeAndBothEntriesMustMatch() {
        Activity login = login(2);
        click(login, R.id.text_forget_password);
        Activity reset = next();
        // In email mode the account field's input class is plain text, not phone.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) reset.findViewById(R.id.edit_account)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(reset, R.id.edit_account, "player3@mail.example");
        click(reset, R.id.text_get_code);
        waitFor(() -> backend.code("player3@mail.example", 2) != null);
        type(reset, R.id.edit_code, backend.code("player3@mail.example", 2));
        type(reset, R.id.edit_password, "mailpass");
        // Mismatched entries are refused by the page itself, so the toast is read without waiting.
        type(reset, R.id.edit_password_once, "mailpas");
        click(reset, R.id.button_submit);
        assertEquals("两次密码输入不一致", toast());
        type(reset, R.id.edit_password_once, "mailpass");
        click(reset, R.id.button_submit);
        waitFor(() -> "重置成功".equals(toast()));
        noPasswordInAddresses();
    }

    @Test
    public void theRegisterAgreementIsShown() {
        Activity register = open(PageEnum.Register, new Bundle());
        click(register, R.id.text_agreement);
        Activity agreement = next();
        waitFor(() -> "用户注册协议".equals(((TextView) agreement.findViewById(R.id.text_bar_title)).getText().toString()));
        // The agreement is loaded as HTML data, not a URL, so the shadow's last
        // loadDataWithBaseURL call holds the text.
        String html = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("注册即表示您同意遵守本协议"));
    }

    @Test
    public void aSessionEndedElsewhereAsksToLogInAgain() {
        loggedIn("13800000001");
        Account mine = Account.getInstance();
        // A second login for the same user; the first Account is then put back and saved, so the
        // app starts with the older session.
        loggedIn("13800000001");
        Account.setInstance(mine);
        new SaveTool(org.robolectric.RuntimeEnvironment.getApplication()).putUser(com.cn.ql.frame.tool.gson.GsonTool.toJSONString(mine));
        startApp();
        waitFor(() -> dialogWith("您的账户已在其他手机设备上登录") != null);
        // Confirming logs out: the session is cleared, the saved user is emptied, and Login opens
        // after Main.
        dialogWith("您的账户已在其他手机设备上登录").findViewById(R.id.btn2).performClick();
        waitFor(() -> !Account.getInstance().isLogin());
        assertEquals("", new SaveTool(org.robolectric.RuntimeEnvironment.getApplication()).getUser());
        assertEquals(java.util.Arrays.asList("Main", "Login"), pagesOpened());
    }
}
