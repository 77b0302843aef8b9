/*
 * Shows a paged list of ranked games, and handles row taps that open a game's detail page, start a
 * game or toggle its collected mark. InitLoad fetches page 1, refresh resets to page 1 and load
 * raises pageNumber before each request. showDataList clears the list on page 1, appends each
 * non-empty page and steps back on an empty one. Starting a game needs a login and identity; when
 * identity is not confirmed, a dialog collects it for expandVerified, whose success opens the game
 * stored in gameId. submitCollect replies flip isCollect on the row stored in selectRanking.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Ranking;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.PopularityLeaderboardAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.InputIdentityDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 排行榜--人气总榜
 */
public class PopularityLeaderboardFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private PopularityLeaderboardAdapter adapter;

    /**
     * The adapter draws this same list; showDataList changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<Ranking> list = new ArrayList<>();
    /**
     * Stays 0 until a row's start button stores its id.
     */
    private int gameId;
    private Ranking selectRanking;
    /**
     * The page most recently asked for, 1-based; load raises it before asking, and an empty reply
     * brings it back down.
     */
    private int pageNumber = 1;

    @Override
    public void InitView() {
        initRecyclerCollect();
        InitRefreshLayout();
    }

    private void initRecyclerCollect() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        if (adapter == null) {
            adapter = new PopularityLeaderboardAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Ranking>() {
            @Override
            public void onClick(@NotNull View v, Ranking bean, int index) {
                if (null == bean) {
                    return;
                }
                // Stored for every click, so the submitCollect reply flips isCollect on the row
                // that was last tapped.
                selectRanking = bean;
                switch (v.getId()) {
                    case R.id.layout_item:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.id);
                        // The detail page receives the game's id in the bundle under "id".
                        StartTool.INSTANCE.start(act, PageEnum.GameDetails, bundle);
                        break;
                    case R.id.text_start:
                        startGame(bean.id);
                        break;
                    case R.id.image_collect:
                        // Nothing is sent unless the user is logged in; isShowNoLogin returning
                        // true ends the click here.
                        if (isShowNoLogin()) {
                            return;
                        }
                        submitCollect(bean.id);
                        break;
                }
            }
        });
    }

    private void startGame(int id) {
        if (isShowNoLogin()) {
            return;
        }
        // Remembered so that a successful identity check (expandVerified) opens this game.
        this.gameId = id;
        // If identity is already confirmed the URL request goes out directly; otherwise the
        // identity dialog is shown and the game waits for its reply.
        if (JudgeIdentity()) {
            gameGetUrl(this.gameId);
        } else {
            showIdentity();
        }
    }

    private void showIdentity() {
        InputIdentityDialog dialog = new InputIdentityDialog();
        dialog.show(act);
        dialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View v, String name, String idCard) {
                hideKeyboard();
                // The name and ID card typed in the dialog go out here; success in onNetSuccess
                // then starts the stored game.
                expandVerified(name, idCard);
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Starting again at page 1 makes showDataList drop the old rows first.
        pageNumber = 1;
        pageRanking();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber += 1;
        pageRanking();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        pageRanking();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_popularity_leaderboard;
    }

    private void pageRanking() {
        // Sends 1 as the first argument, where LikeLeaderboardFgm sends 0, together with the
        // current pageNumber.
        getHttpTool().getGame().pageRanking(1, pageNumber);
    }

    private void submitCollect(int id) {
        getHttpTool().getGame().submitCollect(id);
    }

    private void expandVerified(String name, String idCard) {
        getHttpTool().getMine().expandVerified(name, idCard);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.pageRanking:
                if (success) {
                    showDataList(json);
                } else {
                    // A failed reply shows the server message and leaves pageNumber as it is.
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.submitCollect:
                showToast(baseBean.msg);
                if (success) {
                    // The UpdataCollect event goes out through EventTool, then the tapped row is
                    // flipped without reloading the page.
                    EventTool.getInstance().send(EventType.UpdataCollect);
                    if (null != selectRanking) {
                        boolean collect = selectRanking.isCollect;
                        selectRanking.isCollect = !collect;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case UrlId.expandVerified:
                showToast(baseBean.msg);
                if (success) {
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    // Uses the id stored by startGame, because the identity reply does not name a
                    // game.
                    gameGetUrl(gameId);
                }
                break;
        }
    }

    private void showDataList(String data) {
        // The list is emptied before the reply is parsed, so an unreadable page-1 reply still
        // shows an empty list.
        if (pageNumber == 1) {
            list.clear();
        }
        DataListBean<Ranking> bean = getBean(data, DataListBean.class, Ranking.class);
        if (null != bean) {
            DataListDataBean<Ranking> list_data = bean.data;
            if (null != list_data) {
                List<Ranking> list = list_data.list;
                if (null == list) {
                    // A null or empty page undoes the increment from load. For example, a request
                    // for page 4 that returns nothing sets pageNumber back to 3, so the next load
                    // asks for 4 again. If the bean or its data is missing, pageNumber is kept.
                    pageNumber -= 1;
                } else {
                    int size = list.size();
                    if (size == 0) {
                        pageNumber -= 1;
                    } else {
                        this.list.addAll(list);
                    }
                }
            }
        }
        // An empty reply to page 1 would leave 0 here, so it is put back to 1 and later loads
        // start from page 2.
        if (pageNumber == 0) {
            pageNumber = 1;
        }
        adapter.notifyDataSetChanged();
    }
}
