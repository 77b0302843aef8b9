/*
 * Shows gift package games in a three-column grid and loads them page by page. Refresh, load-more
 * and the first load all set pageNumber and then call giftPageGame. The response comes back
 * through onNetSuccess, and showDataList merges it into list. list is the adapter's backing list,
 * so it is changed in place and the adapter is notified afterwards. When a page fails, or arrives
 * with an empty or null list, pageNumber is moved back so the next load asks for the same page
 * again.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.GiftPackageGame;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.ui.adapter.GiftPackageAdapter;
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
 * @desc 礼包
 */
public class GiftPackageFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private GiftPackageAdapter adapter;
    /**
     * Shared with the adapter; it is cleared only when a page-1 response arrives.
     */
    private List<GiftPackageGame> list = new ArrayList<>();

    /**
     * Number of the page last requested, starting at 1; showDataList never leaves it at 0.
     */
    private int pageNumber =1;
    public GiftPackageFgm() {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gift_package;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("礼包","",false);
        initRecycler();

        InitRefreshLayout();
    }


    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(act,3);
        recycler_view.setLayoutManager(manager);
        // The adapter is kept when the view is built again, so items already loaded into list stay
        // shown.
        if(adapter == null){
            adapter = new GiftPackageAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GiftPackageGame>() {
            @Override
            public void onClick(@NotNull View view, GiftPackageGame bean, int pos) {
                if(bean == null)return;
                int id = view.getId();
                // Only taps on the item's layout_item open the gift package list page, and the
                // game's id goes along in the bundle under "id".
                if(id == R.id.layout_item){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",bean.id);
                    StartTool.INSTANCE.start(act, PageEnum.GiftPackageList,bundle);
                }
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshView) {
        super.refresh(refreshView);
        // Refresh starts again from page 1; the old items stay until the response clears them in
        // showDataList.
        pageNumber=1;
        giftPageGame();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout loadView) {
        super.load(loadView);
        // The page number moves forward before the request, so a failed or empty answer has to
        // move it back.
        pageNumber++;
        giftPageGame();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        giftPageGame();
    }

    private void giftPageGame(){
        getHttpTool().getGame().giftPageGame(pageNumber);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Only giftPageGame responses are handled here. All others are left to the base class.
        if(urlId == UrlId.giftPageGame){
            if(success){
                showDataList(json);
            }else{
                showToast(baseBean.msg);
                // A failed page steps back, as an empty one does, so the next load asks again.
                if(pageNumber > 1) pageNumber--;
            }
        }
    }

    private void showDataList(String data){
        // The clear happens before parsing, so a page-1 response that cannot be parsed still
        // leaves the grid empty.
        if(pageNumber ==1){
            list.clear();
        }

        DataListBean<GiftPackageGame> dataBean = getBean(data, DataListBean.class, GiftPackageGame.class);
        if(dataBean != null){
            DataListDataBean<GiftPackageGame> dataBeanData = dataBean.data;
            if(dataBeanData != null){
                List<GiftPackageGame> datas = dataBeanData.list;
                // Example: page 3 comes back empty, pageNumber becomes 2, and the next load asks
                // for page 3 again. A null dataBean or null data leaves pageNumber unchanged.
                if(datas == null){
                    pageNumber--;
                }else if(datas.size() == 0) {
                    pageNumber--;
                }else{
                    list.addAll(datas);
                }
            }
        }
        // Only reached when page 1 came back empty: 1 drops to 0 and is reset here to 1, so
        // refresh and load never ask for page 0.
        if(pageNumber == 0){
            pageNumber =1;
        }
        // Runs on every successful giftPageGame response, even when nothing was added.
        adapter.notifyDataSetChanged();
    }

}
