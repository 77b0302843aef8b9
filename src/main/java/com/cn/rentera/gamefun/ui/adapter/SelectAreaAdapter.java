/*
 * Lists AddressItemBean area entries in item_select_area rows, one area name per row, for choosing
 * a location. onCreateViewHolder wraps a view from the base getView in a ViewHolder.
 * onBindViewHolder sets the name and makes the row clickable.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.address.AddressItemBean;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *    SelectAreaAdapter
 * 选择地址
 */
public class SelectAreaAdapter extends BaseRecyclerAdapter<AddressItemBean, SelectAreaAdapter.ViewHolder> {

    public SelectAreaAdapter(@NotNull List<AddressItemBean> items) {
        super(items);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_select_area;
    }

    @NonNull
    @Override
    public SelectAreaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressItemBean item = getDatas().get(position);
        // A row click sends the item and its position to the base adapter's listener. A new
        // listener on each bind keeps the position current for recycled holders.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        // areaName is set directly, without the getStr call that the other adapters use for text
        // fields.
        holder.text_content.setText(item.areaName);
    }

    /**
     * Caches the row layout and the name view at creation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_content;                                                                        // 地区

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
