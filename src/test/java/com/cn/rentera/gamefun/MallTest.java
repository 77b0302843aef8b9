/*
 * Robolectric tests of the mall: the wallet, banners, goods by tab and price order, goods search,
 * exchanging virtual and physical goods, the gold check and address management. mallTab() opens
 * the mall tab once two known goods show; goods(), first() and inOrder() read its list;
 * goodsPage() opens a goods detail by id. returnResult() hands a closed page's result to its
 * caller, since Robolectric does not deliver it by itself. Result.pageSize is static and is reset
 * after each test.
 */
package com.cn.rentera.gamefun;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.url.Result;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallTest extends AppTestBase {

    /**
     * Result.pageSize is static, so a test that shrinks it would carry the smaller page into later
     * tests. Restoring 10 after each test keeps the tests apart.
     */
    @After
    public void pageSize() {
        Result.pageSize = 10;
    }

    private Activity mallTab() {
        Activity main = startApp();
        click(main, R.id.linear_commodity);
        waitFor(() -> shows(goods(main), "电竞鼠标") && shows(goods(main), "游戏手柄"));
        return main;
    }

    private static View goods(Activity main) {
        return shown(main, R.id.recycler_view);
    }

    /**
     * Returns the adapter's first data object, or null when the list is empty. Tests compare it by
     * identity to tell that a new response has replaced the list.
     */
    private static Object first(Activity main) {
        List<?> shown = ((BaseRecyclerAdapter<?, ?>) ((RecyclerView) goods(main)).getAdapter()).getDatas();
        return shown.isEmpty() ? null : shown.get(0);
    }

    /**
     * Each name must sit at or before the next one in the list's texts. A missing name has index
     * -1: with ("A","B") and only "A" shown, the check is 0 > -1, so it returns false; a missing
     * first name always passes.
     */
    private static boolean inOrder(View list, String... names) {
        List<String> texts = texts(list);
        for (int i = 1; i < names.length; i++) {
            if (texts.indexOf(names[i - 1]) > texts.indexOf(names[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Waits for the gold label and the stock line, so price and stock are on screen before the
     * caller acts.
     */
    private Activity goodsPage(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Activity page = open(PageEnum.CommodityDetails, bundle);
        waitFor(() -> shows(root(page), "金币") && shows(root(page), "剩余"));
        return page;
    }

    /** Returns the result the page set when it closed to the page that asked for it. */
    private static void returnResult(Activity from, Activity to) {
        ShadowActivity closed = shadowOf(from);
        String page = from.getIntent().getStringExtra(PageActivity.PAGE);
        ShadowActivity.IntentForResult request;
        // Pops started-for-result requests of `to` until one targets the same page as `from`; any
        // earlier requests are dropped on the way.
        do {
            request = shadowOf(to).getNextStartedActivityForResult();
        } while (!page.equals(request.intent.getStringExtra(PageActivity.PAGE)));
        int requestCode = request.requestCode;
        // Delivers from's result code and intent with the matched request code, then idles so the
        // caller's handler runs.
        shadowOf(to).callOnActivityResult(requestCode, closed.getResultCode(), closed.getResultIntent());
        idle();
    }

    @Test
    public void theMallShowsTheWalletBannersAndGoodsByTabAndPrice() {
        loggedIn("13800000001");
        Activity main = mallTab();
        backend.User me = backend.userByMobile("13800000001");
        // Gold shows coin2 and silver shows coin1 of the same backend user.
        waitFor(() -> String.valueOf(me.coin2).equals(((TextView) shown(main, R.id.text_gold)).getText().toString()));
        assertEquals(String.valueOf(me.coin1), ((TextView) shown(main, R.id.text_silver)).getText().toString());
        assertTrue(inOrder(goods(main), "电竞鼠标", "游戏点卡50元", "游戏手柄"));

        ((TabLayout) shown(main, R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> inOrder(goods(main), "游戏点卡50元", "电竞鼠标", "游戏手柄"));
        // the rising order is the tab's own, so wait for its answer to replace the goods
        Object before = first(main);
        click(main, R.id.linear_price);
        // The rising order matches the tab's order, so identity of the first object is what shows
        // the new response. The price button must also be selected.
        waitFor(() -> first(main) != before && inOrder(goods(main), "游戏点卡50元", "电竞鼠标", "游戏手柄")
                && shown(main, R.id.linear_price).isSelected());
        click(main, R.id.linear_price);
        // A second tap flips the list to falling price.
        waitFor(() -> inOrder(goods(main), "游戏手柄", "电竞鼠标", "游戏点卡50元"));

        ViewGroup banner = (ViewGroup) ((ViewGroup) shown(main, R.id.banner)).getChildAt(0);
        // The first banner opens the detail page of goods 2.
        banner.getChildAt(0).performClick();
        Activity details = next();
        assertEquals(2, details.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void searchingGoodsKeepsTheHistoryUntilItIsCleared() {
        Activity main = mallTab();
        click(main, R.id.linear_search);
        Activity search = next();
        EditText box = search.findViewById(R.id.edit_top_search);
        box.setText("鼠标");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.findViewById(R.id.recycler_view), "电竞鼠标"));
        // Goods search keeps its history under its own key, "commodity_history", in the same
        // comma-terminated form.
        assertEquals("鼠标,", new SaveTool(search).getKey("commodity_history"));
        box.setText("");
        click(search, R.id.image_delete_history);
        dialogWith("历史").findViewById(R.id.btn2).performClick();
        assertEquals("", new SaveTool(search).getKey("commodity_history"));
    }

    @Test
    public void virtualGoodsAreExchangedAfterIdentityAndShowInMyOrders() {
        loggedIn("13800000001");
        long gold = backend.userByMobile("13800000001").coin2;
        // the mall, on its second page of two goods each, reloads from the first after the exchange
        Result.pageSize = 2;
        Activity main = startApp();
        click(main, R.id.linear_commodity);
        waitFor(() -> shows(goods(main), "游戏点卡50元"));
        // The upward drag loads the second page of two, which brings the third goods.
        pull(shown(main, R.id.refresh_layout), 400, 100);
        waitFor(() -> shows(goods(main), "游戏手柄"));
        Activity details = goodsPage(1);
        click(details, R.id.button_exchange);
        Dialog identity = dialogWith("首次兑换需要进行身份证验证");
        // The identity dialog on the goods page shows its minor notice row.
        assertEquals(View.VISIBLE, identity.findViewById(R.id.text_minor).getVisibility());
        ((EditText) identity.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) identity.findViewById(R.id.edit_identity_card)).setText("110101199003071234");
        identity.findViewById(R.id.btn2).performClick();
        Activity confirm = waitForPage("ConfirmExchange");
        assertTrue(shows(root(confirm), "游戏点卡50元"));
        click(confirm, R.id.text_submit);
        waitFor(() -> "兑换成功，请在我的-商城消费中查看".equals(toast()));
        // Goods 1 costs 200 gold, taken from coin2.
        assertEquals(gold - 200, backend.userByMobile("13800000001").coin2);
        // The stock line drops from 20 to 19.
        waitFor(() -> shows(root(details), "剩余19件"));
        waitFor(() -> !shows(goods(main), "游戏手柄"));
        // After the exchange the mall reloads page one only: two rows, and the third goods from
        // page two is gone.
        assertEquals(2, ((RecyclerView) goods(main)).getAdapter().getItemCount());

        Bundle none = new Bundle();
        Activity orders = open(PageEnum.MallConsumption, none);
        // The order list shows the goods and an order number containing "KH".
        waitFor(() -> shows(root(orders), "游戏点卡50元") && shows(root(orders), "KH"));
    }

    @Test
    public void physicalGoodsNeedAnAddressAddedOnTheWay() {
        // User 2 gets 1000 gold before start, enough for the 800-gold goods 2.
        backend.user(2).coin2 = 1000;
        startedAs(backend.user(2));
        Activity details = goodsPage(2);
        click(details, R.id.button_exchange);
        Activity confirm = next();
        waitFor(() -> shows(root(confirm), "请选择收货地址 >"));
        // Submitting without an address is refused with a toast.
        click(confirm, R.id.text_submit);
        assertEquals("请先选择收货地址", toast());

        click(confirm, R.id.text_select_address);
        Activity addresses = next();
        click(addresses, R.id.button_submit);
        Activity add = next();
        click(add, R.id.button_submit);
        // Validation checks the recipient name before the area.
        assertEquals("请填写收件人姓名", toast());
        type(add, R.id.edit_name, "李四");
        type(add, R.id.edit_phone, "13912345678");
        type(add, R.id.edit_detailed, "某某路1号");
        click(add, R.id.button_submit);
        assertEquals("请选择所在地区", toast());
        click(add, R.id.linear_area);
        View area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(area, "广东省");
        clickText(area, "广州市");
        clickText(area, "天河区");
        // The area popup picks province, city and district in turn, shown space-separated here.
        // The confirm page later joins them with the street, without spaces.
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.text_address)).getText().toString());
        click(add, R.id.button_submit);
        waitFor(() -> "新增成功".equals(toast()));
        waitFor(() -> shows(root(addresses), "李四   13912345678"));

        clickText(addresses.findViewById(R.id.recycler_view), "李四   13912345678");
        // Tapping an address finishes the list page. returnResult then passes its result to the
        // confirm page, which started it for a result.
        assertTrue(addresses.isFinishing());
        returnResult(addresses, confirm);
        assertTrue(shows(root(confirm), "广东省广州市天河区某某路1号"));
        click(confirm, R.id.text_submit);
        waitFor(() -> "兑换成功，请在我的-商城消费中查看".equals(toast()));
        // 1000 minus 800 leaves 200 gold.
        assertEquals(200, backend.user(2).coin2);

        Activity orders = open(PageEnum.MallConsumption, new Bundle());
        waitFor(() -> shows(root(orders), "电竞鼠标"));
        clickText(root(orders), "查看收货信息 >");
        // The order's delivery link opens a dialog with the joined address.
        assertTrue(dialogWith("广东省广州市天河区某某路1号") != null);
    }

    @Test
    public void tooLittleGoldIsRefusedWithAHint() {
        // A birth date already on the user skips the identity dialog, so the confirm page opens
        // directly and the submit fails on gold.
        backend.user(3).birthDate = "1990-01-01";
        startedAs(backend.user(3));
        Activity details = goodsPage(1);
        click(details, R.id.button_exchange);
        Activity confirm = waitForPage("ConfirmExchange");
        click(confirm, R.id.text_submit);
        waitFor(() -> "您的金币不足，参与赛事游戏可获得金币".equals(toast()));
    }

    @Test
    public void addressesAreEditedMadeDefaultAndDeleted() {
        loggedIn("13800000001");
        for (String name : new String[]{"王一", "王二"}) {
            JsonObject a = new JsonObject();
            a.addProperty("id", name.equals("王一") ? 901 : 902);
            a.addProperty("accountId", 1);
            a.addProperty("name", name);
            a.addProperty("mobile", "13900000000");
            a.addProperty("province", "北京市");
            a.addProperty("city", "北京市");
            a.addProperty("area", "海淀区");
            a.addProperty("detailed", "中关村");
            // Address 901 starts as the default and 902 does not.
            a.addProperty("defaultFlag", name.equals("王一"));
            backend.seed.getAsJsonArray("addresses").add(a);
        }
        Activity addresses = open(PageEnum.Address, new Bundle());
        waitFor(() -> shows(root(addresses), "王二   13900000000"));
        clickInRow(addresses.findViewById(R.id.recycler_view), "王二   13900000000", R.id.image_select);
        waitFor(() -> "设置成功".equals(toast()));
        // Making 902 the default moves it above 901.
        waitFor(() -> inOrder(addresses.findViewById(R.id.recycler_view), "王二   13900000000", "王一   13900000000"));

        clickInRow(addresses.findViewById(R.id.recycler_view), "王一   13900000000", R.id.text_edit);
        Activity edit = next();
        assertEquals("王一", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        type(edit, R.id.edit_name, "王大");
        click(edit, R.id.button_submit);
        waitFor(() -> "修改成功".equals(toast()));
        waitFor(() -> shows(root(addresses), "王大   13900000000"));

        View list = addresses.findViewById(R.id.recycler_view);
        // row starts as the list itself; the loop keeps the last child that shows the edited name.
        View row = list;
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (shows(((ViewGroup) list).getChildAt(i), "王大")) {
                row = ((ViewGroup) list).getChildAt(i);
            }
        }
        // A long press opens the delete confirmation.
        row.performLongClick();
        dialogWith("删除").findViewById(R.id.btn2).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> !shows(root(addresses), "王大"));
    }
}
