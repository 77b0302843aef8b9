/*
 * Lists common questions page by page. InitLoad fetches the current page (1 at start),
 * pull-to-refresh resets to page 1, and load-more increments pageNumber before requesting. Replies
 * reach onNetSuccess, and showDataList merges them into the list the adapter wraps. pageNumber is
 * the one counter that all three request paths and the reply handler read and adjust. Tapping an
 * item's layout opens the details page with that item's id.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.CommonProblem;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.ui.adapter.CommonProblemAdapter;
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
 * describe:常见问题列表
 */
public class CommonProblemFgm extends BaseControllerFragment{

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The adapter is built over this same list object, so showDataList changes it in place and
     * then notifies the adapter.
     */
    private List<CommonProblem> list=new ArrayList<>();
    private CommonProblemAdapter adapter;
    private int pageNumber=1;

    @Override
    public int layoutId() {
        return R.layout.fragment_common_problem;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("常见问题","",true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        // The adapter is created once and reused if InitView runs again, so it stays paired with
        // the same list.
        if (adapter==null){
            adapter =new CommonProblemAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<CommonProblem>() {
            @Override
            public void onClick(@NotNull View view, CommonProblem item, int position) {
                if (item==null){
                    return;
                }
                switch (view.getId()){
                    case R.id.layout_item:{
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",item.id);
                        // The details page reads this value back with getInt("id").
                        StartTool.INSTANCE.start(act,PageEnum.CommonProblemDetails,bundle);
                    }
                }
            }
        });
    }

    //下拉刷新
    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshlayout) {
        super.refresh(refreshlayout);
        pageNumber=1;
        questionPage();
    }

    //上拉加载
    @Override
    public void load(@Nullable SmartRefreshLayout refreshlayout) {
        super.load(refreshlayout);
        // The counter is raised before the request so the reply handler knows which page was asked
        // for. showDataList steps it back if that page comes back empty.
        pageNumber++;
        questionPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        questionPage();
    }

    private void questionPage(){
        getHttpTool().getMine().questionPage(pageNumber);
    }

    //网络请求结束
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json,
                             @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.questionPage:{
                if (success){
                    showDataList(json);
                }else {
                    // A failed reply only shows the server message. pageNumber keeps the value the
                    // request used.
                    showToast(baseBean.msg);
                }
            }
        }
    }

    private void showDataList(String dataJson){
        // Only a page-1 reply clears the list. Later pages append to what is already shown.
        if (pageNumber==1){
            list.clear();
        }
        DataListBean<CommonProblem> dataListBean=getBean(dataJson,DataListBean.class,CommonProblem.class);
        if (dataListBean!=null){
            DataListDataBean<CommonProblem> listDataBean=dataListBean.data;
            if (listDataBean!=null){
                List<CommonProblem> addList=listDataBean.list;
                // A missing or empty page steps pageNumber back, so the next load-more asks for
                // the same page again. For example, an empty page 3 sets the counter to 2, and the
                // next load requests page 3 once more.
                if (addList==null){
                    pageNumber--;
                }else {
                    if (addList.size()==0){
                        pageNumber--;
                    }else {
                        list.addAll(addList);
                    }
                }
            }
        }
        // An empty first page would leave pageNumber at 0 after the step-back, so it is restored
        // to 1 for the next request.
        if (pageNumber==0){
            pageNumber=1;
        }
        adapter.notifyDataSetChanged();
    }
}
