/*
 * Lists, page by page, the gift packages for the id passed in its arguments, and lets the user
 * open a gift's detail page or exchange it from the list. InitLoad, refresh and load set
 * pageNumber and call giftPage. onNetSuccess passes the page JSON to showDataList, which replaces
 * or appends rows in the list shown by GameGiftPackageAdapter and toggles the empty view. An
 * exchange goes through a confirm dialog, giftExchange and the giftExchange reply, which shows the
 * code in ExchangeSuccessDialog.
 */
package com.cn.rentera.gamefun.ui.page.giftpackage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.GiftPackage;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.ui.adapter.GameGiftPackageAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.ExchangeSuccessDialog;
import com.cn.rentera.gamefun.ui.dialog.TipExchangeDialog;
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
 * 游戏礼包列表
 */
public class GiftPackageListFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)FrameLayout frame_tab_top;
    @BindView(R.id.recycler_view)RecyclerView recycler_view;
    @BindView(R.id.linear_null)LinearLayout linear_null;
    private List<GiftPackage> list=new ArrayList<>();
    private GameGiftPackageAdapter adapter;
    /**
     * Id from the arguments, sent with every giftPage request.
     */
    private int id;
    /**
     * Title from the arguments, passed to getStr together with a fixed default label for the top
     * bar.
     */
    private String title;
    /**
     * Page last requested, starting at 1; load advances it, and showDataList steps it back when a
     * page is empty.
     */
    private int pageNumber=1;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        id=data.getInt("id");
        title=data.getString("title");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gift_package_list;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle(getStr(title,"游戏礼包"),"",true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        // Builds the adapter only once, then attaches it to the current RecyclerView.
        if(adapter==null)
            adapter=new GameGiftPackageAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GiftPackage>() {
            @Override
            public void onClick(@NotNull View view, GiftPackage data, int postion) {
                if(data==null)
                    return;
                switch (view.getId()){
                    // Tapping the row opens the gift's detail page with its id under key "id".
                    case R.id.layout_item:
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",data.id);
                        StartTool.INSTANCE.start(act,PageEnum.GiftPackageDetails,bundle);
                        break;
                    case R.id.linear_exchange:
                        TipExchangeDialog exchangeDialog=new TipExchangeDialog();
                        // The confirm dialog shows this row's cost, and the row data captured here
                        // is what the confirm button exchanges.
                        exchangeDialog.physicalNum=data.physicalNum;
                        exchangeDialog.show(act);
                        exchangeDialog.setViewClick(new TipExchangeDialog.ViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                exchangeDialog.dismiss();
                                // Confirming closes the dialog and exchanges this row's gift by
                                // its own id, not by the fragment's id field.
                                giftExchange(data.id);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 兑换成功弹窗
     * @param code
     */
    private void showExchangeSuccess(String code) {
        ExchangeSuccessDialog exchangeSuccessDialog=new ExchangeSuccessDialog();
        exchangeSuccessDialog.content=code;
        exchangeSuccessDialog.show(act);
        exchangeSuccessDialog.setViewClick(new ExchangeSuccessDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Every button closes the dialog first; only text_copy does more, copying the code
                // and showing a toast when the copy succeeds.
                exchangeSuccessDialog.dismiss();
                switch (view.getId()){
                    case R.id.text_copy:
                        if(SystemTool.INSTANCE.copy(act,code))
                            showToast("复制成功");
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Refresh restarts at page 1, so showDataList clears the list before adding the reply.
        pageNumber=1;
        giftPage();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances before the request; an empty page makes showDataList take it back. For example,
        // 2 becomes 3, nothing returns, and it goes back to 2.
        pageNumber++;
        giftPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses the initial page 1.
        giftPage();
    }
     /**
     * 礼包分页
     */
    private void giftPage() {
        getHttpTool().getGame().giftPage(id,pageNumber);
    }
    /**
     * 兑换礼包
     * @param id
     */
    private void giftExchange(int id) {
        // The parameter shadows the field id, so the request carries the gift id chosen in the
        // row.
        getHttpTool().getGame().giftExchange(id);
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
        DataBean<String> stringDataBean;
        switch (urlId){
            case UrlId.giftPage://礼包分页
                if(success)
                    showDataList(json);
                else
                    showToast(baseBean.msg);
                break;
            case UrlId.giftExchange://兑换礼包
                // A successful exchange here does not reload the list; it only shows the returned
                // code.
                if(success){
                    stringDataBean=getBean(json,DataBean.class,String.class);
                    // A null parse ends handling without showing a dialog.
                    if(stringDataBean==null)
                        return;
                    showExchangeSuccess(stringDataBean.data);
                }else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }
    /**
     * 显示分页数据
     * @param json
     */
    private void showDataList(String json){
        // Page 1 replaces the rows and later pages append. The clear happens before parsing, so a
        // bad first page leaves the list empty.
        if(pageNumber==1)
            list.clear();
        DataListBean<GiftPackage> dataListBean=getBean(json,DataListBean.class,GiftPackage.class);
        // Runs at most once; each break is an early exit that still reaches the shared steps
        // below.
        while (true){
            if(dataListBean==null)
                break;
            DataListDataBean<GiftPackage> dataBean=dataListBean.data;
            if(dataBean==null)
                break;
            List<GiftPackage> list_data=dataBean.list;
            // Only a null or empty page rolls back the increment; a missing wrapper or data object
            // does not.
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
        // An empty first page would leave 0. For example, refresh sets 1, the empty reply lowers
        // it to 0, and this resets it to 1.
        if(pageNumber==0)
            pageNumber=1;
        adapter.notifyDataSetChanged();

        // The empty view depends on the whole list, not this page, so an empty later page keeps
        // the rows already shown.
        if(list.size()==0)
            linear_null.setVisibility(View.VISIBLE);
        else
            linear_null.setVisibility(View.GONE);
    }
}
