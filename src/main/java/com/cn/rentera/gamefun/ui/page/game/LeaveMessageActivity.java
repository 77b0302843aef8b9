/*
 * Chat page with one friend, whose data arrives as JSON in the "data" argument. It polls the
 * newest messages on a timer, loads older ones on pull-to-refresh and sends the text typed in
 * edit_content. Requests go through friendPageChat, with chatId null for the newest page or the
 * oldest shown id for an older page. onNetSuccess hands the replies to showPage, which merges them
 * into the list shared with LeaveMessageAdapter, using the chatId and refresh values set just
 * before each request. A panel toggled by ivMail and the translucent-status options read from the
 * activity intent shape the input area.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cn.rentera.keyboard.widget.KPSwitchPanelLinearLayout;
import com.cn.rentera.keyboard.widget.KPSwitchRootLinearLayout;
import com.cn.ql.frame.sytem.AndroidBug5497Workaround;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//留言
public class LeaveMessageActivity extends BaseControllerFragment {


    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.edit_content)
    EditText edit_content;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.ivMail)
    ImageView ivMail;

    @BindView(R.id.rootView)
    KPSwitchRootLinearLayout rootView;

    @BindView(R.id.panel_root)
    KPSwitchPanelLinearLayout mPanelRoot;


    private LeaveMessageAdapter adapter;

    /**
     * Rows in display order, oldest first. They are owned here and shown in place by the adapter,
     * so showPage edits this instance rather than replacing it.
     */
    private List<Chat> list = new ArrayList<>();

    private CountDownTimer timer;

    private Friend friend;

    /**
     * Null asks for the newest page. Otherwise it holds the id of the first, oldest row, sent with
     * the request for an older page. showPage also reads it to choose between merging and
     * prepending.
     */
    private Integer chatId;

    private LinearLayoutManager linearLayoutManager;

    /**
     * True after a pull-to-refresh request and false after a poll, load or send. Only the scroll
     * step at the end of showPage reads it.
     */
    private boolean refresh = false;

    /**
     * Read from the activity intent in InitSettring and reused by initKey, so InitSettring has to
     * run first for the setting to apply.
     */
    private boolean isTranslucentStatusFitSystemWindowTrue;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void adaptTheme(boolean isTranslucentStatusFitSystemWindowTrue) {
        if (isTranslucentStatusFitSystemWindowTrue &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            act.getWindow().addFlags
                    (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void adaptFitsSystemWindows(boolean isTranslucentStatusFitSystemWindowTrue) {
        if (isTranslucentStatusFitSystemWindowTrue &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Lets rootView pad itself around the system bars once the status bar is translucent.
            rootView.setFitsSystemWindows(true);
        }
    }


    @Override
    protected void InitSettring() {
        super.InitSettring();
        isTranslucentStatusFitSystemWindowTrue
                = act.getIntent().getBooleanExtra(
                "key.theme.translucent.status.fitSystemWindow.true",
                false);
        adaptTheme(isTranslucentStatusFitSystemWindowTrue);
    }

    private void initKey(){
        adaptFitsSystemWindows(isTranslucentStatusFitSystemWindowTrue);
        if (act.getIntent().getBooleanExtra(
                "key.ignore.recommend.panel.height",
                false)) {
            mPanelRoot.setIgnoreRecommendHeight(true);
        }

        KeyboardUtil.attach(act, mPanelRoot,
                new KeyboardUtil.OnKeyboardShowingListener() {
                    @Override
                    public void onKeyboardShowing(boolean isShowing) {
                    }
                });

        KPSwitchConflictUtil.attach(mPanelRoot, ivMail, edit_content,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(View switchView, boolean isSwitchOn) {
                        // With the panel switched on the edit loses focus; switching it off gives
                        // focus back to the edit so typing can resume.
                        if (isSwitchOn) {
                            edit_content.clearFocus();
                        } else {
                            edit_content.requestFocus();
                        }
                    }
                }
        );

        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger on the message list hides both panel and keyboard. Returning
                // false leaves the touch to the list, so it still scrolls.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                }
                return false;
            }
        });
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        String data = bundle.getString("data");
        // A missing "data" argument only shows a toast here, and friend stays null.
        if (StringUtils.isEmpty(data)) {
            showToast("好友信息异常");
            return;
        }
        friend = getBean(data, Friend.class);
    }

    @Override
    public void InitView() {
        // Without friend data (see InitData) the page closes, since every request reads friend.
        if (friend == null) {
            finish();
            return;
        }
        // Resize mode shrinks the window above the soft keyboard instead of letting the keyboard
        // cover the input.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        AndroidBug5497Workaround.assistActivity(act);

        setTopLayout(frame_tab_top);
        setTitle(getStr(friend.nickName,"用户***"), "", true);

        // The adapter must exist before the timer starts, because each poll's reply reaches
        // showPage, which notifies the adapter.
        initRecycler();
        InitRefreshLayout();
        startTimer();
        initKey();
    }

    @OnClick(R.id.text_send)
    public void ViewClick(View view){
        if (view.getId() == R.id.text_send){
            // The send reads edit_content before the next line clears it. Swapping the two would
            // send nothing, since friendSendChat skips empty text.
            friendSendChat();
            edit_content.setText("");
        }
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        if (adapter == null)
            adapter = new LeaveMessageAdapter(list);

        recycler_view.setAdapter(adapter);
    }

    // polls for new messages every 10 seconds, for up to a day
    private void startTimer() {
        // Runs for 3600 * 24 * 1000 = 86,400,000 ms at a 10,000 ms interval, so about 8,640 polls.
        // Each tick calls load(), which resets chatId and refresh.
        timer = new CountDownTimer(3600 * 24 * 1000, 10 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                load();
            }

            @Override
            public void onFinish() {
                // CountDownTimer's own cancel(); the timer field is not cleared here.
                cancel();
            }
        }.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulled so that a repeat call does nothing.
            timer = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling once the page is destroyed, so no further chat requests are sent.
        stopTimer();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        KPSwitchConflictUtil.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refresh) {
        super.refresh(refresh);
        // chatId becomes the oldest shown row's id. With an empty list it stays null, so showPage
        // treats the reply as a newest page and merges it.
        chatId = null;
        if (list.size() != 0){
            Chat chat = list.get(0);
            if (chat != null){
                chatId = chat.id;
            }
        }
        this.refresh = true;
        friendPageChat();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout load) {
        super.load(load);
        // A pull-up load makes the same newest-page request as the timer.
        load();
    }

    private void load(){
        // Always fetches the newest page. Because chatId is null, showPage merges it below the
        // older rows.
        chatId = null;
        refresh = false;
        friendPageChat();
    }
    @Override
    public void InitLoad() {
        // Requests nothing itself; loading comes from the timer's ticks and the refresh and load
        // callbacks.
        super.InitLoad();
    }

    private void friendPageChat() {
        // Reads friend, so it relies on InitView having closed the page when friend is null.
        getHttpTool().getFriend().friendPageChat(friend.accountId, chatId);
    }

    private void friendSendChat(){
        String content = getText(edit_content);
        if (StringUtils.isEmpty(content))
            return;

        getHttpTool().getFriend().friendSendChat(friend.accountId,content);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);

        switch (urlId) {
            // chat page
            case UrlId.friendPageChat:
                if (success) {
                    showPage(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // message sent
            case UrlId.friendSendChat:
                if (success) {
                    // After a successful send the newest page is fetched, so the sent message
                    // appears and the list scrolls to it.
                    load();
                }
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void showPage(String data) {
        ListBean<Chat> listBean = getBean(data, ListBean.class, Chat.class);
        if (listBean == null)
            return;
        List<Chat> chatList = listBean.data;
        if (chatList == null)
            return;

        // A newest-page load replaces the rows it covers, and older rows loaded before stay above
        // it, unless it doesn't reach back to them (more new messages than a page). An older page
        // is prepended.
        int start = 0;
        // Id of the last shown row before the merge, compared at the end to decide whether to
        // scroll.
        int newest = list.isEmpty() ? 0 : list.get(list.size() - 1).id;
        if (chatId == null) {
            // The reply is newest first, so its last element is the oldest message it holds. For
            // list ids 1..5 and a reply 6, 5, 4, oldest is 4 and the loop stops with start at 3.
            // Rows 4 and 5 are then cleared, and inserting at 3 yields 1..6. With an empty reply
            // oldest is Integer.MIN_VALUE, every row qualifies and the whole list is cleared.
            int oldest = chatList.isEmpty() ? Integer.MIN_VALUE : chatList.get(chatList.size() - 1).id;
            start = list.size();
            while (start > 0 && list.get(start - 1).id >= oldest)
                start--;
            // Also covers an empty list, where start is already 0.
            if (start == list.size())
                start = 0;
            list.subList(start, list.size()).clear();
        }

        int len = chatList.size();
        for (int i = 0; i < len; i++) {
            Chat chat = chatList.get(i);
            // A message addressed to the friend is the user's own and gets type 0 with the
            // account's head image. Any other message is the friend's and gets type 1 with the
            // friend's head image.
            if (chat.toAccountId == friend.accountId){
                chat.type = 0;
                chat.head = Account.getInstance().headImage;
            }else{
                chat.type = 1;
                chat.head = friend.headImage;
            }
            // Inserting each item at start reverses the response order. For example, a response
            // [a, b, c] leaves the list c, b, a from there.
            list.add(start, chat);
        }
        adapter.notifyDataSetChanged();
        // After a newest-page load with a newer message, scroll to the end; a poll with nothing
        // new leaves the view where it is. After an older page, put position len at the top,
        // which is the message that was first before prepending. With 20 older messages added,
        // that message is now at index 20.
        if (!refresh) {
            if (!list.isEmpty() && list.get(list.size() - 1).id != newest)
                recycler_view.smoothScrollToPosition(list.size());
        } else{
            if (len > 0){
                if (linearLayoutManager != null)
                    linearLayoutManager.scrollToPositionWithOffset(len,0);
            }else{
                // An older page with no messages scrolls to the top.
                recycler_view.smoothScrollToPosition(0);
            }

        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_leave_message;
    }
}
