/*
 * Robolectric tests of gift packs: the gift tab's list of games with packs, a pack's detail page,
 * claiming with stamina, and the list of claimed codes. details() opens a pack page by id and
 * returns once the stamina line has loaded. Each claim goes from the detail page to a confirm
 * dialog naming the cost, then ends in a success dialog or a toast.
 */
package com.cn.rentera.gamefun;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GiftTest extends AppTestBase {

    private Activity details(int giftId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", giftId);
        Activity page = open(PageEnum.GiftPackageDetails, bundle);
        // Waits for the stamina label, so the page has loaded before a claim is tried.
        waitFor(() -> shows(root(page), "您的体力值："));
        return page;
    }

    @Test
    public void theGiftTabListsGamesWithPacksAndOpensAGamesPacks() {
        Activity main = startApp();
        click(main, R.id.linear_gift_package);
        waitFor(() -> shows(root(main), "有2个礼包"));
        clickText(root(main), "有2个礼包");
        Activity list = next();
        waitFor(() -> shows(root(list), "新手礼包") && shows(root(list), "豪华礼包"));
        assertTrue(shows(root(list), "游戏礼包"));
        clickText(root(list), "新手礼包");
        Activity details = next();
        waitFor(() -> shows(root(details), "体力值5点"));
        assertTrue(shows(root(details), "星际探险"));
    }

    @Test
    public void aClaimedPackShowsItsCodeCostsStaminaAndIsClaimedOnce() {
        loggedIn("13800000001");
        Activity page = details(1);
        // Stamina starts at 20 and pack 1 costs 5, so after the claim the line reads 15.
        assertTrue(shows(root(page), "您的体力值：20"));
        click(page, R.id.linear_exchange);
        dialogWith("兑换此礼包需要消耗5点体力值").findViewById(R.id.btn2).performClick();
        waitFor(() -> dialogWith("兑换成功，您的兑换码") != null);
        Dialog success = dialogWith("兑换成功，您的兑换码");
        // The copy button puts the code on the system clipboard; its prefix names pack 1.
        success.findViewById(R.id.text_copy).performClick();
        assertEquals("复制成功", toast());
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("GF1-"));
        waitFor(() -> shows(root(page), "您的体力值：15"));

        // A second claim of the same pack passes the confirm dialog, but the backend refuses it
        // with a toast.
        click(page, R.id.linear_exchange);
        dialogWith("兑换此礼包需要消耗5点体力值").findViewById(R.id.btn2).performClick();
        waitFor(() -> "您已领取过该礼包".equals(toast()));
    }

    @Test
    public void tooLittleStaminaLeadsToMembership() {
        loggedIn("13800000002");
        Activity page = details(2);
        click(page, R.id.linear_exchange);
        // Pack 2 costs 30 stamina, more than this user holds, so the toast leads on to the
        // membership page.
        dialogWith("兑换此礼包需要消耗30点体力值").findViewById(R.id.btn2).performClick();
        waitFor(() -> "您的体力不足，立即开通会员获得体力吧".equals(toast()));
        assertEquals("MyMember", next().getIntent().getStringExtra(PageActivity.PAGE));
    }

    @Test
    public void myPacksListTheCodesIClaimed() {
        // User 3 gets 10 stamina, enough for pack 3 at a cost of 5.
        backend.user(3).physical = 10;
        loggedIn(backend.user(3));
        Activity page = details(3);
        click(page, R.id.linear_exchange);
        dialogWith("兑换此礼包需要消耗5点体力值").findViewById(R.id.btn2).performClick();
        waitFor(() -> dialogWith("兑换成功，您的兑换码") != null);

        // A fresh main screen loads the claimed list after the claim, so the code and the pack's
        // game name must both show.
        Activity main = startApp();
        click(main, R.id.linear_mine);
        click(main, R.id.linear_package);
        Activity mine = next();
        waitFor(() -> shows(root(mine), "消除礼包"));
        assertTrue(shows(root(mine), "GF3-"));
        assertTrue(shows(root(mine), "宝石消除"));
    }
}
