/*
 * Lists VipList membership plans as selectable item_buy_member rows. The row at selectPosition is
 * drawn selected, and the public type field picks which membership label the description uses.
 * Rows pass the item and position to the shared click listener. selectPosition and type are set
 * from outside and take effect on the next bind.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.VipList;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BuyMemberAdapter extends BaseRecyclerAdapter<VipList, BuyMemberAdapter.ViewHolder> {

    /**
     * -1 matches no position, so no row starts selected.
     */
    public int selectPosition = -1;
    public int type = 0;

    public BuyMemberAdapter(@NotNull List datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VipList item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        holder.layout_item.setSelected(position == selectPosition);
        holder.text_card_type.setText(getStr(item.name));

        String price = String.valueOf(item.price);
        // Drops a trailing .0 so whole prices read without decimals; for example, 30.0 becomes 30,
        // while 29.9 stays as it is.
        if (price.endsWith(".0")) {
            price = price.replace(".0", "");
        }
        holder.text_price.setText("￥" + price + " or " + item.coinNum + " 钻石");
        // type 0 picks the ordinary member label; any other value picks the gold label.
        holder.text_desc.setText(item.dayNum + "天"+
                (type == 0 ? "普通会员" : "黄金会员")
                + "，可获得免费赠送的" + item.giveCoin + "门票");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_buy_member;
    }



    /**
     * Caches the four child views once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        TextView text_card_type;
        TextView text_price;
        TextView text_desc;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_card_type = itemView.findViewById(R.id.text_card_type);
            text_price = itemView.findViewById(R.id.text_price);
            text_desc = itemView.findViewById(R.id.text_desc);
        }
    }
}
