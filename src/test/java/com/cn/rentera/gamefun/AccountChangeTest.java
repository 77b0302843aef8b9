/*
 * Drives the account-settings flows end to end against the test backend: password change, phone
 * rebinding and binding, platform unbinding, and the invitation page. Most tests log a backend
 * user in through startedAs, then reach settings via the Mine tab and fill fields with the
 * base-class helpers. Results are checked in three places: the toast, the backend's user record,
 * and the Account singleton or saved user. Codes must be requested before they are typed, because
 * the backend only records a code once the page has asked for it.
 */
package com.cn.rentera.gamefun;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountChangeTest extends AppTestBase {

    /**
     * Opens Main as that user, taps the Mine tab, then the title's right button, and returns the
     * page that button started (next picks the last started intent).
     */
    private Activity settings(backend.User user) {
        Activity main = startedAs(user);
        click(main, R.id.linear_mine);
        main.findViewById(R.id.frame_title_right).performClick();
        return next();
    }

    /**
     * The type must match what the page requests, or waitFor never sees a code and fails after 10
     * s.
     */
    private static void fillCode(Activity page, String target, int type) {
        click(page, R.id.text_get_code);
        waitFor(() -> backend.code(target, type) != null);
        type(page, R.id.edit_code, backend.code(target, type));
    }

    @Test
    public void thePasswordIsChangedWithACodeToTheBoundPhone() {
        backend.User me = backend.userByMobile("13800000001");
        Activity settings = settings(me);
        click(settings, R.id.linear_update_phone_password);
        Activity change = next();
        // A fixed wrong code goes first, so the server's refusal toast is checked before the real
        // code is used.
        type(change, R.id.edit_code, "000000");
        type(change, R.id.edit_password, "changed1");
        type(change, R.id.edit_password_once, "changed1");
        click(change, R.id.button_submit);
        waitFor(() -> "验证码错误".equals(toast()));

        // Type 3 is the code this change page asks for.
        fillCode(change, "13800000001", 3);
        click(change, R.id.button_submit);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("changed1", me.password);
    }

    @Test
    public void theBoundPhoneIsChangedAfterTheOldOneIsVerified() {
        backend.User me = backend.userByMobile("13800000002");
        Activity settings = settings(me);
        click(settings, R.id.linear_phone);
        Activity verify = next();
        // The verify page names the currently bound number before any code is sent.
        assertTrue(shows(root(verify), "当前绑定手机："));
        fillCode(verify, "13800000002", 1);
        click(verify, R.id.button_submit);
        // The new-number page opens only after the server answers, so next() could find nothing;
        // waitForPage polls until it appears.
        Activity newPhone = waitForPage("UpdateAccount");
        type(newPhone, R.id.edit_account, "13500005555");
        // The old number is verified with a type 1 code, the new one with type 4.
        fillCode(newPhone, "13500005555", 4);
        click(newPhone, R.id.button_submit);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("13500005555", me.mobile);
        assertEquals("13500005555", Account.getInstance().mobile);
        // The saved user is rewritten too, so the next start restores the new number.
        assertTrue(new SaveTool(newPhone).getUser().contains("13500005555"));
    }

    @Test
    public void aPhoneIsBoundToAnAccountWithout() {
        // This backend user has no phone, so the settings row shows the bind label instead of a
        // number.
        backend.User me = backend.user(3);
        Activity settings = settings(me);
        assertEquals("绑定手机", ((TextView) settings.findViewById(R.id.text_phone)).getText().toString());
        click(settings, R.id.linear_phone);
        Activity bind = next();
        type(bind, R.id.edit_account, "13500006666");
        fillCode(bind, "13500006666", 1);
        click(bind, R.id.button_submit);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("13500006666", me.mobile);
        assertEquals("13500006666", Account.getInstance().mobile);
    }

    @Test
    public void platformAccountsAreUnboundAndBindingNeedsThePlatformsApp() {
        backend.User me = backend.userByMobile("13800000001");
        // Key "1" holds the WeChat binding and "2" the QQ one, as the state rows below show.
        me.auth.put("1", "wx-open-1");
        Activity settings = settings(me);
        click(settings, R.id.linear_third_party);
        Activity third = next();
        waitFor(() -> "解除绑定".equals(((TextView) third.findViewById(R.id.text_wx_state)).getText().toString()));
        assertEquals("绑定", ((TextView) third.findViewById(R.id.text_qq_state)).getText().toString());
        // Without the QQ app, tapping bind leaves no QQ entry in the backend.
        click(third, R.id.text_qq_state);
        assertTrue(me.auth.get("2") == null);

        click(third, R.id.text_wx_state);
        // btn2 is the confirm button of the unbind dialog.
        dialogWith("您确定解绑吗？").findViewById(R.id.btn2).performClick();
        waitFor(() -> "解绑成功".equals(toast()));
        waitFor(() -> "绑定".equals(((TextView) third.findViewById(R.id.text_wx_state)).getText().toString()));
        assertTrue(me.auth.isEmpty());
    }

    @Test
    public void theInvitationShowsItsCodeAndCountsWhoRegisteredWithIt() throws IOException {
        backend.User me = backend.userByMobile("13800000001");
        Activity main = startedAs(me);
        click(main, R.id.linear_mine);
        click(main, R.id.linear_my_invitation);
        Activity invite = next();
        waitFor(() -> shows(root(invite), "0人"));
        // The invitation image has been given a bitmap once the page loaded.
        assertNotNull(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.ivImage)).getDrawable()).getBitmap());
        click(invite, R.id.text_1);
        // The share dialog shows the invite link built from this user's token.
        assertTrue(shows(dialogWith("邀请好友").getWindow().getDecorView(), "https://h5.app.example/invite?inviteToken=INV00001"));
        dialogWith("邀请好友").findViewById(R.id.linear_link).performClick();
        // Tapping the link row copies exactly that link to the clipboard.
        assertEquals("https://h5.app.example/invite?inviteToken=INV00001",
                ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // someone registers on the invite page with the code sent to their phone
        String mobile = "13300007777";
        // Registration goes straight to the backend, as the invite web page would, with a type 0
        // code.
        call("api/upms/account/mobileCode?mobile=" + mobile + "&type=0");
        call("api/upms/account/register?mobile=" + mobile + "&code=" + backend.code(mobile, 0) + "&password=abc123&inviteToken=INV00001");
        // The page is opened again because the counts are read when it opens; one invitee now
        // shows, with the reward text.
        Activity again = open(PageEnum.MyInvitation, new Bundle());
        waitFor(() -> shows(root(again), "1人") && shows(root(again), "10门票"));
    }

    @Test
    public void theInvitationPosterIsSavedToTheGallery() {
        loggedIn("13800000001");
        Activity invite = open(PageEnum.MyInvitation, new Bundle());
        // Any count text ending in the people unit means the counts have loaded.
        waitFor(() -> shows(root(invite), "人"));
        // Permissions are granted up front so saving runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(invite, R.id.text_2);
        assertNotNull(dialogWith("扫码加入，一起来玩"));
        waitFor(() -> "保存成功".equals(toast()));
    }

    /** A request made by the invite web page, not by the app. */
    private static void call(String path) throws IOException {
        // A plain HTTP GET on the backend's address; any status other than 200 fails the test, and
        // the body is closed unread.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
