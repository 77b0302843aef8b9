package com.cn.rentera.gamefun;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.controller.PageActivity;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.utils.date.SignDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends AppTestBase {

    private Activity quizTab() {
        Activity main = startApp();
        click(main, R.id.linear_match_quiz);
        waitFor(() -> shows(events(main), "秋季杯第3期") && shows(events(main), "冬季联赛第2期"));
        return main;
    }

    private static View events(Activity main) {
        return main.findViewById(R.id.recycler_view_event);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private Activity contest(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Activity page = open(PageEnum.EventDetails, bundle);
        waitFor(() -> shows(root(page), "答题正确可获"));
        return page;
    }

    /** Picks an answer for each question shown, by the options' keys. */
    private static void answer(Activity page, String... keys) {
        RecyclerView questions = page.findViewById(R.id.recycler_view_answer);
        for (int i = 0; i < keys.length; i++) {
            questions.scrollToPosition(i);
            idle();
            RadioGroup options = questions.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radio_group);
            for (int j = 0; j < options.getChildCount(); j++) {
                if (keys[i].equals(options.getChildAt(j).getTag())) {
                    options.getChildAt(j).performClick();
                }
            }
        }
    }

    @Test
    public void theQuizTabFiltersContestsByCategoryStatusAndDate() {
        Activity main = quizTab();
        List<String> all = texts(events(main));
        assertTrue(all.indexOf("秋季杯第3期") < all.indexOf("冬季联赛第1期"));

        clickText(main.findViewById(R.id.recycler_view_game), "1");
        waitFor(() -> !shows(events(main), "冬季联赛"));
        assertTrue(shows(events(main), "秋季杯第3期"));

        click(main, R.id.image_status);
        popup().findViewById(R.id.text_2).performClick();
        popup().findViewById(R.id.text_submit).performClick();
        waitFor(() -> shows(root(main), "暂无赛事"));

        click(main, R.id.image_all);
        waitFor(() -> shows(events(main), "秋季杯第3期") && shows(events(main), "冬季联赛第1期"));

        click(main, R.id.image_time);
        SignDate calendar = popup().findViewById(R.id.sign_date);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            popup().findViewById(R.id.image_right).performClick();
        }
        clickText(calendar, String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH)));
        waitFor(() -> !shows(events(main), "秋季杯") && shows(events(main), "冬季联赛第2期"));
        assertTrue(shows(events(main), "当天暂无赛事"));
    }

    @Test
    public void searchingContestsKeepsTheHistoryUntilItIsCleared() {
        Activity main = quizTab();
        click(main, R.id.edit_top_search);
        Activity search = next();
        EditText box = search.findViewById(R.id.edit_top_search);
        box.setText("闪电");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.findViewById(R.id.recycler_view), "冬季联赛第1期"));
        assertFalse(shows(search.findViewById(R.id.recycler_view), "秋季杯"));
        assertEquals("闪电,", new SaveTool(search).getKey("event_history"));
        box.setText("");
        click(search, R.id.image_delete_history);
        dialogWith("确定删除所有历史搜素记录？").findViewById(R.id.btn2).performClick();
        assertEquals("", new SaveTool(search).getKey("event_history"));
    }

    @Test
    public void anAnsweredPaperCostsTicketsAndCardsAndIsScored() {
        loggedIn("13800000001");
        backend.User me = backend.userByMobile("13800000001");
        long gold = me.coin2;
        Activity main = quizTab();
        clickText(events(main), "冬季联赛第1期");
        Activity page = next();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view_answer)).getAdapter().getItemCount() == 2);
        assertTrue(shows(root(page), "需要消耗10门票，剩余 3 次参与机会"));
        answer(page, "A");
        click(page, R.id.text_submit);
        assertEquals("提交失败，您还没勾选完全部题目", toast());

        answer(page, "A", "B");
        click(page, R.id.text_submit);
        Dialog cards = dialogWith("本场最多使用1张");
        ((EditText) cards.findViewById(R.id.edit_content)).setText("1");
        cards.findViewById(R.id.btn2).performClick();
        waitFor(() -> dialogWith("可在“我的答题”中查看答题记录") != null);
        assertEquals(40, me.coin1);
        assertEquals(0, me.cardNum);
        assertEquals(gold + 200, me.coin2);
        waitFor(() -> shows(root(page), "剩余 2 次参与机会"));
    }

    @Test
    public void theFreeTierNeedsNoTicketOrCard() {
        backend.User fei = backend.users.stream().filter(u -> "阿飞".equals(u.nickName)).findFirst().get();
        fei.coin1 = 50;
        fei.cardNum = 2;
        loggedIn(fei);
        Activity page = contest(3);
        // a paid paper with one card first: the free one after it uses none
        answer(page, "B");
        click(page, R.id.text_submit);
        Dialog cards = dialogWith("您有2张加倍卡");
        ((EditText) cards.findViewById(R.id.edit_content)).setText("1");
        cards.findViewById(R.id.btn2).performClick();
        waitFor(() -> dialogWith("可在“我的答题”中查看答题记录") != null);
        TabLayout tiers = page.findViewById(R.id.tab_layout);
        tiers.getTabAt(3).select();
        waitFor(() -> shows(root(page), "免费参与"));
        answer(page, "B");
        click(page, R.id.text_submit);
        waitFor(() -> dialogWith("谢谢参与") != null);
        assertEquals(40, fei.coin1);
        tiers.getTabAt(0).select();
        answer(page, "B");
        click(page, R.id.text_submit);
        assertTrue(dialogWith("本场最多使用1张") != null && dialogWith("您有1张加倍卡") != null);
    }

    @Test
    public void tooFewTicketsOffersMembership() {
        loggedIn("13800000002");
        Activity page = contest(1);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view_answer)).getAdapter().getItemCount() == 2);
        answer(page, "A", "A");
        click(page, R.id.text_submit);
        dialogWith("本场最多使用1张").findViewById(R.id.btn2).performClick();
        waitFor(() -> dialogWith("开通会员") != null);
        dialogWith("开通会员").findViewById(R.id.btn1_tipok).performClick();
        assertEquals("MyMember", next().getIntent().getStringExtra(PageActivity.PAGE));
        assertEquals(5, backend.userByMobile("13800000002").coin1);
    }

    @Test
    public void anEndedContestShowsItsDataRulesPlaybackAndShareLink() {
        loggedIn("13800000001");
        Activity page = contest(2);
        assertTrue(shows(root(page), "赛事已结束"));
        click(page, R.id.text_rules);
        Activity rules = next();
        waitFor(() -> "答题规则".equals(((TextView) rules.findViewById(R.id.text_bar_title)).getText().toString()));

        page.findViewById(R.id.frame_title_right).performClick();
        dialogWith("分享给好友").findViewById(R.id.linear_link).performClick();
        assertEquals("分享链接复制成功", toast());
        String link = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.contains("Gameanswer?contestId=2&appshare=Android&inviteToken=INV00001"));
        page.findViewById(R.id.frame_title_right).performClick();
        dialogWith("分享给好友").findViewById(R.id.linear_friend).performClick();
        assertEquals("分享链接复制成功", toast());

        click(page, R.id.text_event_info);
        waitFor(() -> shows(page.findViewById(R.id.recycler_view_power), "胜场"));
        assertTrue(shows(page.findViewById(R.id.recycler_view_power), "55"));

        click(page, R.id.text_view_play);
        Activity play = next();
        assertTrue(shows(root(play), "火焰队"));
        click(play, R.id.image_start);
        assertEquals(View.GONE, play.findViewById(R.id.frame_conver).getVisibility());
    }

    @Test
    public void myAnswersShowTheRateAndEachPapersAnswers() {
        loggedIn(backend.user(3));
        Activity page = contest(1);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view_answer)).getAdapter().getItemCount() == 2);
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(3).select();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view_answer)).getAdapter().getItemCount() == 2);
        answer(page, "A", "A");
        click(page, R.id.text_submit);
        waitFor(() -> dialogWith("谢谢参与") != null);

        click(page, R.id.text_mine_answer);
        Activity mine = next();
        waitFor(() -> shows(root(mine), "正确率0%") && shows(root(mine), "冬季联赛第1期"));
        assertTrue(shows(root(mine), "免费场"));
        assertTrue(shows(root(mine), "待开奖"));
        clickInRow(mine.findViewById(R.id.recycler_view), "冬季联赛第1期", R.id.text_details);
        Activity details = next();
        waitFor(() -> shows(root(details), "共2题   1题正确   1题错误"));
        assertTrue(shows(root(details), "我的选项 ：雷霆队"));
    }
}
