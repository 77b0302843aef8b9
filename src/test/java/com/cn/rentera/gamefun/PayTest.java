/*
 * Robolectric tests of membership purchases, member-day exchange, diamond recharges and
 * double-card redemption. Tests open pages through the AppTestBase helpers, act on them, and check
 * the in-memory backend's user fields and its payOrders array. weChatAnswers simulates WeChat's
 * reply by building WXPayEntryActivity and handing it a PayResp. paidOrders scans payOrders so a
 * test can show that nothing was marked paid.
 */
package com.cn.rentera.gamefun;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayTest extends AppTestBase {

    /**
     * Opens the purchase page for a membership type and waits for its card name: type 0 must show
     * the regular monthly card, and any other value the gold one.
     */
    private Activity buyMember(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Activity page = open(PageEnum.BuyMember, bundle);
        waitFor(() -> shows(root(page), type == 0 ? "普通会员月卡" : "黄金会员月卡"));
        return page;
    }

    /**
     * Returns true as soon as any order has paid set; an empty array gives false.
     */
    private static boolean paidOrders() {
        for (JsonElement e : backend.seed.getAsJsonArray("payOrders")) {
            if (e.getAsJsonObject().get("paid").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** WeChat coming back to the app with its answer to a payment. */
    private static void weChatAnswers(int errCode) {
        // errCode uses the WeChat SDK's codes, where -1 is a general error and -2 a user cancel;
        // the tests expect a failure result page for both.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
    }

    /** Taps exchange until both the membership info and my info have come in. */
    private static Dialog exchange(Activity member, String text) {
        waitFor(() -> {
            // The tap is repeated on every check because a tap before both infos have arrived
            // raises no dialog; the lookup after the wait returns the dialog that was found.
            member.findViewById(R.id.text_exchange).performClick();
            return dialogWith(text) != null;
        });
        return dialogWith(text);
    }

    @Test
    public void regularMembershipDaysBuyGoldDays() {
        backend.User me = backend.userByMobile("13800000001");
        // 9 regular days: exchanging 2 gold days at 3 regular days each uses 6, leaving 3, which
        // both vip1Day and the page must show.
        me.vip1Day = 9;
        me.vip1Time = "2099-01-01 00:00:00";
        Activity main = startedAs(me);
        click(main, R.id.linear_mine);
        click(main, R.id.linear_my_member);
        Activity member = next();
        waitFor(() -> shows(root(member), "9天") && shows(root(member), "2099-01-01"));
        Dialog exchange = exchange(member, "3天普通会员可兑换1天黄金会员");
        ((EditText) exchange.findViewById(R.id.edit_content)).setText("2");
        // The cost line follows the typed amount: 2 × 3 = 6 days.
        assertTrue(shows(exchange.getWindow().getDecorView(), "消耗普通会员6天"));
        exchange.findViewById(R.id.btn2).performClick();
        waitFor(() -> "兑换成功".equals(toast()));
        assertEquals(Integer.valueOf(3), me.vip1Day);
        assertEquals(Integer.valueOf(2), me.vip2Day);
        waitFor(() -> shows(root(member), "3天"));
    }

    @Test
    public void withoutRegularDaysNothingIsExchanged() {
        backend.User me = backend.user(3);
        startedAs(me);
        Activity member = open(PageEnum.MyMember, new Bundle());
        waitFor(() -> "0天".equals(((TextView) member.findViewById(R.id.text_vip1_day)).getText().toString()));
        // With 0 regular days, tapping exchange must raise the insufficient-days dialog instead of
        // the amount dialog.
        exchange(member, "您的普通会员天数不足，无法兑换");
    }

    @Test
    public void membershipIsBoughtWithDiamonds() {
        backend.User me = backend.userByMobile("13800000002");
        // 500 diamonds: the regular monthly card costs 120, leaving 380, and its 30 gifted tickets
        // bring coin1 to 35.
        me.coin0 = 500;
        loggedIn(me);
        Activity page = buyMember(0);
        clickText(page.findViewById(R.id.recycler_view), "普通会员月卡");
        click(page, R.id.radio_gold);
        click(page, R.id.check_agreement);
        // After a card, the diamond method and the agreement are chosen, the submit button must be
        // in its selected state.
        assertTrue(page.findViewById(R.id.button_submit).isSelected());
        click(page, R.id.button_submit);
        // Paying with diamonds leads straight to the PayResult page, with no outside app involved.
        Activity result = waitForPage("PayResult");
        assertTrue(shows(root(result), "已赠送您30门票"));
        assertEquals(380, me.coin0);
        assertEquals(Integer.valueOf(30), me.vip1Day);
        assertEquals(35, me.coin1);
    }

    @Test
    public void tooFewDiamondsShowTheFailure() {
        backend.User me = backend.user(3);
        loggedIn(me);
        Activity page = buyMember(1);
        clickText(page.findViewById(R.id.recycler_view), "黄金会员月卡");
        click(page, R.id.radio_gold);
        click(page, R.id.check_agreement);
        click(page, R.id.button_submit);
        Activity result = waitForPage("PayResult");
        // User 3's diamonds do not cover the gold card, so the result page is titled as failed and
        // vip2Day stays null.
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.text_bar_title)).getText().toString());
        assertEquals(null, me.vip2Day);
    }

    @Test
    public void weChatAndAlipayOrdersStayUnpaid() {
        loggedIn("13800000001");
        Activity page = buyMember(0);
        clickText(page.findViewById(R.id.recycler_view), "普通会员季卡");
        click(page, R.id.radio_wechat);
        click(page, R.id.check_agreement);
        click(page, R.id.button_submit);
        // Without WeChat installed the page toasts; the SDK's cancel answer is then fed in by hand
        // and must give a failure page.
        waitFor(() -> "请先安装微信".equals(toast()));
        weChatAnswers(-2);
        assertTrue(shows(root(waitForPage("PayResult")), "支付失败"));

        // Alipay's SDK refuses a second payment within 3 s of the device's start as a repeat
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        click(page, R.id.radio_alipay);
        click(page, R.id.button_submit);
        assertTrue(shows(root(waitForPage("PayResult")), "支付失败"));
        // Each attempt creates one order, two in all, and neither may be marked paid.
        assertEquals(2, backend.seed.getAsJsonArray("payOrders").size());
        assertFalse(paidOrders());
    }

    @Test
    public void aRechargeOrderStaysUnpaidAndItsResultPageSaysSo() {
        loggedIn("13800000001");
        Bundle bundle = new Bundle();
        bundle.putLong("vipCoin0", 100);
        Activity page = open(PageEnum.Recharge, bundle);
        waitFor(() -> shows(root(page), "300钻石"));
        clickText(page.findViewById(R.id.recycler_view), "300钻石");
        click(page, R.id.radio_wechat);
        click(page, R.id.check_agreement);
        click(page, R.id.button_submit);
        waitFor(() -> "请先安装微信".equals(toast()));
        // The order exists but is unpaid before any answer comes; the -1 error must then open the
        // recharge result page stating failure.
        assertFalse(paidOrders());
        weChatAnswers(-1);
        Activity result = waitForPage("RechargePayResult");
        assertTrue(shows(root(result), "失败"));
    }

    @Test
    public void doubleCardsAreBoughtWithTickets() {
        backend.User me = backend.userByMobile("13800000002");
        // 25 tickets at 10 per card: 3 cards cost 30 and are refused, while 2 cost 20, shown as
        // the total, and leave 5.
        me.coin1 = 25;
        loggedIn(me);
        Activity page = open(PageEnum.RedeemDoubleCard, new Bundle());
        waitFor(() -> shows(root(page), "10张门票可兑换1张加倍卡"));
        type(page, R.id.edit_content, "3");
        click(page, R.id.text_submit);
        waitFor(() -> "您的门票数量不足".equals(toast()));
        type(page, R.id.edit_content, "2");
        assertEquals("20", ((TextView) page.findViewById(R.id.text_total)).getText().toString());
        click(page, R.id.text_submit);
        waitFor(page::isFinishing);
        assertEquals(5, me.coin1);
        assertEquals(2, me.cardNum);
    }
}
