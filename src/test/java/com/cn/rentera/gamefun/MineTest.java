/*
 * Robolectric tests of the mine tab and the pages reached from it: profile, gold exchange,
 * redemption codes, head image and nickname changes, settings, feedback, common problems and
 * notifications. Each test drives the app's activities through the AppTestBase helpers. It then
 * checks both what the screens show and the in-memory backend's state, such as user coin fields,
 * tokens, uploads and the seed JSON arrays. The helpers mineTab and text wrap the common steps of
 * opening the tab and reading a TextView. unread counts a user's unread notices straight from the
 * seed, so the screen badge can be compared with it.
 */
package com.cn.rentera.gamefun;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    /**
     * Starts the app logged in as the user, opens the mine tab and returns only once the nickname
     * is on screen, so callers read fields after the user's info has loaded rather than the
     * initial view contents.
     */
    private Activity mineTab(backend.User user) {
        Activity main = startedAs(user);
        click(main, R.id.linear_mine);
        waitFor(() -> shows(root(main), user.nickName));
        return main;
    }

    private static String text(Activity page, int id) {
        return ((TextView) shown(page, id)).getText().toString();
    }

    @Test
    public void theMineTabShowsMyInfoAndAGuestIsAskedToLogIn() {
        // A guest first sees the login prompt on the tab, and tapping my quizzes is refused with a
        // login-required toast instead of opening a page.
        Activity guest = startApp();
        click(guest, R.id.linear_mine);
        assertTrue(shows(root(guest), "登录 / 注册"));
        click(guest, R.id.linear_my_quiz);
        assertEquals("需要登录", toast());

        Activity main = mineTab(backend.userByMobile("13800000001"));
        // The mobile number keeps only its first three and last four digits, so 13800000001 shows
        // as 138****0001.
        assertEquals("138****0001", text(main, R.id.text_mobile));
        // Gold and the unread badge are compared with the backend's current values rather than
        // fixed numbers; the badge count is computed by unread from the seed notices.
        assertEquals(String.valueOf(backend.userByMobile("13800000001").coin2), text(main, R.id.text_gold_number));
        assertEquals(String.valueOf(unread(backend.userByMobile("13800000001"))),
                ((TextView) main.findViewById(R.id.text_notice_number)).getText().toString());
    }

    @Test
    public void redeemingAndRechargingWaitUntilMyInfoHasCome() {
        loggedIn("13800000001");
        Activity main = startApp();
        // The taps below run while backend.held is set, and the test requires that neither the
        // redemption code nor the diamond recharge entry starts any activity in that state.
        backend.held = true;
        try {
            click(main, R.id.linear_mine);
            click(main, R.id.text_redemption_code);
            click(main, R.id.text_recharge_diamond);
            assertTrue(started().isEmpty());
        } finally {
            // Cleared in finally so a failed assertion cannot leave the shared backend held for
            // later tests.
            backend.held = false;
        }
    }

    @Test
    public void goldIsExchangedForTickets() {
        backend.User me = backend.userByMobile("13800000002");
        // 300 gold: a request for 500 exceeds it, while 100 leaves 200 and, at 10 gold per ticket,
        // yields 10 tickets.
        me.coin2 = 300;
        Activity main = mineTab(me);
        click(main, R.id.text_gold);
        waitFor(() -> dialogWith("10金币可兑换1张门票") != null);
        Dialog exchange = dialogWith("10金币可兑换1张门票");
        EditText amount = exchange.findViewById(R.id.edit_content);
        // The field is numeric-only, yet setText bypasses the keyboard, so the page itself must
        // refuse non-numeric text.
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType());
        // Non-numeric text gets the same minimum-amount toast as an amount below 10.
        amount.setText("一百");
        exchange.findViewById(R.id.btn2).performClick();
        assertEquals("请输入至少10金币", toast());
        amount.setText("500");
        exchange.findViewById(R.id.btn2).performClick();
        assertEquals("您的金币不足", toast());
        amount.setText("100");
        exchange.findViewById(R.id.btn2).performClick();
        waitFor(() -> dialogWith("兑换成功，获得10张门票") != null);
        assertEquals(200, me.coin2);
        // The ticket label must end up equal to coin1, and coin1 must be at least 15 once the 10
        // tickets are added.
        waitFor(() -> text(main, R.id.text_silver_number).equals(String.valueOf(me.coin1)) && me.coin1 >= 15);
    }

    @Test
    public void aRedemptionCodeAddsTicketsOnce() {
        backend.User me = backend.user(3);
        Activity main = mineTab(me);
        // Captured before the loop so the final check isolates what the four codes add together.
        long before = me.coin1;
        // The same gift code twice, then an expired and an unknown code: only the first use may
        // add tickets, and each of the others must raise its own message dialog.
        for (String code : new String[]{"GIFT1000", "GIFT1000", "OLD2020", "NOPE"}) {
            click(main, R.id.text_redemption_code);
            Dialog dialog = dialogWith("您的门票：");
            ((EditText) dialog.findViewById(R.id.edit_content)).setText(code);
            dialog.findViewById(R.id.btn2).performClick();
            // Idling between codes lets each submission be handled before the next dialog is
            // opened.
            idle();
        }
        waitFor(() -> dialogWith("1000张门票已添加到您的钱包中") != null && dialogWith("此兑换码已被兑换") != null
                && dialogWith("兑换码已过期") != null && dialogWith("兑换码错误，请检查") != null);
        // Exactly one 1000-ticket gain, so the repeated code must not credit twice.
        assertEquals(before + 1000, me.coin1);
    }

    @Test
    public void aNewHeadImageIsPickedFromTheGalleryAndUploaded() throws Exception {
        backend.User me = backend.userByMobile("13800000001");
        Activity main = mineTab(me);
        click(main, R.id.linear_account);
        Activity info = next();
        waitFor(() -> shows(root(info), me.nickName));
        // Camera and storage permissions are granted up front so the head-image flow is not
        // stopped by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.linear_head);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second popup entry must start a gallery pick for a result; its requestCode is reused
        // below to hand the chosen file back.
        pop.findViewById(R.id.text_2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 40x40 PNG is written to the cache so the page has actual image bytes to read and
        // upload.
        File photo = new File(info.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "修改头像成功".equals(toast()));
        // The new head image is stored under an upload/ key, and the backend must hold non-empty
        // bytes for that key.
        assertTrue(me.headImage.startsWith("upload/"));
        assertTrue(backend.uploads.get(me.headImage).length > 0);
    }

    @Test
    public void theNicknameIsChangedAndMayNotBeEmpty() {
        backend.User me = backend.userByMobile("13800000002");
        Activity main = mineTab(me);
        click(main, R.id.linear_account);
        Activity info = next();
        click(info, R.id.linear_name);
        Activity change = next();
        // Submitting while the field is still empty is refused with a toast.
        click(change, R.id.button_submit);
        assertEquals("请先输入修改的昵称", toast());
        type(change, R.id.edit_name, "新名字");
        // 3/10 counts the three characters typed against a limit of 10.
        assertEquals("3/10", text(change, R.id.text_number));
        click(change, R.id.button_submit);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("新名字", me.nickName);
        // The new name has to reach both the account page and the main tab, not just the backend.
        waitFor(() -> shows(root(info), "新名字"));
        waitFor(() -> shows(root(main), "新名字"));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        backend.User me = backend.userByMobile("13800000001");
        Activity main = mineTab(me);
        main.findViewById(R.id.frame_title_right).performClick();
        Activity settings = next();
        // A 2048-byte file in the cache dir gives the clear-cache action something to delete.
        File cached = new File(settings.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        click(settings, R.id.linear_clear);
        dialogWith("是否确认清除缓存数据？").findViewById(R.id.btn2).performClick();
        assertEquals("清除缓存成功", toast());
        assertFalse(cached.exists());

        // Kept before logout so the test can check that the backend drops this very token.
        String token = Account.getInstance().token;
        click(settings, R.id.text_logout);
        dialogWith("是否确认退出登录？").findViewById(R.id.btn2).performClick();
        waitFor(() -> !Account.getInstance().isLogin());
        assertFalse(backend.tokens.containsKey(token));
        // Logout must start a PageActivity for the Login page, identified by its PAGE extra.
        assertTrue(started().stream().anyMatch(i -> "Login".equals(i.getStringExtra(PageActivity.PAGE))));
    }

    @Test
    public void aGuestsSettingsShowAboutAndTheAgreements() {
        // An empty bundle opens settings without logging anyone in, so the logout entry must be
        // hidden (GONE).
        Bundle guest = new Bundle();
        Activity settings = open(PageEnum.Setting, guest);
        assertEquals(View.GONE, settings.findViewById(R.id.text_logout).getVisibility());
        click(settings, R.id.linear_about_app);
        Activity about = next();
        waitFor(() -> shows(root(about), "版本号:v1.0"));
        // The about page's web view must get HTML through loadDataWithBaseURL, and that data has
        // to contain the platform description.
        waitFor(() -> shadowOf((android.webkit.WebView) about.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("小游戏平台"));

        Bundle type = new Bundle();
        // With type 2 the agreement page must load the text containing the purchase notice.
        type.putInt("type", 2);
        Activity agreement = open(PageEnum.UserAgreement, type);
        waitFor(() -> shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null
                && shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("购买前请阅读本协议"));
    }

    @Test
    public void feedbackIsSentAndEmptyContentRefused() {
        Activity feedback = open(PageEnum.Feedback, new Bundle());
        // Submitting with no content is refused with a toast and the page stays open.
        click(feedback, R.id.button_submit);
        assertEquals("请先输入您所遇到的问题", toast());
        type(feedback, R.id.edit_content, "希望多加几个游戏");
        type(feedback, R.id.edit_contact, "13812345678");
        click(feedback, R.id.button_submit);
        // A successful submit finishes the page; the stored opinion is then read at index 0, so
        // the seed's opinions array is expected to start empty.
        waitFor(feedback::isFinishing);
        assertEquals("希望多加几个游戏", backend.seed.getAsJsonArray("opinions").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void commonProblemsListAndOpenTheirAnswers() {
        Activity settings = open(PageEnum.Setting, new Bundle());
        // Both questions must be listed; tapping one opens an answer page titled with that
        // question, and its web view must hold the answer text.
        click(settings, R.id.linear_common_problem);
        Activity problems = next();
        waitFor(() -> shows(root(problems), "如何获得门票？") && shows(root(problems), "金币有什么用？"));
        clickText(root(problems), "金币有什么用？");
        Activity answer = next();
        waitFor(() -> shows(root(answer), "金币有什么用？"));
        waitFor(() -> shadowOf((android.webkit.WebView) answer.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null
                && shadowOf((android.webkit.WebView) answer.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("商城兑换商品"));
    }

    @Test
    public void notificationsAreReadAndDeleted() {
        backend.User me = backend.userByMobile("13800000001");
        Activity main = mineTab(me);
        click(main, R.id.linear_notification);
        Activity notices = next();
        // Both seed notices must be listed before the first one is opened.
        waitFor(() -> shows(root(notices), "欢迎来到游戏乐园") && shows(root(notices), "您收藏的游戏有新礼包"));
        clickText(notices.findViewById(R.id.recycler_view), "欢迎来到游戏乐园");
        // Opening the notice must mark it read in the seed, after which the main tab hides its
        // badge as INVISIBLE.
        waitFor(() -> unread(me) == 0);
        waitFor(() -> main.findViewById(R.id.text_notice_number).getVisibility() == View.INVISIBLE);

        // The first row is long-pressed and deleted, leaving one row; the title-bar action then
        // deletes all, which must empty the seed's notices array and show the empty-list text.
        View row = ((ViewGroup) notices.findViewById(R.id.recycler_view)).getChildAt(0);
        row.performLongClick();
        dialogWith("确定删除此系统消息？").findViewById(R.id.btn2).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> ((ViewGroup) notices.findViewById(R.id.recycler_view)).getChildCount() == 1);
        click(notices, R.id.text_title_right);
        dialogWith("确定删除所有系统消息？").findViewById(R.id.btn2).performClick();
        waitFor(() -> shows(root(notices), "暂无消息"));
        assertEquals(0, backend.seed.getAsJsonArray("notices").size());
    }

    /**
     * Counts seed notices whose accountId matches the user and whose status is 0, the unread state
     * the badge is checked against; with no such notice it returns 0.
     */
    private static int unread(backend.User me) {
        int n = 0;
        for (com.google.gson.JsonElement e : backend.seed.getAsJsonArray("notices")) {
            com.google.gson.JsonObject notice = e.getAsJsonObject();
            if (notice.get("accountId").getAsInt() == me.accountId && notice.get("status").getAsInt() == 0) {
                n++;
            }
        }
        return n;
    }
}
