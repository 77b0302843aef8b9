/*
 * Bottom popup for picking a province, then a city, then a county from addressList, using one
 * RecyclerView whose backing list is refilled at each level. showList holds the whole selection
 * flow: null resets to the province list, a Province loads its cities, a City loads its counties,
 * and a County completes the choice by reporting all three to the ViewClick and closing the popup.
 * The three header tabs show the current choices and let the user jump back to an earlier level.
 * addressList must be assigned before show() is called, because the initial showList(null) copies
 * it.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.address.AddressItemBean;
import com.cn.rentera.gamefun.bean.address.City;
import com.cn.rentera.gamefun.bean.address.County;
import com.cn.rentera.gamefun.bean.address.Province;
import com.cn.rentera.gamefun.ui.adapter.SelectAreaAdapter;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.widget.PopupWindowView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 选择地区
 */
public class SelectAreaPop {

    private Context mContext;
    private View view;

    private TextView text_province;
    private TextView text_city;
    private TextView text_county;
    private TextView text_cancel;
    private LinearLayout linear_province;
    private LinearLayout linear_city;
    private LinearLayout linear_country;

    private PopupWindowView.Builder builder;

    /**
     * The callback is stored before the popup is built, so a county picked in the new popup
     * reaches it; any popup still open from this instance is closed first.
     */
    public View show(Context context, View showView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_area);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, showView);
        view = builder.getView();
        initView();
        return view;
    }

    /**
     * Current depth, written only by showList: 0 for provinces, 1 for cities, 2 for counties, and
     * 3 once a county is chosen.
     */
    private int index = 0;
    /**
     * The adapter is bound to this list, so showList clears and refills this same instance rather
     * than replacing it, which lets notifyDataSetChanged pick up the change.
     */
    private List<AddressItemBean> list = new ArrayList<>();
    public List<Province> addressList;

    private void initView() {
        linear_province = view.findViewById(R.id.linear_province);
        linear_city = view.findViewById(R.id.linear_city);
        linear_country = view.findViewById(R.id.linear_country);
        text_province = view.findViewById(R.id.text_province);
        text_city = view.findViewById(R.id.text_city);
        text_county = view.findViewById(R.id.text_county);
        linear_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(null);
            }
        });
        linear_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city tab does nothing until a province has been chosen; after that it
                // reopens that province's city list and clears any chosen city and county.
                if (province == null) {
                    return;
                }
                showList(province);
            }
        });
        linear_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (city == null) {
                    return;
                }
                showList(city);
            }
        });

        text_cancel = view.findViewById(R.id.text_cancel);
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(layoutManager);
        // The adapter is created once per SelectAreaPop and reused by later show() calls, keeping
        // it bound to the same list.
        if (adapter == null) {
            adapter = new SelectAreaAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        //设置点击事件
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<AddressItemBean>() {
            @Override
            public void onClick(@NotNull View v, AddressItemBean addressItemBean, int position) {
                int id = v.getId();
                // Only clicks on the row layout move to the next level; clicks reported for other
                // child views are ignored.
                if (id == R.id.layout_item) {
                    showList(addressItemBean);
                }
            }
        });

        showList(null);
    }

    private void showList(AddressItemBean addressItemBean) {
        // All tabs are hidden first, and then only those up to the current level are shown again;
        // for example, choosing a city shows the province, city and county tabs.
        linear_province.setVisibility(View.INVISIBLE);
        linear_city.setVisibility(View.INVISIBLE);
        linear_country.setVisibility(View.INVISIBLE);
        if (null == addressItemBean) {
            index = 0;
            province = null;
            city = null;
            county = null;
            linear_province.setVisibility(View.VISIBLE);
            list.clear();
            list.addAll(addressList);
        } else if (addressItemBean instanceof Province) {
            index = 1;
            city = null;
            county = null;
            linear_province.setVisibility(View.VISIBLE);
            linear_city.setVisibility(View.VISIBLE);
            province = (Province) addressItemBean;
            List<City> cities = province.cities;
            list.clear();
            if (cities != null) {
                list.addAll(cities);
            }
        } else if (addressItemBean instanceof City) {
            index = 2;
            city = null;
            linear_province.setVisibility(View.VISIBLE);
            linear_city.setVisibility(View.VISIBLE);
            linear_country.setVisibility(View.VISIBLE);
            city = (City) addressItemBean;
            List<County> counties = city.counties;
            list.clear();
            if (counties != null) {
                list.addAll(counties);
            }
        } else if (addressItemBean instanceof County) {
            index = 3;
            linear_province.setVisibility(View.VISIBLE);
            linear_city.setVisibility(View.VISIBLE);
            linear_country.setVisibility(View.VISIBLE);
            // A county has no children, so the list stays as it is and only the selection is
            // stored.
            county = (County) addressItemBean;
        }

        adapter.notifyDataSetChanged();
        // Every label is reset to the placeholder and then overwritten from the fields that are
        // still set, so a tab cleared by going back shows the placeholder again.
        text_province.setText("请选择");
        text_city.setText("请选择");
        text_county.setText("请选择");
        if (province != null) {
            text_province.setText(province.areaName);
        }
        if (city != null) {
            text_city.setText(city.areaName);
        }
        if (county != null) {
            text_county.setText(county.areaName);

            // Completion needs a callback: with no ViewClick the county name is shown but the
            // popup stays open.
            if (viewClick != null) {
                viewClick.onViewClick(text_county, province, city, county);
                builder.dismiss();
            }
        }
    }

    private Province province;
    private City city;
    private County county;
    private SelectAreaAdapter adapter;

    public interface ViewClick {
        void onViewClick(View v, Province province, City city, County county);
    }

    private ViewClick viewClick;

}
