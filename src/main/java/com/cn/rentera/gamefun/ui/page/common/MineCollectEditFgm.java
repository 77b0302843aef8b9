/*
 * Shows the user's collected games as a paged list for editing, where each row can remove the game
 * from the collection, start it, or open its detail page. Requests go out through getHttpTool, and
 * their replies return in onNetSuccess keyed by UrlId, which fills or trims the shared list and
 * then refreshes the adapter and the empty-state view. Starting a game requires login and then
 * identity verification. An unverified user gets a dialog whose input is submitted, and on success
 * the stored gameId is used to fetch the game URL.
 */
package com.cn.rentera.gamefun.ui.page.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Game;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.MineCollectEditAdapter;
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

public class MineCollectEditFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * Created only when null, so later InitView calls reuse it with the same list. The list field
     * is the adapter's backing data; it is changed in place and never reassigned in this class.
     */
    private MineCollectEditAdapter adapter;
    private List<Game> list = new ArrayList<>();
/////////  收藏///////////////////////////////////////////////////////
    private int pageNumber=1;
 ///////////// 身份认证 /////////////////////////////////////////////////////////////////
    /*
    申请游戏id*/
    private int gameId ;
    /*
    当前选择游戏*/
    private Game selectGame;
    @Override
    public int layoutId() {
        return R.layout.fragment_mine_collect_edit;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("我的收藏-编辑","",true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager=new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        if (adapter == null) {
            adapter =new MineCollectEditAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Game>() {
            @Override
            public void onClick(@NotNull View view, Game game, int i) {
                if (game==null){
                    return;
                }
                // Recorded before dispatch so that onNetSuccess knows which row to drop when a
                // remove-collect reply succeeds.
                selectGame=game;
                switch (view.getId()){
                    case R.id.image_collect:  // 取消收藏  或 移除收藏
                        submitCollect(game.id);
                        break;
                    case R.id.text_start:  // 开始游戏
                        startGame(game.id);
                        break;
                    case R.id.layout_item:  // 条目点击
                        // The game's id travels to the detail page under the key "id".
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",game.id);
                        StartTool.INSTANCE.start(act, PageEnum.GameDetails,bundle);
                        break;
                }
            }
        });
    }

    private void startGame(int gameId) {
        // Stops here whenever isShowNoLogin reports true.
        if (isShowNoLogin())return;  //  未登录
        // Kept in a field because verification is asynchronous. When the expandVerified reply
        // arrives, onNetSuccess continues the launch with this value.
        this.gameId = gameId;
        if (JudgeIdentity()){ // 身份是否认证
            gameGetUrl(this.gameId);
        }else{
            showIdentity();
        }
    }
    private void showIdentity() {
        InputIdentityDialog dialog = new InputIdentityDialog();
        dialog.show(act);
        dialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String name, String identity) {
                hideKeyboard();
                // The reply to this submission comes back in onNetSuccess under
                // UrlId.expandVerified.
                expandVerified(name, identity);
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Restarting at page 1 makes showDataList clear the list before adding the reply, so a
        // refresh replaces rather than appends.
        pageNumber=1;
        pageCollect();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // The page number is incremented before the request. If that page comes back empty,
        // showDataList steps it back, so the next load asks for the same page again. For example,
        // at page 3 with no more data, load sets 4 and the empty reply sets it back to 3.
        pageNumber++;
        pageCollect();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        pageCollect();
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case  UrlId.pageCollect:  // 收藏列表
                if (success){
                    showDataList(json);
                }else{
                    showToast(baseBean.msg);
                }
                break;
            case  UrlId.submitCollect:  // 取消收藏
                showToast(baseBean.msg);
                if (success) {
                    EventTool.getInstance().send(EventType.UpdataCollect);
                    if (selectGame != null) {
                        // list.remove finds the row through Game.equals. The empty-state view is
                        // then re-checked in case this was the last item.
                        list.remove(selectGame);
                        adapter.notifyDataSetChanged();
                    }
                    showNull();
                }
                break;
            case  UrlId.expandVerified:  // 实名认证
                showToast(baseBean.msg);
                if (success) {
                    EventTool.getInstance().send(EventType.UpdateIdentity);
                    // Verification succeeded, so the launch that the dialog interrupted resumes
                    // with the gameId stored in startGame.
                    gameGetUrl(gameId);
                }
                break;
        }
    }

    private void showDataList(String info) {
        // Page 1 replaces the whole list, and later pages append to it.
        if (pageNumber==1)list.clear();
        DataListBean dataListBean= getBean(info,DataListBean.class,Game.class);
        // When the bean or its data is null, nothing is added and pageNumber is left unchanged.
        if (dataListBean!=null){
            DataListDataBean data=dataListBean.data;
            if (data!=null){
                List<Game> gameList=data.list;
                if (gameList==null){
                    // A null or empty page means no more data, so pageNumber steps back to the
                    // last page that held items.
                    pageNumber--;
                }else{
                    if (gameList.size()==0){
                        pageNumber--;
                    }else{
                        list.addAll(gameList);
                    }
                }
            }
        }
        // When page 1 itself returns nothing, 1 minus 1 gives 0; resetting it to 1 keeps refresh
        // and load 1-based.
        if (pageNumber==0)pageNumber=1;
        adapter.notifyDataSetChanged();
        showNull();
    }

    private void pageCollect() {
        // Asks for the current pageNumber. The result is handled asynchronously in onNetSuccess.
        getHttpTool().getGame().pageCollect(pageNumber);
    }

    private void submitCollect(int id) {
        getHttpTool().getGame().submitCollect(id);
    }
    // 扩展实名认证
    private void expandVerified(String name, String idCard) {
        getHttpTool().getMine().expandVerified(name, idCard);
    }
    private void showNull(){
        // The empty-state layout is visible exactly when list holds no items, and this check runs
        // after each load and successful removal.
        if (list.size()==0){
            linear_null.setVisibility(View.VISIBLE);
        }else{
            linear_null.setVisibility(View.GONE);
        }
    }
}
