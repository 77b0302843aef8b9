/*
 * Shows a one-to-one message thread with the friend passed in the arguments and lets the user send
 * text that can hold emoji codes. InitData parses the friend. InitView then sets up the list, the
 * refresh layout, a ten-second poll timer, the keyboard and emoji panel switch and the emoji
 * picker. Each poll, each pull-up and each successful send calls load, which asks for the newest
 * page without a cursor; a pull-down instead passes the first row's id as the cursor. Every page
 * reply reaches showPage through onNetSuccess, and showPage merges it into the one list the
 * adapter draws. The timer runs until onDestroy cancels it or a day has passed.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.emoji.Emoji;
import com.cn.rentera.emoji.EmojiUtil;
import com.cn.rentera.emoji.FaceFragment;
import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.Chat;
import com.cn.rentera.gamefun.bean.Friend;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.ui.adapter.LeaveMessageAdapter;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.keyboard.util.KPSwitchConflictUtil;
import com.cn.rentera.keyboard.util.KeyboardUtil;
import com.cn.rentera.keyboard.widget.KPSwitchFSPanelLinearLayout;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LeaveMessageFgm extends BaseControllerFragment implements FaceFragment.OnEmojiClickListener {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.ivMail)
    ImageView ivMail;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    /**
     * Hosts the emoji picker. initKey attaches the keyboard helpers to it, and onPause records the
     * keyboard state on it.
     */
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout panel_root;

    private LeaveMessageAdapter adapter;
    /**
     * Given to the adapter in initRecycler; showPage edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<Chat> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until InitData parses it. InitView closes the page while it is null, so later methods
     * read accountId and headImage from it without a check.
     */
    private Friend friend;
    private CountDownTimer timer;
    /**
     * Set to true by a pull-down refresh and to false by load; showPage reads it to choose how the
     * list scrolls.
     */
    private boolean refresh = false;
    /**
     * Null asks for the newest page. showPage reads whatever value the latest request set, and
     * uses it to choose between replacing the newest rows and adding older ones above them.
     */
    private Integer chatId; //第一条聊天记录的 ID
    private boolean isTranslucentStatusFitSystemWindowTrue;

    /**
     * @description: 封装沉浸模式
     */
    public void adaptTheme(boolean isTranslucentStatusFitSystemWindowTrue) {
        if (Build.VERSION.SDK_INT >= 19) { //透明状态栏 兼容4.4
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @description: 查找页面控件之前完成的初始化操作
     */
    @Override
    protected void InitSettring() {
        super.InitSettring();
        adaptTheme(isTranslucentStatusFitSystemWindowTrue);
    }

    private void initKey() {
        // Runs from InitView after the views are bound, because panel_root, ivMail and
        // edit_content are all used here.
        KeyboardUtil.attach(act, panel_root);
        // ivMail is the switch view; after each switch, the listener learns from switchToPanel
        // which side was chosen.
        KPSwitchConflictUtil.attach(panel_root, ivMail, edit_content, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View view, boolean switchToPanel) {
                // Setting the selection to its own start collapses any selected range into a caret
                // before focus moves.
                edit_content.setSelection(edit_content.getSelectionStart());
                // Either way edit_content ends up focused; when switching toward the panel, its
                // focus is cleared first so the request is made anew.
                if (switchToPanel) {
                    edit_content.clearFocus();
                    edit_content.requestFocus();
                } else {
                    edit_content.requestFocus();
                }
            }
        });
        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press on the list closes both the panel and the keyboard. Returning false
                // still lets the RecyclerView handle the touch for scrolling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panel_root);
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        panel_root.recordKeyboardStatus(act.getWindow());
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // The friend must be passed as JSON under "data". If it is empty, a toast is shown, friend
        // stays null and InitView closes the page, since every request reads friend.
        String data = bundle.getString("data");
        if (StringUtils.isEmpty(data)) {
            showToast("好友信息异常");
            return;
        }
        // If getBean yields null here, friend stays null and InitView closes the page, just as it
        // does for empty data.
        friend = getBean(data, Friend.class);
    }

    @Override
    public void InitView() {
        if (friend == null) {
            finish();
            return;
        }
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        setTopLayout(frame_tab_top);
        String nickName = getStr(friend.nickName, "用户***");
        setTitle(nickName, "", true);

        initRecycler();
        InitRefreshLayout();
        // Comes after initRecycler because CountDownTimer calls onTick right after start. The
        // first page request therefore goes out at once, and its reply is drawn through adapter.
        startTimer();
        initKey();
        initEmoji();
    }

    private void initEmoji() {
        // The picker is added as a child fragment inside flContent and reports clicks back to
        // onEmojiClick and onEmojiDelete through this listener.
        FaceFragment ft = FaceFragment.Instance();
        ft.setListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.flContent, ft)
                .commit();
    }

    /**
     * 点击删除按钮
     */
    @Override
    public void onEmojiDelete() {
        String text = edit_content.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        // The check reads the last character of the whole text. For example, in "hi[ab]" the last
        // '[' is at 2, so delete(2, 6) removes the whole code, leaves "hi" and puts the caret at
        // 2.
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            // A trailing ']' with no '[' anywhere before it is deleted as one character, like any
            // other text.
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                // Sends a backspace key press to the field, which removes the character before the
                // caret.
                edit_content.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                displayTextView();
                return;
            }
            edit_content.getText().delete(index, text.length());
            displayTextView();
            toSelect(index);
            return;

        }
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        edit_content.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        displayTextView();
    }

    /**
     * Called after each edit. It passes the field's full current text to
     * EmojiUtil.handlerEmojiText, and an IOException from that call is only printed.
     */
    private void displayTextView() {
        String str = getText(edit_content);
        try {
            EmojiUtil.handlerEmojiText(edit_content, str, act);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        if (emoji != null) {
            String str = emoji.getContent();
            int index = edit_content.getSelectionStart();
            Editable editable = edit_content.getEditableText();
            // getSelectionStart returns -1 when the field has no selection; the code is then
            // appended at the end.
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, str);
            }
            displayTextView();
            // Puts the caret right after the inserted code. For example, a 4-character code
            // inserted at index 3 leaves the caret at 7; one appended leaves it at the end.
            toSelect(index < 0 ? edit_content.length() : index + str.length());
        }
    }

    private void toSelect(int index) {
        edit_content.setSelection(index);
    }

    @OnClick({R.id.text_send})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_send:
                // Reads the text before the next line clears it. Empty text sends nothing, but the
                // field is still cleared.
                friendSendChat();
                edit_content.setText("");
                break;
        }
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        // The adapter is created once and reused if the view is set up again, always over the same
        // list.
        if (adapter == null) {
            adapter = new LeaveMessageAdapter(list);
        }
        recycler_view.setAdapter(adapter);
    }

    private void startTimer() {
        // Ticks every 10 seconds for 24 hours, which gives up to 8640 polls. 1000 * 60 * 60 * 24 =
        // 86,400,000 fits in an int before it is widened to long.
        long countDownInterval = 1000 * 10;
        long millisInFuture = 1000 * 60 * 60 * 24;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                load();
            }

            @Override
            public void onFinish() {
                // After a day the timer stops itself and polling ends.
                cancel();
            }
        }.start();

    }

    /**
     * Setting timer to null turns any later call into a no-op. onDestroy calls this.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        KPSwitchConflictUtil.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // The cursor is the id of the first row, the oldest one shown. With an empty list it stays
        // null, and the request is the same as a normal load.
        chatId = null;
        if (list.size() != 0) {
            Chat bean = list.get(0);
            if (bean != null) {
                chatId = bean.id;
            }
        }
        refresh = true;
        friendPageChat();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // A pull-up does the same as a timer tick.
        load();
    }

    private void load() {
        // Every load and every timer tick requests the newest page without a cursor, which
        // showPage merges below the older rows.
        chatId = null;
        refresh = false;
        friendPageChat();
    }

    @Override
    public void InitLoad() {
        // Sends no request here; the first page comes from the timer's first tick.
        super.InitLoad();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_leave_message;
    }

    private void friendPageChat() {
        // Sends chatId as the cursor, or null for the newest page; the reply reaches onNetSuccess
        // under UrlId.friendPageChat.
        getHttpTool().getFriend().friendPageChat(friend.accountId, chatId);
    }

    private void friendSendChat() {
        String content = getText(edit_content);
        if (StringUtils.isEmpty(content)) {
            return;
        }
        getHttpTool().getFriend().friendSendChat(friend.accountId, content);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Replies for any other url id are ignored here.
        switch (urlId) {
            case UrlId.friendSendChat:
                // After a successful friendSendChat reply, the newest page is requested again.
                if (success) {
                    load();
                }
                break;
            case UrlId.friendPageChat:
                if (success) {
                    // A friendPageChat reply is parsed as a page of Chat records.
                    showPage(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    private void showPage(String data) {
        ListBean<Chat> list_data = getBean(data, ListBean.class, Chat.class);
        if (null == list_data) {
            return;
        }
        List<Chat> list = list_data.data;
        if (null == list) {
            return;
        }
        // Without a cursor the reply is the newest page: it replaces the rows it covers, and older
        // rows loaded before stay above it, unless it doesn't reach back to them (more new
        // messages than a page). With a cursor it is added on top of the current rows.
        int start = 0;
        // Id of the last row before the merge, or 0 when the list is empty; it is compared after
        // the merge to decide whether to scroll.
        int newest = this.list.isEmpty() ? 0 : this.list.get(this.list.size() - 1).id;
        if (chatId == null) {
            // The scan assumes ids ascend down the list and the reply runs newest to oldest.
            // Example: rows [1..5] and reply [7, 6, 5, 4] give oldest 4. The scan stops at id 3,
            // so start is 3, rows 4 and 5 are removed and the inserts yield [1..7]. An empty reply
            // gives Integer.MIN_VALUE, so start reaches 0 and every row is cleared.
            int oldest = list.isEmpty() ? Integer.MIN_VALUE : list.get(list.size() - 1).id;
            start = this.list.size();
            while (start > 0 && this.list.get(start - 1).id >= oldest) {
                start--;
            }
            // For example, rows [1, 2] and reply [9, 8] leave start at 2, equal to the size, so
            // start becomes 0 and both rows go.
            if (start == this.list.size()) {
                start = 0;
            }
            this.list.subList(start, this.list.size()).clear();
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Chat chat = list.get(i);
            // Rows addressed to the friend are the user's own and get type 0 with the account's
            // head image. All other rows are the friend's and get type 1 with the friend's head
            // image.
            if (chat.toAccountId == friend.accountId) {
                chat.type = 0;
                chat.head = Account.getInstance().headImage;
            } else {
                chat.type = 1;
                chat.head = friend.headImage;
            }
            // Each record is inserted at start, so the reply's order is reversed. For example,
            // [a, b, c] on top of old rows becomes [c, b, a, old...].
            this.list.add(start, chat);
        }
        adapter.notifyDataSetChanged();
        if (!refresh) {
            // Scrolls to the end only for a message newer than the last one shown, so a poll
            // leaves the older rows being read where they are.
            if (!this.list.isEmpty() && this.list.get(this.list.size() - 1).id != newest) {
                recycler_view.smoothScrollToPosition(this.list.size());
            }
        } else {
            // After a pull-down, scrolling to position size with offset 0 puts the row that was
            // first before the merge at the top. For example, if 20 older rows are added, the old
            // first row, now at position 20, stays in view. An empty reply scrolls to the top
            // instead.
            if (size > 0) {
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(size, 0);
                }
            } else {
                recycler_view.smoothScrollToPosition(0);
            }
        }
    }
}
