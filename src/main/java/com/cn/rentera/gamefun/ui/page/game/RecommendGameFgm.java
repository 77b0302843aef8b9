/*
 * Shows a paged list of recommended games and lets the user open a game's detail page or start it.
 * InitLoad, refresh and load set pageNumber and call pageRecommend. The reply arrives in
 * onNetSuccess, which hands the raw JSON to showDataList to replace or append rows in the list
 * that GameAdapter displays. Starting a game checks login first, then identity. With identity it
 * calls gameGetUrl at once; otherwise it opens InputIdentityDialog and sends expandVerified, and a
 * successful verification resumes the launch with the stored gameId.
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
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.GameAdapter;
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
 * 推荐游戏列表碎片，以列表展示
 */
public class RecommendGameFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)RecyclerView recycler_view;
    private GameAdapter adapter;
    /**
     * Rows shown by the adapter; showDataList changes this same list in place and then calls
     * notifyDataSetChanged.
     */
    private List<Game> list=new ArrayList<>();
    /**
     * Page last requested, starting at 1; refresh resets it, load advances it, and showDataList
     * steps it back when a page comes back empty.
     */
    private int pageNumber=1;
    /**
     * Game from the last start tap. It is kept so a successful real-name response (expandVerified)
     * can go on to fetch this game's URL.
     */
    private int gameId;

    @Override
    public int layoutId() {
        return R.layout.fragment_recommend_game;
    }

     @Override
    public void InitView() {
        initRecyclerCollect();
    }

    private void initRecyclerCollect(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        // Only the first call builds the adapter; a later call reuses it and attaches it to the
        // current RecyclerView.
        if(adapter==null)
            adapter=new GameAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Game>() {
            @Override
            public void onClick(@NotNull View view, Game data, int postion) {
                // Ignores a click on a row that has no bound item.
                if(data==null)
                    return;
                String name=data.name;
                switch (view.getId()){
                    case R.id.text_start:
                        // The game whose name equals this fixed quiz title is not launched;
                        // instead EventType.ToAnswer is posted through EventTool.
                        if(name.equals("赛事答题游戏")){
                            EventTool.getInstance().send(EventType.ToAnswer);
                        }else {
                            startGame(data.id);
                        }
                        break;
                    case R.id.layout_item:
                        // Tapping the row itself opens the game detail page, passing the game id
                        // under key "id".
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",data.id);
                        StartTool.INSTANCE.start(act,PageEnum.GameDetails,bundle);
                        break;
                }
            }
        });
    }

    /**
     * 开始游戏
     */
    private void startGame(int id) {
        // Returns early when isShowNoLogin is true, so gameId keeps its previous value.
        if(isShowNoLogin())
            return;
        gameId=id;
        // Launching needs identity. Without it the ID dialog opens, and the launch continues from
        // the expandVerified response using gameId.
        if(JudgeIdentity()){
            gameGetUrl(gameId);
        }else {
            showIdentity();
        }
    }
    /**
     * 输入身份证弹窗
     */
    private void showIdentity() {
        InputIdentityDialog identityDialog=new InputIdentityDialog();
        identityDialog.show(act);

        identityDialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String name, String idCard) {
                // Hides the keyboard, then submits the entered name and ID number; the reply is
                // handled in onNetSuccess.
                hideKeyboard();
                expandVerified(name,idCard);
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh restarts at page 1, so showDataList clears the list before adding the
        // reply.
        pageNumber=1;
        pageRecommend();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances before the request; if that page is empty, showDataList takes the step back.
        // For example, load from 3 asks for 4, gets nothing, and pageNumber returns to 3.
        pageNumber++;
        pageRecommend();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses the initial pageNumber of 1.
        pageRecommend();
    }
     /**
     * 推荐游戏
     */
    private void pageRecommend() {
        getHttpTool().getGame().pageRecommend(pageNumber);
    }
    /**
     * 实名认证
     */
    private void expandVerified(String name,String idCard) {
        getHttpTool().getMine().expandVerified(name,idCard);
    }

    /**
     * 统一处理请求返回成功
     * @param urlId 接口编号
     * @param jsonElement 返回的JsonElement数据依真数据类型来调用jsonElement.getAs  XXX
     * @param json 原json数据，直接操作原数据，最方便
     * @param baseBean json字符串已转换为basebean,json里面包含的这三个字段
     * @param success 是否成功
     */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.pageRecommend://推荐游戏分页
                // On failure the server message is shown and the list is left untouched.
                if(success)
                    showDataList(json);
                else
                    showToast(baseBean.msg);
                break;
            case UrlId.expandVerified://实名认证
                showToast(baseBean.msg);
                if(success){
                    // On success UpdateIdentity is posted first, and then the launch that
                    // startGame deferred continues.
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    gameGetUrl(gameId);
                }
                break;
        }
    }
    /**
     * 显示分页数据
     * @param json
     */
    private void showDataList(String json){
        // Only page 1 clears, so a refresh replaces rows and a load appends them. The clear comes
        // before parsing, so an unparseable first page leaves the list empty.
        if(pageNumber==1)
            list.clear();
        DataListBean<Game> dataListBean=getBean(json,DataListBean.class,Game.class);
        // The loop runs at most once and serves as a block the checks can break out of while still
        // reaching the code below.
        while (true){
            if(dataListBean==null)
                break;
            DataListDataBean<Game> dataBean=dataListBean.data;
            if(dataBean==null)
                break;
            List<Game> list_data=dataBean.list;
            // Only a null or empty page undoes the increment; a missing wrapper or data object
            // leaves pageNumber as is.
            if(list_data==null){
                pageNumber--;
                break;
            }
            if(list_data.size()==0){
                pageNumber--;
                break;
            }
            list.addAll(list_data);
            break;
        }
        // An empty first page drops the counter to 0. For example, refresh sets 1, nothing comes
        // back, it becomes 0, and this restores 1.
        if(pageNumber==0)
            pageNumber=1;
        // The adapter is notified on every reply, even when nothing was added, so a cleared list
        // is redrawn too.
        adapter.notifyDataSetChanged();
    }
}
