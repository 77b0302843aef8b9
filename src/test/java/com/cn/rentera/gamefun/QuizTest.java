/*
 * Robolectric tests of the quiz tab and contest pages: listing and filtering contests, search
 * history, answering papers in paid and free tiers, double cards, sharing, playback and answer
 * records. Tests open the match-quiz tab or an EventDetails page by contest id, choose options
 * through answer, and check tickets, cards and gold on the backend's users. Some tests edit the
 * backend's seed JSON in place while holding the backend's monitor. They restore the old values in
 * finally, so later tests see the seed unchanged. The helpers events, popup and row find the
 * contest list, the latest popup's content and a list row by its text.
 */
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends AppTestBase {

    /**
     * Opens the quiz tab and waits until two known contests are listed, so callers act on a loaded
     * list.
     */
    private Activity quizTab() {
        Activity main = startApp();
        click(main, R.id.linear_match_quiz);
        waitFor(() -> shows(events(main), "秋季杯第3期") && shows(events(main), "冬季联赛第2期"));
        return main;
    }

    private static View events(Activity main) {
        return main.findViewById(R.id.recycler_view_event);
    }

    /**
     * Content of the most recent PopupWindow; each call looks it up again, so it always follows
     * the popup opened last.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Opens the details page for a contest id and waits for the reward text, which marks the
     * page's data as loaded.
     */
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
            // A RecyclerView binds only rows near the screen, so each question is scrolled to and
            // the looper idled before its view holder is looked up; without this,
            // findViewHolderForAdapterPosition could return null, and passing more keys than
            // questions fails the same way.
            questions.scrollToPosition(i);
            idle();
            RadioGroup options = questions.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radio_group);
            for (int j = 0; j < options.getChildCount(); j++) {
                // Options are matched by their view tag, which holds the option key; a key with no
                // match clicks nothing and leaves that question unanswered.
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
        // Unfiltered, the autumn cup's third round is listed before the winter league's first.
        assertTrue(all.indexOf("秋季杯第3期") < all.indexOf("冬季联赛第1期"));

        // Choosing category "1" must drop the winter league contests while keeping the autumn cup.
        clickText(main.findViewById(R.id.recycler_view_game), "1");
        waitFor(() -> !shows(events(main), "冬季联赛"));
        assertTrue(shows(events(main), "秋季杯第3期"));

        click(main, R.id.image_status);
        // The second status choice must leave no contest, so the empty text shows; image_all then
        // lifts the filters again.
        popup().findViewById(R.id.text_2).performClick();
        popup().findViewById(R.id.text_submit).performClick();
        waitFor(() -> shows(root(main), "暂无赛事"));

        click(main, R.id.image_all);
        waitFor(() -> shows(events(main), "秋季杯第3期") && shows(events(main), "冬季联赛第1期"));

        click(main, R.id.image_time);
        SignDate calendar = popup().findViewById(R.id.sign_date);
        // Tomorrow is chosen, and if it falls in the next month the calendar is paged forward
        // first: on the 31st of a month, tomorrow's 1 appears only on the next month's page.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            popup().findViewById(R.id.image_right).performClick();
        }
        clickText(calendar, String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH)));
        // For tomorrow only the winter league's second round may remain, together with the
        // no-contest-that-day text.
        waitFor(() -> !shows(events(main), "秋季杯") && shows(events(main), "冬季联赛第2期"));
        assertTrue(shows(events(main), "当天暂无赛事"));
    }

    /** The list row that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view gives null just like
        // a missing one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aContestWithoutTeamsOrStartTimeShowsNeither() {
        Activity main = quizTab();
        RecyclerView events = main.findViewById(R.id.recycler_view_event);
        // Contest 1's first team and start time are set to JsonNull, so they stay present but
        // null; the originals are put back in finally.
        JsonObject contest = backend.find("contests", 1);
        JsonElement team = contest.get("warband1");
        JsonElement start = contest.get("matchStartTime");
        try {
            // The seed is changed while holding the backend object's monitor, the same lock every
            // seed edit in these tests takes.
            synchronized (backend) {
                contest.add("warband1", JsonNull.INSTANCE);
                contest.add("matchStartTime", JsonNull.INSTANCE);
            }
            // After showing all contests, the edited contest's row must have an empty time and an
            // empty first-team name.
            click(main, R.id.image_all);
            waitFor(() -> row(events, "冬季联赛第1期") != null
                    && ((TextView) row(events, "冬季联赛第1期").findViewById(R.id.text_time)).length() == 0);
            assertEquals("", ((TextView) row(events, "冬季联赛第1期").findViewById(R.id.text_first_name)).getText().toString());
        } finally {
            synchronized (backend) {
                contest.add("warband1", team);
                contest.add("matchStartTime", start);
            }
        }
    }

    @Test
    public void searchingContestsKeepsTheHistoryUntilItIsCleared() {
        Activity main = quizTab();
        click(main, R.id.edit_top_search);
        Activity search = next();
        EditText box = search.findViewById(R.id.edit_top_search);
        box.setText("闪电");
        // The IME search action runs the search; the term is stored under event_history with a
        // trailing comma, and deleting the history leaves that key empty.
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
        // Gold is read before answering so the 200-gold award can be checked as a difference.
        long gold = me.coin2;
        Activity main = quizTab();
        clickText(events(main), "冬季联赛第1期");
        Activity page = next();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view_answer)).getAdapter().getItemCount() == 2);
        // Entry costs 10 tickets and 3 tries remain before this paper; one submission must bring
        // that down to 2.
        assertTrue(shows(root(page), "需要消耗10门票，剩余 3 次参与机会"));
        answer(page, "A");
        click(page, R.id.text_submit);
        // With one of the two questions answered, submit is refused with a toast and no dialog
        // opens.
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
        // 50 tickets and 2 cards: the paid paper takes 10 tickets and 1 card and the free tier
        // takes neither, so 40 tickets and 1 card remain, as the last dialog must show.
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
        // Tab 3 is the free tier here; it shows its free-entry text and ends with a thanks dialog
        // instead of a card dialog.
        tiers.getTabAt(3).select();
        waitFor(() -> shows(root(page), "免费参与"));
        answer(page, "B");
        click(page, R.id.text_submit);
        waitFor(() -> dialogWith("谢谢参与") != null);
        assertEquals(40, fei.coin1);
        tiers.getTabAt(0).select();
        answer(page, "B");
        click(page, R.id.text_submit);
        // Both texts are checked on the repeated paid submission: the per-contest card limit and
        // the one card still held.
        assertTrue(dialogWith("本场最多使用1张") != null && dialogWith("您有1张加倍卡") != null);
    }

    @Test
    public void tooFewTicketsOffersMembership() {
        loggedIn("13800000002");
        Activity page = contest(1);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_view_answer)).getAdapter().getItemCount() == 2);
        answer(page, "A", "A");
        click(page, R.id.text_submit);
        // Confirming the card dialog unchanged goes on to entry; the user's 5 tickets are too few,
        // so a membership offer appears, accepting it opens MyMember, and coin1 stays 5.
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
        // The copied link must carry the contest id, the Android share flag and the user's invite
        // token; the friend entry must copy a link too.
        String link = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.contains("Gameanswer?contestId=2&appshare=Android&inviteToken=INV00001"));
        page.findViewById(R.id.frame_title_right).performClick();
        dialogWith("分享给好友").findViewById(R.id.linear_friend).performClick();
        assertEquals("分享链接复制成功", toast());

        click(page, R.id.text_event_info);
        // The event info tab must fill the power list with stats, including the value 55.
        waitFor(() -> shows(page.findViewById(R.id.recycler_view_power), "胜场"));
        assertTrue(shows(page.findViewById(R.id.recycler_view_power), "55"));

        click(page, R.id.text_view_play);
        Activity play = next();
        assertTrue(shows(root(play), "火焰队"));
        click(play, R.id.image_start);
        // Tapping start must hide the cover frame over the playback.
        assertEquals(View.GONE, play.findViewById(R.id.frame_conver).getVisibility());
    }

    @Test
    public void aTierWithoutQuestionsKeepsItsSubmitBarHidden() {
        loggedIn("13800000001");
        JsonObject contest = backend.find("contests", 3);
        JsonElement subjects = contest.get("subjects");
        try {
            synchronized (backend) {
                // An empty subjects array leaves this tier with no questions, so the empty text
                // must show and the submit bar stay hidden.
                contest.add("subjects", new JsonArray());
            }
            Activity page = contest(3);
            assertTrue(shows(root(page), "暂无答题"));
            assertEquals(View.GONE, page.findViewById(R.id.linear_submit).getVisibility());
            click(page, R.id.text_event_info);
            // Tapping event info twice switches away and back; the submit bar must stay hidden in
            // both states.
            click(page, R.id.text_event_info);
            assertEquals(View.GONE, page.findViewById(R.id.linear_submit).getVisibility());
        } finally {
            synchronized (backend) {
                contest.add("subjects", subjects);
            }
        }
    }

    @Test
    public void anUnansweredQuestionShowsNoChoiceOnAReusedRow() {
        backend.User me = backend.user(3);
        loggedIn(me);
        // 40 single-option questions are built; the first 20 are answered with A, and addProperty
        // with a null String stores JsonNull for the rest, giving enough rows for scrolling to
        // reuse row views.
        JsonArray sheet = new JsonArray();
        for (int i = 0; i < 40; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("key", "A");
            option.addProperty("value", "甲队");
            JsonObject question = new JsonObject();
            question.addProperty("id", 900 + i);
            question.addProperty("title", "第" + i + "题");
            question.addProperty("answer", i < 20 ? "A" : null);
            question.addProperty("flag", i < 20);
            question.add("items", new JsonArray());
            question.getAsJsonArray("items").add(option);
            sheet.add(question);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("id", 9000);
        paper.addProperty("accountId", me.accountId);
        paper.addProperty("contestId", 1);
        paper.addProperty("grade", 3);
        paper.add("sheet", sheet);
        JsonArray exams = backend.seed.getAsJsonArray("exams");
        // The paper is added while holding the backend's monitor and removed the same way in
        // finally.
        synchronized (backend) {
            exams.add(paper);
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("id", 9000);
            Activity details = open(PageEnum.AnswerDetails, bundle);
            waitFor(() -> shows(root(details), "共40题"));
            RecyclerView questions = details.findViewById(R.id.recycler_view);
            // 100 steps of 40 px scroll 4000 px down, so rows bound earlier to answered questions
            // are reused for unanswered positions.
            for (int step = 0; step < 100; step++) {
                questions.scrollBy(0, 40);
            }
            idle();
            for (int i = 0; i < questions.getChildCount(); i++) {
                View row = questions.getChildAt(i);
                // Each visible row must show the chosen option exactly when its adapter position
                // is below 20, so a reused row must not keep an earlier choice.
                assertEquals(questions.getChildAdapterPosition(row) < 20, shows(row, "我的选项 ：甲队"));
            }
        } finally {
            synchronized (backend) {
                exams.remove(paper);
            }
        }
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
        // The record must show the rate, the contest, the free tier label and the pending-draw
        // state, and its details link opens this paper.
        waitFor(() -> shows(root(mine), "正确率0%") && shows(root(mine), "冬季联赛第1期"));
        assertTrue(shows(root(mine), "免费场"));
        assertTrue(shows(root(mine), "待开奖"));
        clickInRow(mine.findViewById(R.id.recycler_view), "冬季联赛第1期", R.id.text_details);
        Activity details = next();
        // The details summarise 2 questions, 1 right and 1 wrong, and show the option chosen.
        waitFor(() -> shows(root(details), "共2题   1题正确   1题错误"));
        assertTrue(shows(root(details), "我的选项 ：雷霆队"));
    }
}
