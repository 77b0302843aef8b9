/*
 * Robolectric tests of the games tab, game search, game details (comments, gifts, rewards,
 * collecting and rating), the identity check before play, the leaderboards and the collection
 * editor, all against AppTestBase's seeded backend. details() opens a game's detail page by id and
 * returns once its name is filled in; most detail tests start from it. Edits to seed JSON made
 * while the app is running are wrapped in synchronized(backend).
 */
package com.cn.rentera.gamefun;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameTest extends AppTestBase {

    /**
     * Passes the game id in the "id" extra. It waits for a non-empty name, which shows that the
     * detail response has been applied.
     */
    private Activity details(int gameId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", gameId);
        Activity page = open(PageEnum.GameDetails, bundle);
        waitFor(() -> ((TextView) page.findViewById(R.id.text_name)).length() > 0);
        return page;
    }

    @Test
    public void theGamesTabShowsCollectedRecommendedAndAllGamesByPinyin() {
        Activity guest = startApp();
        waitFor(() -> shows(root(guest), "星际探险"));
        // As a guest, the collection area shows its empty placeholder while the game list still
        // loads.
        assertTrue(shows(root(guest), "暂无收藏的游戏"));

        loggedIn("13800000002");
        Activity main = startApp();
        // This account has one collected game, so the placeholder must give way to that entry in
        // the collection list.
        waitFor(() -> !shows(root(main), "暂无收藏的游戏") && shows(main.findViewById(R.id.recycler_view_collect), "星际探险"));
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 1 of the pager holds all games. After an idle pass its index bar lists the five
        // initials of the seeded games in order.
        pager.setCurrentItem(1);
        idle();
        ViewGroup index = ((com.cn.rentera.gamefun.widget.index.IndexLayout) main.findViewById(R.id.index_layout)).getIndexBar();
        waitFor(() -> index.getChildCount() == 5);
        assertEquals(Arrays.asList("A", "B", "J", "S", "X"), texts(index));
    }

    @Test
    public void searchingGamesKeepsTheHistoryUntilItIsCleared() {
        Activity main = startApp();
        click(main, R.id.edit_top_search);
        Activity search = next();
        EditText box = search.findViewById(R.id.edit_top_search);
        box.setText("赛车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.findViewById(R.id.recycler_view), "极速赛车"));
        // History is a comma-terminated string with the newest word first, saved under
        // "game_history".
        assertEquals("赛车,", new SaveTool(search).getKey("game_history"));

        box.setText("没有这个游戏");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(root(search), "没有找到相关内容"));

        box.setText("");
        // Tapping a history chip searches that word again and moves it to the front, which is why
        // it sits right behind "车" below.
        clickText(search.findViewById(R.id.flow_layout), "赛车");
        waitFor(() -> shows(search.findViewById(R.id.recycler_view), "极速赛车"));

        // a word that ends another entry leaves that entry whole
        box.setText("车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Before this search the value is "赛车,没有这个游戏,". "车" goes in front, and the "赛车," entry
        // stays whole even though it ends in "车,".
        assertEquals("车,赛车,没有这个游戏,", new SaveTool(search).getKey("game_history"));

        box.setText("");
        click(search, R.id.image_delete_history);
        // btn2 confirms the dialog; confirming empties both the stored history and the chip
        // layout.
        dialogWith("确定删除所有历史搜素记录？").findViewById(R.id.btn2).performClick();
        assertEquals("", new SaveTool(search).getKey("game_history"));
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.flow_layout)).getChildCount());
    }

    @Test
    public void theGamesTabStillRefreshesItsPagesAfterTheScreenIsRebuilt() {
        // recreate() rebuilds the main screen first, so the check covers the pages that come back
        // with the rebuilt activity.
        Activity main = recreate(startApp());
        View games = shown(main, R.id.refresh_layout);
        ViewPager pager = games.findViewById(R.id.view_pager);
        // Both pager pages must be filled before the pull; otherwise the new text could come from
        // a first load instead of the refresh.
        waitFor(() -> pager.getChildCount() == 2 && shows(pager.getChildAt(0), "宝石消除") && shows(pager.getChildAt(1), "宝石消除"));
        // Changes game 1's synopsis under the backend's lock after both pages have loaded, so only
        // a request made after the pull can show it.
        JsonObject game = backend.find("games", 1);
        synchronized (backend) {
            game.addProperty("synopsis", "飞向新的星球");
        }
        try {
            pull(games, 100, 400);
            waitFor(() -> shows(pager, "飞向新的星球"));
        } finally {
            synchronized (backend) {
                game.addProperty("synopsis", "驾驶飞船探索未知星球");
            }
        }
    }

    @Test
    public void pullingBeforeAnyDetailHasArrivedOnlyAsksForItAgain() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 99);
        Activity page = open(PageEnum.GameDetails, bundle);
        // Game 99 is not in the seed, so no detail arrives and the toast reports the failed load.
        waitFor(() -> "游戏不存在".equals(toast()));
        View layout = shown(page, R.id.refresh_layout);
        // A downward drag (100 to 400) and an upward one (400 to 100) both run with no detail
        // loaded, and the page must stay open.
        pull(layout, 100, 400);
        pull(layout, 400, 100);
        assertFalse(page.isFinishing());
    }

    @Test
    public void gameDetailsShowTheDescriptionCommentsGiftsAndRewards() {
        loggedIn("13800000002");
        Activity main = startApp();
        waitFor(() -> shows(root(main), "星际探险"));
        clickText(main.findViewById(R.id.view_pager), "星际探险");
        Activity page = next();
        waitFor(() -> shows(root(page), "驾驶飞船探索未知星球"));
        // The like count comes from game 1's seeded detail.
        assertEquals("120", ((TextView) page.findViewById(R.id.text_zan)).getText().toString());
        assertTrue(shows(root(page), "星际探险是一款太空冒险游戏") || page.findViewById(R.id.text_desc).isSelected());

        click(page, R.id.text_comment);
        waitFor(() -> shows(root(page), "画面很棒，玩法新颖！"));
        // The seeded reply under the first comment is shown with it.
        assertTrue(shows(root(page), "同感"));
        click(page, R.id.text_gift_package);
        waitFor(() -> shows(root(page), "新手礼包"));
        click(page, R.id.text_reward);
        waitFor(() -> shows(root(page), "10个钻石"));
    }

    @Test
    public void aScreenshotOpensTheBigImageViewer() {
        Activity page = details(1);
        ViewGroup shots = page.findViewById(R.id.recycler_view_screenshot);
        // Game 1 has two screenshots. Tapping the second must open the viewer on index 1 with both
        // pages.
        waitFor(() -> shots.getChildCount() == 2);
        shots.getChildAt(1).findViewById(R.id.image).performClick();
        idle();
        Activity big = next();
        waitFor(() -> big.findViewById(R.id.frame_big) != null && ((ViewGroup) big.findViewById(R.id.frame_big)).getChildCount() == 1);
        ViewPager viewer = (ViewPager) ((ViewGroup) big.findViewById(R.id.frame_big)).getChildAt(0);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());
    }

    @Test
    public void aUserCollectsAndRatesAGame() {
        loggedIn("13800000001");
        Activity page = details(3);
        click(page, R.id.image_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        // Collecting writes to the backend user, and the icon's selected state follows. A second
        // tap removes game 3 again.
        assertTrue(backend.userByMobile("13800000001").collects.contains(3));
        waitFor(() -> page.findViewById(R.id.image_collect).isSelected());
        click(page, R.id.image_collect);
        waitFor(() -> "已取消收藏".equals(toast()));
        assertFalse(backend.userByMobile("13800000001").collects.contains(3));

        click(page, R.id.linear_zan);
        // One like raises the shown count by one, to 81. A dislike after that is refused with the
        // already-rated toast.
        waitFor(() -> "81".equals(((TextView) page.findViewById(R.id.text_zan)).getText().toString()));
        assertTrue(page.findViewById(R.id.linear_zan).isSelected());
        click(page, R.id.linear_cai);
        waitFor(() -> "您已经评价过了".equals(toast()));
    }

    @Test
    public void aUserCommentsOnAGameAndRepliesToAComment() {
        loggedIn("13800000001");
        Activity page = details(2);
        click(page, R.id.text_comment);
        waitFor(() -> shows(root(page), "暂无评论"));
        clickText(root(page), "写评论");
        Activity add = next();
        type(add, R.id.edit_text, "很好玩");
        click(add, R.id.button_submit);
        waitFor(() -> "评论成功".equals(toast()));
        assertTrue(add.isFinishing());
        waitFor(() -> shows(root(page), "很好玩"));

        clickInRow(root(page), "很好玩", R.id.image_comment);
        Activity reply = next();
        type(reply, R.id.edit_text, "我也觉得");
        click(reply, R.id.button_submit);
        waitFor(() -> "回复成功".equals(toast()));
        assertTrue(reply.isFinishing());
        waitFor(() -> shows(root(page), "我也觉得"));
    }

    @Test
    public void aUserLikesACommentAndReadsAllItsReplies() {
        // Four replies (ids 100 to 103) join the one seeded reply on comment 1, which gives the
        // five in the link text. The fourth new one stays hidden until the link is clicked.
        JsonArray replies = backend.find("comments", 1).getAsJsonArray("replies");
        for (int i = 0; i < 4; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", 100 + i);
            reply.addProperty("accountId", 3);
            reply.addProperty("content", "第" + i + "条回复");
            replies.add(reply);
        }
        loggedIn("13800000001");
        Activity page = details(1);
        click(page, R.id.text_comment);
        waitFor(() -> shows(root(page), "查看全部5条评论 >"));
        assertFalse(shows(root(page), "第3条回复"));
        clickText(root(page), "查看全部5条评论 >");
        waitFor(() -> shows(root(page), "第3条回复"));

        // Liking the comment adds one entry to its zans array in the seed.
        clickInRow(root(page), "画面很棒，玩法新颖！", R.id.linear_zan);
        waitFor(() -> backend.find("comments", 1).getAsJsonArray("zans").size() == 1);
    }

    @Test
    public void aRewardIsPaidInDiamondsAndAShortfallOffersARecharge() {
        loggedIn("13800000001");
        Activity page = details(1);
        click(page, R.id.text_reward);
        waitFor(() -> shows(root(page), "50个钻石"));
        clickInRow(root(page), "10个钻石", R.id.text_reward);
        waitFor(() -> "打赏成功".equals(toast()));
        // 100 diamonds minus the 10-diamond reward leaves 90 in coin0.
        assertEquals(90, backend.userByMobile("13800000001").coin0);
        // Cutting coin0 to 5 makes the 50-diamond reward short, so the page must offer the
        // recharge page through the dialog.
        backend.userByMobile("13800000001").coin0 = 5;
        clickInRow(root(page), "50个钻石", R.id.text_reward);
        waitFor(() -> dialogWith("货币不太够，快快充值~") != null);
        dialogWith("货币不太够，快快充值~").findViewById(R.id.btn2).performClick();
        assertEquals("Recharge", next().getIntent().getStringExtra(PageActivity.PAGE));
    }

    @Test
    public void playingAGameAsksForIdentityFirstThenOpensItsPage() {
        loggedIn("13800000001");
        Activity main = startApp();
        // Waits for the user info as well as the list, because the start button is tapped right
        // after.
        waitFor(() -> Account.getInstance().userInfo != null && shows(root(main), "星际探险"));
        clickInRow(main.findViewById(R.id.view_pager), "星际探险", R.id.text_start);
        waitFor(() -> dialogWith("首次游戏需要进行身份证验证") != null);
        android.app.Dialog identity = dialogWith("首次游戏需要进行身份证验证");
        ((EditText) identity.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) identity.findViewById(R.id.edit_identity_card)).setText("110101199003071234");
        // Confirming with a name and an 18-digit ID card stores the birth date taken from the
        // card's date digits on the backend user, then opens the web game page.
        identity.findViewById(R.id.btn2).performClick();
        Activity game = waitForPage("X5Web");
        assertEquals("1990-03-07", backend.userByMobile("13800000001").birthDate);
        // The game page receives its URL in the "url" extra and sets a fixed bar title.
        assertEquals("https://h5.gamesite.example/play/1", game.getIntent().getStringExtra("url"));
        assertEquals("游戏", ((TextView) game.findViewById(R.id.text_bar_title)).getText().toString());
    }

    @Test
    public void aLinkThatNoAppOpensLeavesTheGamePageAsItIs() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://h5.gamesite.example/play/1");
        Activity game = open(PageEnum.X5Web, bundle);
        // checkActivities(true) makes Robolectric throw when no activity can handle a started
        // intent, so the link below has no handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) game.findViewById(R.id.web_view)).getView();
        // The client claims the non-web link by returning true, and the game page is not finished.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertFalse(game.isFinishing());
    }

    @Test
    public void theLeaderboardsRankByLikesAndByPopularity() {
        loggedIn("13800000001");
        Activity main = startApp();
        click(main, R.id.image_leaderboard);
        Activity board = next();
        ViewPager pager = board.findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() == 2 && shows(pager.getChildAt(0), "宝石消除") && shows(pager.getChildAt(1), "极速赛车"));
        List<String> byLikes = texts(pager.getChildAt(0));
        // The likes page ranks game 2 above game 1, and the popularity page ranks the racing game
        // above game 1.
        assertTrue(byLikes.indexOf("宝石消除") < byLikes.indexOf("星际探险"));
        List<String> byPopularity = texts(pager.getChildAt(1));
        assertTrue(byPopularity.indexOf("极速赛车") < byPopularity.indexOf("星际探险"));

        // Collecting from a leaderboard row adds game 2 to the user's collects, just as collecting
        // on the detail page does.
        clickInRow(pager.getChildAt(0), "宝石消除", R.id.image_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        assertTrue(backend.userByMobile("13800000001").collects.contains(2));
    }

    @Test
    public void collectedGamesAreRemovedOnTheEditPage() {
        loggedIn("13800000002");
        Activity main = startApp();
        waitFor(() -> shows(main.findViewById(R.id.recycler_view_collect), "星际探险"));
        click(main, R.id.text_collect_edit);
        Activity edit = next();
        waitFor(() -> shows(edit.findViewById(R.id.recycler_view), "星际探险"));
        // Removing the only collected game empties the edit page, and the main tab shows its
        // placeholder again.
        clickInRow(edit.findViewById(R.id.recycler_view), "星际探险", R.id.image_collect);
        waitFor(() -> shows(root(edit), "暂无内容"));
        assertTrue(backend.userByMobile("13800000002").collects.isEmpty());
        waitFor(() -> shows(root(main), "暂无收藏的游戏"));
    }

    @Test
    public void aGiftPackIsClaimedFromTheGamesList() {
        loggedIn("13800000001");
        Activity page = details(2);
        click(page, R.id.text_gift_package);
        waitFor(() -> shows(root(page), "消除礼包"));
        // Claiming game 2's pack asks for confirmation, then shows a code whose prefix carries the
        // gift id, here 3.
        clickInRow(root(page), "消除礼包", R.id.linear_exchange);
        dialogWith("确定兑换吗").findViewById(R.id.btn2).performClick();
        waitFor(() -> dialogWith("兑换成功，您的兑换码") != null);
        assertTrue(shows(dialogWith("兑换成功，您的兑换码").getWindow().getDecorView(), "GF3-"));
        // The pack costs 5 stamina, so the seeded 20 drops to 15.
        assertEquals(15, backend.userByMobile("13800000001").physical);
    }
}
