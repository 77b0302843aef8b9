/*
 * Pages through the reviews of one game and handles actions on each review: showing all its
 * replies, toggling a like, and opening the add page for a new review or a reply. pageNumber holds
 * the last page asked for. Refresh and the AddGameComment event reset it to 1, load increments it,
 * and empty or failed pages step it back. A row click records the review and its position, and the
 * later like or reply-list response updates that row in place.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.GameComment;
import com.cn.rentera.gamefun.bean.GameCommentComment;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.GameCommentAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 游戏评论
 */
public class GameCommentFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * Shared with the adapter; page 1 replaces it and later pages append.
     */
    private List<GameComment> list = new ArrayList<>();
    private GameCommentAdapter adapter;
    /**
     * Game id from the arguments, used for paging and passed on for new reviews.
     */
    private int id;
    private int pageNumber = 1;
    /**
     * Set on every row click and read by the like and reply-list responses, so each response
     * updates the row clicked last.
     */
    private GameComment selectGameComment;
    private int selectPosition;

    @Override
    public int layoutId() {
        return R.layout.fragment_game_comment;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
    }

    @Override
    public void InitView() {
        initRecycler();
    }

    @OnClick({R.id.button_comment})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_comment:
                // When isShowNoLogin returns true the add page is not opened.
                if (isShowNoLogin()) return;
                //跳转到评论
                Bundle bundle = new Bundle();
                // No "type" is passed, so AddCommentFgm reads 0 and posts a review for this game
                // id.
                bundle.putInt("id", id);
                StartTool.INSTANCE.start(act, PageEnum.AddComment, bundle);
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        if (adapter == null) {
            adapter = new GameCommentAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GameComment>() {
            @Override
            public void onClick(@NotNull View view, GameComment bean, int position) {
                selectPosition = position;
                selectGameComment = bean;
                switch (view.getId()) {
                    case R.id.text_all_comment://查看全部评论
                        // Once a review's replies are loaded, isAll is true and the request is not
                        // repeated, so allList is not filled twice.
                        if (!bean.isAll) {
                            commentList(bean.id);
                        }
                        break;
                    case R.id.linear_zan://点赞,取消赞
                        // The like state is flipped locally only after the server accepts, in
                        // onNetSuccess.
                        commentSubmitZan(bean.id);
                        break;
                    case R.id.image_comment://评论别人
                        if (isShowNoLogin()) return;
                        //跳转到评论
                        Bundle bundle = new Bundle();
                        // Type 1 with the review's own id makes AddCommentFgm post a reply to that
                        // review.
                        bundle.putInt("type", 1);
                        bundle.putInt("id", bean.id);
                        StartTool.INSTANCE.start(act, PageEnum.AddComment, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // A review or reply posted on the add page reloads from page 1.
        if (event == EventType.AddGameComment.get()) {
            pageNumber = 1;
            commentPage();
        }
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        commentPage();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Raised before the request; showComment lowers it again if the page comes back empty.
        pageNumber++;
        commentPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        commentPage();
    }

    private void commentPage() {
        getHttpTool().getGame().commentPage(id, pageNumber);
    }

    private void commentList(int commentId) {
        getHttpTool().getGame().commentList(commentId);
    }

    private void commentSubmitZan(int commentId) {
        getHttpTool().getGame().commentSubmitZan(commentId);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.commentPage://评价(评论)列表,分页
                if (success) {
                    showComment(json);
                } else {
                    showToast(baseBean.msg);
                    // A failed page steps back, as an empty one does, so the next load asks again.
                    if (pageNumber > 1) pageNumber--;
                }
                break;
            case UrlId.commentList://查看全部评论
                if (success) {
                    showCommentList(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.commentSubmitZan://评论点赞
                if (success) {
                    if (selectGameComment != null) {
                        // Example: zanNum 5 with isZan true becomes 4 and false; the count is
                        // adjusted here and not reloaded.
                        if (selectGameComment.isZan) {//已赞
                            selectGameComment.zanNum--;
                        } else {//没赞
                            selectGameComment.zanNum++;
                        }
                        selectGameComment.isZan = !selectGameComment.isZan;
                        adapter.notifyItemChanged(selectPosition);
                    }
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    private void showComment(String data) {
        // Page 1 replaces the list, and the clear comes before parsing, so an unreadable first
        // page shows the empty view.
        if (pageNumber == 1) {
            list.clear();
        }
        DataListBean gameCommentBean = getBean(data, DataListBean.class, GameComment.class);
        if (gameCommentBean != null && gameCommentBean.data != null) {
            List<GameComment> tempList = gameCommentBean.data.list;
            // A missing or empty page steps back, so on page 3 with no results, pageNumber returns
            // to 2 and the next load asks for page 3 again.
            if (tempList == null) {
                pageNumber--;
            } else {
                if (tempList.size() == 0) {
                    pageNumber--;
                } else {
                    list.addAll(tempList);
                }
            }
        }
        // An empty first page drops pageNumber to 0; it is reset so the next load asks for page 2
        // only after page 1 had data.
        if (pageNumber == 0) pageNumber = 1;
        adapter.notifyDataSetChanged();
        // The empty view follows the whole list, not just this page.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    private void showCommentList(String data) {
        ListBean replyCommentBean = getBean(data, ListBean.class, GameCommentComment.class);
        if (replyCommentBean == null) return;
        if (selectGameComment == null) return;
        // isAll is set even when no replies come back, so the row is not fetched again.
        selectGameComment.isAll = true;
        if (replyCommentBean.data != null) {
            selectGameComment.allList.addAll(replyCommentBean.data);
        }
        // Notifies from the selected row to the end; with 10 rows and position 4, rows 4 to 9 are
        // redrawn.
        adapter.notifyItemRangeChanged(selectPosition, list.size() - selectPosition);
    }
}
