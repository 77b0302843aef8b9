/*
 * Robolectric tests of the friends page and the chat page reached from it, driven through
 * AppTestBase helpers against its seeded backend. friends() opens the list from the main screen,
 * and message() appends chat records to the seed before the chat page is opened. Every test logs
 * in before it opens a page.
 */
package com.cn.rentera.gamefun;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.widget.index.IndexLayout;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendTest extends AppTestBase {

    /**
     * Opens the friends page from the main screen's friend icon. It returns only once a seeded
     * friend's name is on screen, so callers can read the list without waiting themselves.
     */
    private Activity friends() {
        Activity main = startApp();
        click(main, R.id.image_friend);
        Activity page = next();
        waitFor(() -> shows(root(page), "赵小红"));
        return page;
    }

    /**
     * Appends one chat record to the backend seed. The minute of createTime is id mod 60, so id 14
     * gives 10:14:00 and id 5000 gives 10:20:00; ids up to 59 therefore sort by id.
     */
    private static void message(int id, int from, int to, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("fromAccountId", from);
        c.addProperty("toAccountId", to);
        c.addProperty("content", text);
        c.addProperty("createTime", "2026-12-01 10:" + String.format("%02d", id % 60) + ":00");
        backend.seed.getAsJsonArray("chats").add(c);
    }

    @Test
    public void friendsAreListedByPinyinAndFollowingOneAsksForIdentity() {
        // Marks seeded user 2 as playing game 1, which the list must show as a "playing" line
        // under that friend.
        backend.user(2).playing = 1;
        loggedIn("13800000001");
        Activity page = friends();
        List<String> names = texts(page.findViewById(R.id.recycler_view));
        // Pinyin order puts the name starting with A before the one starting with Z, and the index
        // bar holds only those two initials.
        assertTrue(names.indexOf("阿飞") < names.indexOf("赵小红"));
        ViewGroup index = ((IndexLayout) page.findViewById(R.id.index_layout)).getIndexBar();
        assertEquals(Arrays.asList("A", "Z"), texts(index));
        assertTrue(shows(page.findViewById(R.id.recycler_view), "正在玩《星际探险》"));

        clickInRow(page.findViewById(R.id.recycler_view), "赵小红", R.id.text_game_follow);
        waitFor(() -> dialogWith("首次游戏需要进行身份证验证") != null);
    }

    @Test
    public void aChatShowsTheNewestMessagesOlderOnesOnPullAndSendsNewOnes() {
        // Fourteen messages alternate direction: even ids go from account 1 to account 3, odd ids
        // the other way.
        for (int i = 1; i <= 14; i++) {
            message(i, i % 2 == 0 ? 1 : 3, i % 2 == 0 ? 3 : 1, "消息" + i);
        }
        loggedIn("13800000001");
        Activity list = friends();
        clickInRow(list.findViewById(R.id.recycler_view), "阿飞", R.id.text_leave_message);
        Activity chat = next();
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // The first load is one page of 10, the newest ids 5 to 14; either end of that range may
        // be the row in view.
        waitFor(() -> messages.getAdapter().getItemCount() == 10);
        assertTrue(shows(messages, "消息14") || shows(messages, "消息5"));

        // Scrolls to the top first, so the downward pull brings the four older messages (ids 1 to
        // 4), for 14 in all.
        messages.scrollToPosition(0);
        idle();
        pull(chat.findViewById(R.id.refresh_layout), 100, 400);
        waitFor(() -> messages.getAdapter().getItemCount() == 14);

        type(chat, R.id.edit_content, "你好");
        click(chat, R.id.text_send);
        // the newest page comes below the older messages loaded before, which stay
        waitFor(() -> messages.getAdapter().getItemCount() == 15 && shows(messages, "你好"));
        // Sending clears the input and stores the message in the seed. Reading index 14 means it
        // follows the 14 seeded records, addressed to account 3.
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_content)).getText().toString());
        JsonObject last = backend.seed.getAsJsonArray("chats").get(14).getAsJsonObject();
        assertEquals("你好", last.get("content").getAsString());
        assertEquals(3, last.get("toAccountId").getAsInt());

        // the 10-second poll brings the friend's answer and keeps them too
        synchronized (backend) {
            message(5000, 3, 1, "收到");
        }
        // Advances the main looper by ten seconds so the poll fires without real waiting; the 15
        // rows plus the answer make 16.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> messages.getAdapter().getItemCount() == 16);
        messages.scrollToPosition(0);
        idle();
        // The oldest message still being present shows that the poll added to the list rather than
        // replacing it.
        assertTrue(shows(messages, "消息1"));
    }

    @Test
    public void aChatWithoutItsFriendClosesWithAMessage() {
        loggedIn("13800000001");
        // An empty Bundle carries no friend, so the page must toast and finish at once.
        Activity chat = open(PageEnum.LeaveMessage, new Bundle());
        assertEquals("好友信息异常", toast());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theEmojiPanelInsertsAndDeletesEmoji() {
        loggedIn("13800000001");
        Activity list = friends();
        clickInRow(list.findViewById(R.id.recycler_view), "赵小红", R.id.text_leave_message);
        Activity chat = next();
        type(chat, R.id.edit_content, "hi");
        ((EditText) chat.findViewById(R.id.edit_content)).setSelection(2);
        click(chat, R.id.ivMail);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.panel_root).getVisibility());
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.linear_face)).getChildAt(0);
        firstRow.getChildAt(0).performClick();
        EditText input = chat.findViewById(R.id.edit_content);
        assertEquals("hi[微笑]", input.getText().toString());
        // The token text is backed by exactly one ImageSpan. The delete key then removes the whole
        // token, not just its last character.
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        click(chat, R.id.text_delete);
        assertEquals("hi", input.getText().toString());
    }
}
