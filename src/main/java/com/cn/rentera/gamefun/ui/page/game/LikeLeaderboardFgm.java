/*
 * Lists a paged ranking of games, and lets each row open the game's detail page, start the game or
 * toggle its collected mark. InitLoad asks for page 1, refresh starts over at 1 and load asks for
 * the next page. showDataList clears the list on page 1, appends rows and steps pageNumber back
 * when a page comes back empty. Starting a game needs a login and a verified identity. Without
 * verification, the dialog's input goes to expandVerified, and a successful reply opens the game
 * kept in gameId. A successful submitCollect reply flips isCollect on selectRanking, the last row
 * tapped.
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
import com.cn.rentera.gamefun.ui.adapter.LikeLeaderboardAdapter;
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

public class LikeLeaderboardFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private LikeLeaderboardAdapter adapter;

    /**
     * Given to the adapter; showDataList edits it in place before notifyDataSetChanged.
     */
    private List<Ranking> list = new ArrayList<>();
    /**
     * Holds 0 until startGame first stores a game id.
     */
    private int gameId;
    private Ranking selectRanking;
    /**
     * The page last requested, starting at 1. load raises it before the request, and an empty
     * reply lowers it again.
     */
    private int pageNumber = 1;

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        if (adapter == null) {
            adapter = new LikeLeaderboardAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Ranking>() {
            @Override
            public void onClick(@NotNull View v, Ranking bean, int index) {
                if (null == bean) {
                    return;
                }
                // Stored before the request so that the submitCollect reply flips isCollect on
                // this row.
                selectRanking = bean;
                switch (v.getId()) {
                    case R.id.layout_item:
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.id);
                        // Opens the detail page with the game's id under the key "id".
                        StartTool.INSTANCE.start(act, PageEnum.GameDetails, bundle);
                        break;
                    case R.id.text_start:
                        startGame(bean.id);
                        break;
                    case R.id.image_collect:
                        // Collecting needs a login; when isShowNoLogin returns true, nothing is
                        // sent.
                        if (isShowNoLogin()) {
                            return;
                        }
                        submitCollect(bean.id);
                        break;
                }
            }
        });
    }


    private void startGame(int gameId) {
        if (isShowNoLogin()) {
            return;
        }
        // Kept so that after identity verification (expandVerified) succeeds, this same game is
        // opened.
        this.gameId = gameId;
        // With identity confirmed, the game URL is fetched at once; otherwise the dialog asks for
        // a name and an ID card first.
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
                // The reply arrives under UrlId.expandVerified in onNetSuccess, which opens the
                // remembered game on success.
                expandVerified(name, idCard);
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Back to page 1, so showDataList clears the old rows before adding the new ones.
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
        // Requests the first page when the page starts.
        pageRanking();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_like_leaderboard;
    }

    private void pageRanking() {
        // The first argument is 0 here and 1 in PopularityLeaderboardFgm; pageNumber is sent as
        // the page.
        getHttpTool().getGame().pageRanking(0, pageNumber);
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
                    showToast(baseBean.msg);
                    // A failed page steps back, as an empty one does, so the next load asks again.
                    if (pageNumber > 1) pageNumber--;
                }
                break;
            case UrlId.submitCollect:
                showToast(baseBean.msg);
                if (success) {
                    // Broadcasts UpdataCollect through EventTool before the row is updated
                    // locally.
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
                    // Opens the game saved by startGame, since the dialog's reply carries no game
                    // id.
                    gameGetUrl(gameId);
                }
                break;
        }
    }

    private void showDataList(String data) {
        // Cleared before parsing, so a page-1 reply that fails to parse still leaves the list
        // empty.
        if (pageNumber == 1) {
            list.clear();
        }
        DataListBean<Ranking> bean = getBean(data, DataListBean.class, Ranking.class);
        if (null != bean) {
            DataListDataBean<Ranking> list_data = bean.data;
            if (null != list_data) {
                List<Ranking> list = list_data.list;
                if (null == list) {
                    // A missing or empty list steps back one page. For example, load asks for page
                    // 3, gets nothing, and pageNumber returns to 2, so the next load asks for page
                    // 3 again. A reply without a bean or without data keeps pageNumber.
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
        // An empty first page drops pageNumber to 0, which is reset to 1 so that refresh and load
        // keep counting from page 1.
        if (pageNumber == 0) {
            pageNumber = 1;
        }
        adapter.notifyDataSetChanged();
    }
}
