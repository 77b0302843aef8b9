/*
 * Binds each Address to an item_address row: a name and phone line, the joined address parts, and
 * an image whose selected state marks the default address. Taps on the row, its edit text and that
 * image, and a long press on the row, are passed with the item and its position to the base
 * class's shared listeners.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.Address;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnLongClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddressAdapter extends BaseRecyclerAdapter<Address, AddressAdapter.ViewHolder> {
    public AddressAdapter(@NotNull List datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_address;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address item = getDatas().get(position);
        // The row, the edit text and the select image share one click listener, item and position,
        // and a new listener is built on each bind so it carries this row's current item; the long
        // press goes to a separate listener.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        holder.layout_item.setOnLongClickListener(new BaseItemViewOnLongClick(itemViewOnLongClickListener,item,position));
        holder.text_edit.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        holder.image_select.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));

        holder.text_name_phone.setText(getStr(item.name) + "   " + getStr(item.mobile));

        String province = item.province;
        String city = item.city;
        String area = item.area;
        String detailed = item.detailed;
        // The parts are joined with no separator, so province, city, area and street detail read
        // back to back as one run of text.
        holder.text_address.setText(getStr(province) + getStr(city) + getStr(area) + getStr(detailed));

        boolean defaultFlag = item.defaultFlag;

        // This is set on every bind, true or false, so a recycled row never keeps an earlier
        // item's default mark.
        holder.image_select.setSelected(defaultFlag);
    }


    /**
     * Looks up the five child views once per holder, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_edit;
        TextView text_name_phone;
        TextView text_address;
        ImageView image_select;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_edit = itemView.findViewById(R.id.text_edit);
            text_name_phone = itemView.findViewById(R.id.text_name_phone);
            text_address = itemView.findViewById(R.id.text_address);
            image_select = itemView.findViewById(R.id.image_select);
        }
    }
}
