/*
 * Lists the user's delivery addresses and handles the actions on each row. Tapping a row hands
 * that address back as JSON through setActResult. The select icon makes it the default address,
 * and the edit label opens AddAddressFgm in edit mode. A long press asks for confirmation and then
 * deletes it. The list is fetched on first load, on pull-to-refresh, on the UpdateAddress event,
 * and after each successful delete or set-default. showList refills the same list object that the
 * adapter holds and then notifies the adapter.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Address;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.AddressAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.TipDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddressFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The adapter is built on this exact list instance, so it must be changed in place and never
     * reassigned.
     */
    private List<Address> list = new ArrayList<>();
    private AddressAdapter adapter;

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("收货地址", "", true);
        initRecycler();
        InitRefreshLayout(false);
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                StartTool.INSTANCE.start(act, PageEnum.AddAddress);
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        // An existing adapter is reused when the view is set up again, so it keeps pointing at the
        // same list.
        if (adapter == null) {
            adapter = new AddressAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Address>() {
            @Override
            public void onClick(@NotNull View view, Address data, int position) {
                if (data == null) {
                    return;
                }
                switch (view.getId()) {
                    // A row tap serializes the address and passes it under "data" to setActResult
                    // for the page that asked for a result.
                    case R.id.layout_item: {
                        Intent intent = new Intent();
                        String json = toJson(data);
                        intent.putExtra("data", json);
                        setActResult(intent);
                        break;
                    }
                    case R.id.image_select: {
                        addressSetDefault(data.id);
                        break;
                    }
                    case R.id.text_edit: {
                        Bundle bund = new Bundle();
                        // The "type" value 1 and the "data" JSON match what AddAddressFgm.InitData
                        // reads to enter edit mode.
                        bund.putInt("type", 1);
                        String json = toJson(data);
                        bund.putString("data", json);
                        StartTool.INSTANCE.start(act, PageEnum.AddAddress, bund);
                        break;
                    }
                }
            }
        });

        adapter.setItemViewOnLongClickListener(new ItemViewOnLongClickListener<Address>() {
            @Override
            public void onClick(@NotNull View view, Address data, int position) {
                if (data == null) {
                    return;
                }
                // Deletion only runs from the dialog's click callback. Dismissing the dialog any
                // other way leaves the address in place.
                TipDialog dialog = new TipDialog();
                dialog.setText("确定要删除此地址？");
                dialog.text_type = 1;
                dialog.show(act);
                dialog.setViewClick(new TipDialog.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        addressDelete(data.id);
                    }
                });
            }
        });

    }

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);
        // AddAddressFgm sends this event after a successful save or update, so the list reloads
        // when that page closes.
        if (event == EventType.UpdateAddress.get()) {
            addressList();
        }
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        addressList();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        addressList();
    }

    private void addressList() {
        getHttpTool().getCommodity().addressList();
    }

    private void addressDelete(int addressId) {
        getHttpTool().getCommodity().addressDelete(addressId);
    }

    private void addressSetDefault(int addressId) {
        getHttpTool().getCommodity().addressSetDefault(addressId);
    }


    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        if (urlId == UrlId.addressList) {
            if (success) {
                showList(json);
            } else {
                showToast(baseBean.msg);
            }
        } else if (urlId == UrlId.addressDelete) {
            // After a successful delete or set-default, the whole list is fetched again instead of
            // being edited locally, so the default flag and the order come from the server.
            if (success) {
                showToast("删除成功");
                addressList();
            } else {
                showToast(baseBean.msg);
            }
        } else if (urlId == UrlId.addressSetDefault) {
            if (success) {
                showToast("设置成功");
                addressList();
            } else {
                showToast(baseBean.msg);
            }
        }
    }

    private void showList(@NotNull String content) {
        // The list is cleared first, so an unparsable reply or a null data array leaves an empty
        // list rather than stale rows.
        list.clear();
        ListBean<Address> bean = getBean(content, ListBean.class, Address.class);
        if (bean != null) {
            List<Address> tempData = bean.data;
            if (tempData != null) {
                list.addAll(tempData);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_address;
    }
}
