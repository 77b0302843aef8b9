/*
 * Shows the whole game catalogue grouped under first-letter headers and lets the user open a
 * game's details or start it once their identity is checked. Loading and refreshing fetch the full
 * list, and showDataList groups it on a worker thread. It tags each game with the upper-case first
 * letter of its name's spelling, sorts, and marks the first game of each letter as a header. It
 * broadcasts the letters and then swaps the list and header positions on the UI thread.
 * setLetterIndex maps a letter's index to its header position and scrolls there. Starting a game
 * first checks identity; if that fails, a dialog collects name and ID card, and a successful check
 * resumes the stored game.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Game;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.AllGameAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.InputIdentityDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.PinyinComparator;
import com.cn.rentera.gamefun.utils.PinyinUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 全部游戏
 */
public class AllGameFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared with the adapter; showDataList only replaces its contents on the UI thread.
     */
    private List<Game> list = new ArrayList<>();
    /**
     * Entry n is the list position of the header row for the n-th letter in the broadcast letter
     * list.
     */
    private List<Integer> listLetterInteger = new ArrayList<>();//字母对应的索引数据
    private AllGameAdapter adapter;
    /**
     * The game the user tried to start. It is kept so the start can resume once verification
     * succeeds (expandVerified).
     */
    private int gameId;
    /**
     * Created in InitView and read by the worker thread in showDataList to order the games.
     */
    private PinyinComparator pinyinComparator;

    @Override
    public int layoutId() {
        return R.layout.fragment_all_game;
    }

    @Override
    public void InitView() {
        initRecycler();
        pinyinComparator = new PinyinComparator();
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        // The adapter is built once, so a later InitView reuses it with the same list.
        if (adapter == null) {
            adapter = new AllGameAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Game>() {
            @Override
            public void onClick(@NotNull View view, Game game, int i) {
                // Clicks on rows without data are ignored.
                if (game == null) return;
                switch (view.getId()) {
                    case R.id.layout_item:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", game.id);
                        StartTool.INSTANCE.start(act, PageEnum.GameDetails, bundle);
                        break;
                    case R.id.text_start:
                        startGame(game.id);
                        break;
                }
            }
        });
    }

    //索引滚动到指定位置
    public void setLetterIndex(int index) {
        // For example, with positions [0, 3, 7], setLetterIndex(2) brings row 7, the third
        // letter's header, to the top with no offset; index 3 does nothing.
        if (listLetterInteger.size() > index) {
            int scrollIndex = listLetterInteger.get(index);
            // This also covers a call made before initRecycler has created the layout manager.
            if (list.size() > scrollIndex && linearLayoutManager != null) {
                final int offset = 0;
                linearLayoutManager.scrollToPositionWithOffset(scrollIndex, offset);
            }
        }
    }

    private void startGame(int id) {
        // Stored before the check so a later successful verification can start this game.
        gameId = id;
        boolean isIdentity = JudgeIdentity();
        if (isIdentity) {
            //实名认证过
            gameGetUrl(id);
        } else {
            //其他认证或未认证
            showIdentity();
        }
    }

    //显示身份认证框
    private void showIdentity() {
        InputIdentityDialog inputIdentityDialog = new InputIdentityDialog();
        inputIdentityDialog.show(act);
        // The dialog returns the entered name and ID card; the result arrives in onNetSuccess
        // under expandVerified.
        inputIdentityDialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View v, String name, String idCard) {
                hideKeyboard();
                expandVerified(name, idCard);
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        gameList();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        // No paging: the full list arrives in one response, so loading more fetches nothing.
        super.load(refreshLayout);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        gameList();
    }

    private void gameList() {
        getHttpTool().getGame().gameList();
    }

    //个人中心-实名认证
    private void expandVerified(String name, String idCard) {
        getHttpTool().getMine().expandVerified(name, idCard);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.expandVerified://实名认证
                showToast(baseBean.msg);
                // On success the identity change is broadcast and the game the user tapped is
                // started; on failure only the message shows.
                if (success) {
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    gameGetUrl(gameId);
                }
                break;
            case UrlId.gameList://游戏列表
                if (success) {
                    showDataList(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    private void showDataList(final String data) {
        // Grouped on a worker thread. The list and the letter positions are replaced together on
        // the UI thread, where the adapter is notified, so the shown list never changes unnotified.
        new Thread() {
            @Override
            public void run() {
                super.run();
                final List<Game> tempList = new ArrayList<>();
                List<String> listLetter = new ArrayList<>();
                final List<Integer> letterPositions = new ArrayList<>();
                // If parsing fails or the data is empty, tempList stays empty and still goes
                // through, clearing the shown list and letters.
                ListBean bean = getBean(data, ListBean.class, Game.class);
                if (bean != null && bean.data != null && bean.data.size() != 0) {
                    tempList.addAll(bean.data);
                }

                for (int i = 0; i < tempList.size(); i++) {
                    //提取每个字段的英文名字 进行分类
                    Game game = tempList.get(i);
                    // Entries without a usable name or spelling skip tagging and keep their
                    // current letter field.
                    if (game == null) continue;
                    String name = game.name;
                    if (StringUtils.isEmpty(name)) continue;
                    String pinyin = PinyinUtils.getFirstSpell(name);
                    // Upper-casing makes "a" and "A" share a group; only the first character is
                    // kept.
                    pinyin = pinyin.toUpperCase();
                    if (StringUtils.isEmpty(pinyin)) continue;
                    String letter = pinyin.substring(0, 1);
                    System.out.println("hello");
                    game.letter = letter;
                }
                // Sorting must come before the header pass, which finds groups by comparing each
                // game's letter with the previous one.
                Collections.sort(tempList, pinyinComparator);
                String sLetter = "";
                for (int i = 0; i < tempList.size(); i++) {
                    Game game = tempList.get(i);
                    String letter = game.letter;
                    // Every game starts as a plain row; only a change of letter makes it a header.
                    game.type = 0;
                    if (!sLetter.equals(letter)) {
                        // If sorted letters run A, A, B, rows 0 and 2 become headers, letters are
                        // [A, B] and positions are [0, 2].
                        game.type = 1;
                        listLetter.add(letter);
                        letterPositions.add(i);
                    }
                    sLetter = letter;
                }
                Bundle bundle = new Bundle();
                // listLetter and letterPositions are built in the same order, so the n-th letter
                // maps to the n-th position used by setLetterIndex.
                bundle.putStringArrayList("letter", (ArrayList<String>) listLetter);
                // UpdataLetter carries the letter list under the key "letter" for whoever builds
                // the index that calls setLetterIndex.
                EventTool.getInstance().send(EventType.UpdataLetter, bundle);
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list.clear();
                        list.addAll(tempList);
                        listLetterInteger.clear();
                        listLetterInteger.addAll(letterPositions);
                        // One full notify after both swaps, since the list may change size and
                        // order completely.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
