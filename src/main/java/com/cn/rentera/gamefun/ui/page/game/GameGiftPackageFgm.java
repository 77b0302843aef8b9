/*
 * Pages through the gift packages for the id read from the start bundle, and lets the user open a
 * package or exchange it. The initial load and pull-to-refresh ask for page 1; load-more asks for
 * the next page. The reply goes through onNetSuccess to showDataList, which clears the list on
 * page 1, appends the new items, and steps pageNumber back when a page comes back empty. An
 * exchange goes through a confirmation dialog and a giftExchange request; on success a dialog
 * shows the returned string, and its button copies that string to the clipboard.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class GameGiftPackageFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private GameGiftPackageAdapter adapter;

    /**
     * Shared with the adapter; showDataList changes it and then notifies.
     */
    private List<GiftPackage> list = new ArrayList<>();

    /**
     * Id from the start bundle, sent with every page request.
     */
    private int id;
    /**
     * One-based page of the latest request. It is advanced before the request is sent and rolled
     * back by showDataList when that page is empty.
     */
    private int pageNumber = 1;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt yields 0 when the key is absent.
        this.id = bundle.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_gift_package;
    }

    @Override
    public void InitView() {
        initRecycler();
    }


    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        if (adapter == null) {
            adapter = new GameGiftPackageAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GiftPackage>() {
            @Override
            public void onClick(@NotNull View view, GiftPackage data, int position) {
                if (data == null) return;
                switch (view.getId()) {
                    case R.id.layout_item: { // 礼包详情 跳转
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", data.id);
                        StartTool.INSTANCE.start(act, PageEnum.GiftPackageDetails, bundle);
                        break;
                    }
                    case R.id.linear_exchange: {
                        TipExchangeDialog tipDialog = new TipExchangeDialog();
                        // The dialog gets the package's physicalNum; the exchange request is sent
                        // only from its confirm click.
                        tipDialog.physicalNum = data.physicalNum;
                        tipDialog.show(act);
                        tipDialog.setViewClick(new TipExchangeDialog.ViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                tipDialog.dismiss();
                                // data.id is the package's own id, not the id field used for
                                // paging.
                                giftExchange(data.id);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    private void showExchangeSuccess(String data) {
        ExchangeSuccessDialog exchangeSuccessDialog = new ExchangeSuccessDialog();
        exchangeSuccessDialog.content = data;
        exchangeSuccessDialog.show(act);
        exchangeSuccessDialog.setViewClick(new ExchangeSuccessDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                exchangeSuccessDialog.dismiss();
                // The toast shows only when the copy reports true.
                if (SystemTool.INSTANCE.copy(act, data)) {
                    showToast("复制成功");
                }
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout layout) {
        super.refresh(layout);
        // Refresh restarts at page 1, so showDataList replaces the list instead of appending to
        // it.
        pageNumber = 1;
        giftPage();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout layout) {
        super.load(layout);
        // Incremented before the request, and undone if that page is empty. For example, from 3 an
        // empty page 4 leaves pageNumber at 3, so the next load asks for page 4 again.
        pageNumber++;
        giftPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The first load uses the current pageNumber, which is 1 unless a refresh or load has
        // already changed it.
        giftPage();
    }

    private void giftPage() {
        getHttpTool().getGame().giftPage(id, pageNumber);
    }

    private void giftExchange(int id) {
        getHttpTool().getGame().giftExchange(id);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.giftPage: // 礼包列表
                if (success) {
                    showDataList(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.giftExchange: { // 兑换礼包
                if (success) {
                    DataBean<String> dataBean = getBean(json, DataBean.class, String.class);
                    // A reply that cannot be parsed ends here with no dialog and no toast.
                    if (dataBean == null) return;
                    showExchangeSuccess(dataBean.data);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            }
        }
    }

    private void showDataList(String data) {
        // Page 1 replaces the list; later pages append to it.
        if (pageNumber == 1) {
            this.list.clear();
        }
        DataListBean<GiftPackage> bean = getBean(data, DataListBean.class, GiftPackage.class);
        if (bean != null) {
            DataListDataBean<GiftPackage> dataBean = bean.data;
            if (dataBean != null) {
                List<GiftPackage> dataListBeanList = dataBean.list;
                if (dataListBeanList == null) {
                    // A null or empty page moves the counter back, so the next load asks for the
                    // same page again.
                    pageNumber--;
                } else if (dataListBeanList.size() == 0) {
                    pageNumber--;
                } else {
                    list.addAll(dataListBeanList);
                }
            }
        }

        // An empty first page drops the counter to 0; setting it back to 1 keeps it one-based.
        if (pageNumber == 0) {
            pageNumber = 1;
        }

        // The placeholder follows the whole list, so an empty later page leaves earlier items
        // visible.
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }


}
