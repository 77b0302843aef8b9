/*
 * Starts the app through startApp and checks where the splash leads: the games tab, each bottom
 * tab, the agreement dialog, update dialogs, the saved account and notification routing. Tests
 * that change backend.seed in place put the old values back in finally, even when the test fails.
 * Two tests build StartActivity directly and advance the main looper by hand, then inspect
 * started() to see which activities were launched.
 */
package com.cn.rentera.gamefun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.page.StartActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void theSplashOpensTheGamesTabWithTheServersGames() {
        Activity main = startApp();
        // The game name is in the seeded games list, so seeing it means the list was loaded from
        // the server. 全部 ("All") is the tab's all-games filter.
        waitFor(() -> shows(root(main), "星际探险"));
        assertTrue(shows(root(main), "全部"));
    }

    @Test
    public void eachTabOpens() {
        Activity main = startApp();
        // Each tab click waits for a text that only that tab's server data produces: the gift
        // count, a contest title, a commodity name, and the login/register label on the mine tab.
        main.findViewById(R.id.linear_gift_package).performClick();
        waitFor(() -> shows(root(main), "有2个礼包"));
        main.findViewById(R.id.linear_match_quiz).performClick();
        waitFor(() -> shows(root(main), "冬季联赛第1期"));
        main.findViewById(R.id.linear_commodity).performClick();
        waitFor(() -> shows(root(main), "电竞鼠标"));
        main.findViewById(R.id.linear_mine).performClick();
        waitFor(() -> shows(root(main), "登录 / 注册"));
        // Selection follows the clicked tab and leaves the games tab, which was the one first
        // shown.
        assertTrue(main.findViewById(R.id.linear_mine).isSelected());
        assertFalse(main.findViewById(R.id.linear_game).isSelected());
    }

    @Test
    public void agreeingToTheAgreementKeepsItAwayUntilTheVersionChanges() {
        Activity main = startApp();
        waitFor(() -> dialogWith("同意") != null);
        assertTrue(shows(dialogWith("同意").getWindow().getDecorView(), "注册即表示您同意遵守本协议"));
        // btn1 is the agree button. Agreeing saves the key agree with value 1.0, and the activity
        // stays open.
        dialogWith("同意").findViewById(R.id.btn1).performClick();
        assertEquals("1.0", new SaveTool(main).getKey("agree"));
        assertFalse(main.isFinishing());

        Activity again = startApp();
        // Waiting for the games list first gives the dialog time to appear before assertNull
        // checks that it did not.
        waitFor(() -> shows(root(again), "星际探险"));
        assertNull(dialogWith("同意"));
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() {
        Activity main = startApp();
        waitFor(() -> dialogWith("不同意") != null);
        // btn2 is the refuse button on the same dialog, and refusing finishes the activity.
        dialogWith("不同意").findViewById(R.id.btn2).performClick();
        waitFor(main::isFinishing);
    }

    @Test
    public void aNewerVersionIsOfferedAndAForcedOneCantBeSkipped() {
        JsonObject version = backend.seed.getAsJsonObject("appVersion");
        version.addProperty("version", "2.0");
        // Raises the server's version to 2.0 and marks it forced, so the start shows the update
        // dialog titled with V2.0.
        version.addProperty("force", true);
        try {
            Activity main = startApp();
            waitFor(() -> dialogWith("发现新版本 V2.0") != null);
            Dialog update = dialogWith("发现新版本 V2.0");
            // On a forced update, text_1 does not let the app continue; the activity finishes.
            update.findViewById(R.id.text_1).performClick();
            waitFor(main::isFinishing);
        } finally {
            version.addProperty("version", "1.0");
            version.addProperty("force", false);
        }
    }

    @Test
    public void versionsCompareByEachNumberNotAsDecimals() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Sets the installed versionName through Robolectric's package manager shadow, so the app
        // compares its own 1.9 with the server's 1.10.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = "1.9";
        JsonObject version = backend.seed.getAsJsonObject("appVersion");
        version.addProperty("version", "1.10");
        try {
            startApp();
            // The dialog appears only if each number is compared in turn: 10 is greater than 9, so
            // 1.10 is newer. Read as decimals, 1.10 equals 1.1, which is less than 1.9, and no
            // dialog would be offered.
            waitFor(() -> dialogWith("发现新版本 V1.10") != null);
        } finally {
            version.addProperty("version", "1.0");
        }
    }

    @Test
    public void theSavedAccountIsRestoredAndKeptAlive() {
        loggedIn("13800000001");
        // Clearing the in-memory Account after loggedIn leaves only the saved copy, so a filled
        // userInfo proves the start restored it.
        Account.setInstance(null);
        startApp();
        waitFor(() -> Account.getInstance().userInfo != null);
        assertEquals("小明", Account.getInstance().userInfo.nickName);
        // A positive lastSeen shows the backend recorded a call from the restored session for that
        // user.
        assertTrue(backend.userByMobile("13800000001").lastSeen > 0);
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        org.robolectric.android.controller.ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        // One second of main-looper time passes before back is pressed, with the splash still
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Three more seconds let any delayed work posted by the splash run, so an empty started()
        // means nothing was launched after back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(started().isEmpty());
    }

    @Test
    public void aNotificationOpensItsPageAboveMain() {
        Intent extras = new Intent();
        extras.putExtra("type", 1);
        extras.putExtra("data", "contest");
        // The id is sent as a string, but the detail page receives it as the int 2, so it is
        // converted on the way.
        extras.putExtra("id", "2");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtras(extras);
        Robolectric.buildActivity(StartActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<String> opened = new ArrayList<>();
        List<Intent> intents = started();
        for (Intent i : intents) {
            opened.add(i.getStringExtra(PageActivity.PAGE));
        }
        // Main is started first and EventDetails second, so the detail page sits above the main
        // page.
        assertEquals(Arrays.asList("Main", "EventDetails"), opened);
        assertEquals(2, intents.get(1).getIntExtra("id", 0));
    }
}
