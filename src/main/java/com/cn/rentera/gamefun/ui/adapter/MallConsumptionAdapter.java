/*
 * Binds mall order records to rows showing order number, time, goods image and name, the coin cost
 * and, depending on goods type, either an address link or card number and password details.
 * goodsType 1 shows the address view; any other value shows the card block. Five views per row
 * report taps through the base adapter's itemViewOnClickListener with the same record and
 * position, so the receiving code decides the action from the clicked view.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.MallConsumption;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MallConsumptionAdapter extends BaseRecyclerAdapter<MallConsumption, MallConsumptionAdapter.ViewHolder> {
    public MallConsumptionAdapter(@NotNull List mList) {
        super(mList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mall_consumption;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MallConsumption consumption = getDatas().get(position);
        // Each of these five listeners gets the same record and position; the views differ only in
        // which one was tapped.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, consumption, position));
        holder.text_address.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, consumption, position));
        holder.text_copy_number.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, consumption, position));
        holder.text_copy_car_password.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, consumption, position));
        holder.linear_goods.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, consumption, position));


        // Both sections are hidden first and exactly one is reopened, so a recycled row never
        // shows both or neither.
        int type = consumption.goodsType;
        holder.text_address.setVisibility(View.GONE);
        holder.linear_card_info.setVisibility(View.GONE);
        // Example: goodsType 1 shows only text_address; goodsType 2, or 0, shows only
        // linear_card_info.
        if (type == 1) {
            holder.text_address.setVisibility(View.VISIBLE);
        } else {
            holder.linear_card_info.setVisibility(View.VISIBLE);
        }

        holder.text_order_id.setText(getStr(consumption.orderNo));
        holder.text_time.setText(getStr(consumption.createTime));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(consumption.goodsThumbnail)
                , holder.image, R.drawable.place_holder_6);
        holder.text_name.setText(getStr(consumption.goodsName));
        // coinNum is joined to a fixed label by string concatenation, so a value of 50 appears as
        // "50" followed directly by the label.
        holder.text_gold.setText(consumption.coinNum + "金币");
        // Card number and password are filled on every row, even when type 1 hides the card block,
        // so the hidden texts are still current if the block is shown.
        holder.text_card_number.setText("兑换卡号：" + getStr(consumption.cardNumber));
        holder.text_card_password.setText("兑换卡密：" + getStr(consumption.cardPassword));
    }

    /**
     * Holds all thirteen row views found once at inflation; the three LinearLayouts and the three
     * link texts are declared together on two lines.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_card_info, linear_goods;
        TextView text_address, text_copy_number, text_copy_car_password;
        NiceImageView image;
        TextView text_order_id;
        TextView text_time;
        TextView text_name;
        TextView text_gold;
        TextView text_card_number;
        TextView text_card_password;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_card_info = itemView.findViewById(R.id.linear_card_info);
            linear_goods = itemView.findViewById(R.id.linear_goods);
            text_address = itemView.findViewById(R.id.text_address);
            text_copy_number = itemView.findViewById(R.id.text_copy_number);
            text_copy_car_password = itemView.findViewById(R.id.text_copy_car_password);
            image = itemView.findViewById(R.id.image);
            text_order_id = itemView.findViewById(R.id.text_order_id);
            text_time = itemView.findViewById(R.id.text_time);
            text_name = itemView.findViewById(R.id.text_name);
            text_gold = itemView.findViewById(R.id.text_gold);
            text_card_number = itemView.findViewById(R.id.text_card_number);
            text_card_password = itemView.findViewById(R.id.text_card_password);
        }
    }
}
