/*
 * Shows the user's mall purchases page by page, with an empty-state view. InitLoad,
 * pull-to-refresh and load-more share pageNumber and request goodsPageMy. onNetSuccess hands
 * successful replies to showDataList, which merges them into the list the adapter wraps and
 * toggles the empty view. Item taps branch on the clicked child view: open the goods' details
 * page, show an address dialog for the record, or copy the card number or password.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.MallConsumption;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.ui.adapter.MallConsumptionAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.AddressDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.tool.SystemTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * describe:商城消费
 */
public class MallConsumptionFgm extends BaseControllerFragment{

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * The adapter wraps this same list object, so updates happen in place, followed by
     * notifyDataSetChanged.
     */
    private List<MallConsumption> list=new ArrayList<>();
    private MallConsumptionAdapter adapter;
    private int pageNumber=1;


    @Override
    public int layoutId() {
        return R.layout.fragment_mall_consumption;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("商城消费","",true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        // The adapter is created only once, so a repeated InitView reuses it over the same list.
        if (adapter==null){
            adapter=new MallConsumptionAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MallConsumption>() {
            @Override
            public void onClick(@NotNull View view, MallConsumption item, int position) {
                if (item==null){
                    return;
                }
                // One listener serves several child views. The clicked view's id picks the action,
                // and any other id does nothing.
                switch (view.getId()){
                    case R.id.linear_goods:{
                        Bundle bundle=new Bundle();
                        // The details page receives the record's goodsId under the "id" key.
                        bundle.putInt("id",item.goodsId);
                        StartTool.INSTANCE.start(act,PageEnum.CommodityDetails,bundle);
                        break;
                    }
                    case R.id.text_address:{
                        AddressDialog dialog=new AddressDialog();
                        // The dialog gets the whole purchase record through its field before show
                        // is called.
                        dialog.mallConsumption=item;
                        dialog.show(act);
                        break;
                    }
                    case R.id.text_copy_car_password:{
                        // copy returns a boolean, and that result picks the success or failure
                        // toast.
                        if (SystemTool.INSTANCE.copy(act,item.cardPassword)){
                            showToast("复制成功");
                        }else {
                            showToast("复制失败");
                        }
                        break;
                    }
                    case R.id.text_copy_number:{
                        if (SystemTool.INSTANCE.copy(act,item.cardNumber)){
                            showToast("复制成功");
                        }else {
                            showToast("复制失败");
                        }
                        break;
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
        goodsPageMy();
    }

    //上拉加载
    @Override
    public void load(@Nullable SmartRefreshLayout refreshlayout) {
        super.load(refreshlayout);
        // The counter is raised before the request so the reply handler knows which page was asked
        // for. Both an empty reply and a failed reply step it back.
        pageNumber++;
        goodsPageMy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        goodsPageMy();
    }

    private void goodsPageMy(){
        getHttpTool().getMine().goodsPageMy(pageNumber);
    }

    //网络请求结束
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json,
                             @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.goodsPageMy:{
                if (success){
                    showDataList(json);
                }else {
                    showToast(baseBean.msg);
                    // A failed page steps back, as an empty one does, so the next load asks again.
                    if (pageNumber > 1) pageNumber--;
                }
                break;
            }
        }
    }

    private void showDataList(String dataJson){
        // Only a page-1 reply clears the list. Later pages append.
        if (pageNumber==1){
            list.clear();
        }
        DataListBean<MallConsumption> dataListBean=getBean(dataJson,DataListBean.class,MallConsumption.class);
        if (dataListBean!=null){
            DataListDataBean<MallConsumption> listDataBean=dataListBean.data;
            if (listDataBean!=null){
                List<MallConsumption> addList=listDataBean.list;
                // A missing or empty page steps pageNumber back so the next load-more retries it.
                // For example, an empty page 4 sets the counter to 3, and the next load asks for
                // page 4 again.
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
        // If page 1 comes back empty, the step-back leaves 0, so the counter is restored to 1.
        if (pageNumber==0){
            pageNumber=1;
        }

        // The empty view follows the merged list, not the last reply. An empty later page keeps
        // earlier items showing and the empty view hidden.
        if (list.size()==0){
            linear_null.setVisibility(View.VISIBLE);
        }else {
            linear_null.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
