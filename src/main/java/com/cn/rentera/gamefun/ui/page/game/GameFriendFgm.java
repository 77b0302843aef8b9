/*
 * Shows a user's game friends grouped by initial letter. On the first load it requests the friend
 * list, and onNetSuccess hands the JSON to showList. showList, on a worker thread, gives each
 * friend a first letter, sorts the friends, marks the first friend of each letter as a group
 * header and records where each group starts. Those results replace list and listLetterInteger on
 * the UI thread, and the side index bar is rebuilt from the letters present, so its n-th entry
 * scrolls to the n-th stored position. Tapping an item either opens a leave-message page or starts
 * the friend's game. A game start may first need identity verification; its success reply resumes
 * the start with the saved gameId.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Friend;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.GameFriendAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.InputIdentityDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.Constants;
import com.cn.rentera.gamefun.utils.PinyinFriendComparator;
import com.cn.rentera.gamefun.utils.PinyinUtils;
import com.cn.rentera.gamefun.widget.index.IndexLayout;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameFriendFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.index_layout)
    IndexLayout index_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * Backing list shared with the adapter. It is only refilled in place (clear, then addAll) on
     * the UI thread, so the adapter keeps the same reference.
     */
    private List<Friend> list = new ArrayList<>();

    /**
     * Start position in list of each letter group, in the same order as the index bar entries, so
     * bar index n maps to entry n here.
     */
    private List<Integer> listLetterInteger = new ArrayList<>();

    /**
     * Kept so index taps can scroll with an offset; null until initRecycler runs.
     */
    private LinearLayoutManager linearLayoutManager;

    private GameFriendAdapter adapter;

    //字母的比较类
    private PinyinFriendComparator pinyinFriendComparator;

    /**
     * Game picked by the last follow tap, kept so the asynchronous verification reply can continue
     * with the same game.
     */
    private int gameId;

    @Override
    public int layoutId() {
        return R.layout.fragment_game_friend;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("游戏好友", "", true);
        initRecycler();
        pinyinFriendComparator = new PinyinFriendComparator();
        // Until the list arrives the bar shows the full Constants.letters set while
        // listLetterInteger is still empty, so setLetterIndex ignores any tap.
        initIndex(Arrays.asList(Constants.letters));
    }

    private void initIndex(List<String> list) {
        index_layout.getIndexBar().setIndexsList(list);
        index_layout.getIndexBar().setIndexChangeListener((index, text) -> setLetterIndex(index));
    }

    /**
     * Maps a bar index to the start of that letter's group and scrolls it to the top. For example,
     * groups A at 0 and C at 4 give [0, 4], so tapping bar entry 1 scrolls to position 4. An index
     * past the recorded groups, or a position past the list end, is ignored.
     */
    private void setLetterIndex(int index) {
        if (listLetterInteger.size() <= index) return;
        int i = listLetterInteger.get(index);
        if (list.size() > i) {
            if (linearLayoutManager != null)
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
        }
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        // The adapter is created once and bound to the field list, so later updates only change
        // that list and notify.
        if (adapter == null) {
            adapter = new GameFriendAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Friend>() {
            @Override
            public void onClick(@NotNull View view, Friend data, int position) {
                if (data == null) return;
                switch (view.getId()) {
                    case R.id.text_leave_message: {
                        Bundle bundle = new Bundle();
                        // The friend goes to the leave-message page as JSON under the key data.
                        bundle.putString("data", toJson(data));
                        StartTool.INSTANCE.start(act, PageEnum.LeaveMessage, bundle);
                        break;
                    }
                    case R.id.text_game_follow: {
                        startGame(data.gameId);
                        break;
                    }
                }
            }
        });
    }

    private void startGame(int gameId) {
        // Saved before branching, because when verification is needed the game is fetched only
        // later, from onNetSuccess.
        this.gameId = gameId;
        if (JudgeIdentity()) {
            gameGetUrl(gameId);
            return;
        }
        showIdentity();
    }

    private void showIdentity() {
        InputIdentityDialog dialog = new InputIdentityDialog();
        dialog.show(act);
        dialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String name, String idCardNo) {
                hideKeyboard();
                // The name and ID card number from the dialog are sent for verification; the
                // result arrives in onNetSuccess under UrlId.expandVerified.
                expandVerified(name, idCardNo);
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The friend list is requested when the base class triggers the initial load; the reply
        // comes back through onNetSuccess.
        friendList();
    }

    private void friendList() {
        getHttpTool().getFriend().friendList();
    }

    private void expandVerified(String name, String idCard) {
        getHttpTool().getMine().expandVerified(name, idCard);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.friendList:
                // On success the raw json is parsed off the UI thread by showList. On failure the
                // server message is shown and the current list stays as it is.
                if (success) {
                    showList(json);
                    return;
                }
                showToast(baseBean.msg);
                break;
            case UrlId.expandVerified: { // 扩展那实名认证
                showToast(baseBean.msg);
                if (success) {
                    // Other listeners hear that the identity changed before the pending game start
                    // resumes with the stored gameId.
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    gameGetUrl(gameId);
                }
                break;
            }
        }
    }

    private void showList(String data) {
        // Sorted on a worker thread; the shown list and letter positions are replaced on the UI
        // thread, together with the adapter's notice.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Everything is built in local lists, so the fragment's own lists are not touched
                // from this worker thread.
                List<Friend> list = new ArrayList<>();
                List<String> listLetter = new ArrayList<>();
                List<Integer> letterPositions = new ArrayList<>();
                ListBean<Friend> bean = getBean(data, ListBean.class, Friend.class);
                // A null bean or empty data leaves the local list empty, which later shows the
                // empty placeholder.
                if (bean != null) {
                    List<Friend> beanList = bean.data;
                    if (beanList != null && beanList.size() != 0) {
                        list.addAll(beanList);
                    }
                }

                for (int i = 0; i < list.size(); i++) {
                    Friend friend = list.get(i);
                    if (friend == null) continue;
                    String nickName = friend.nickName;
                    if (StringUtils.isEmpty(nickName)) continue;
                    //根据当前用户名获取首字母
                    String letter = PinyinUtils.getFirstSpell(nickName).toUpperCase();
                    System.out.println("hello letter..." + letter);
                    if (!StringUtils.isEmpty(letter)) {
                        // Only the first character is kept; for example, a spell starting "ZS"
                        // gives the letter "Z".
                        letter = letter.substring(0, 1);
                        System.out.println("hello");
                        friend.letter = letter;
                    }
                }

                //根据A-Z排序
                Collections.sort(list, pinyinFriendComparator);

                //根据首字母，记录每组第一项的位置，并标记为分组头
                String key = "";
                // Compares each friend's letter with the previous one, starting from an empty key:
                // type 1 marks a group's first friend, type 0 the rest. Letters A, A, B give types
                // 1, 0, 1, listLetter [A, B] and letterPositions [0, 2].
                for (int i = 0; i < list.size(); i++) {
                    Friend friend = list.get(i);
                    String letter = friend.letter;
                    friend.type = 0;
                    if (!key.equals(letter)) {
                        friend.type = 1;
                        listLetter.add(letter);
                        letterPositions.add(i);
                    }
                    key = letter;
                }

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("letter", (ArrayList<String>) listLetter);

                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameFriendFgm.this.list.clear();
                        GameFriendFgm.this.list.addAll(list);
                        listLetterInteger.clear();
                        listLetterInteger.addAll(letterPositions);
                        // The bar is rebuilt from the letters actually present, which keeps its
                        // entries aligned with listLetterInteger.
                        initIndex(listLetter);
                        adapter.notifyDataSetChanged();
                        // The placeholder is driven by the group count, not by the list size.
                        if (listLetter.size() == 0) {
                            linear_null.setVisibility(View.VISIBLE);
                        } else {
                            linear_null.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }.start();
    }
}
