/*
 * Lists RechargeList options in item_recharge rows, each showing a diamond count and a yuan price,
 * and marks one row as selected. onBindViewHolder compares each position with the public
 * selectPosition field, which starts at -1 and so matches no row until a caller sets it. A row
 * click sends the item and position to the base adapter's listener.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.RechargeList;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *    RechargeAdapter
 * 充值
 */
public class RechargeAdapter extends BaseRecyclerAdapter<RechargeList, RechargeAdapter.ViewHolder> {

    public RechargeAdapter(@NotNull List<RechargeList> items) {
        super(items);
    }

    /** 选中的位置 **/
    public int selectPosition = -1;

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_recharge;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeList item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        // Only the row whose position equals selectPosition is selected. A change to
        // selectPosition shows on a row only when that row is bound again.
        holder.layout_item.setSelected(position == selectPosition);
        holder.text_diamond.setText(item.coinNum + "钻石");
        // Drops a trailing .0 from the price's text form. For example, a price whose text is 6.0
        // becomes 6 and shows as ¥6, while 6.5 stays ¥6.5.
        String price = String.valueOf(item.price);
        if (price.endsWith(".0")) {
            price = price.replace(".0", "");
        }
        holder.text_price.setText("¥" + price);
    }

    /**
     * Caches the row views at holder creation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_diamond;                                                                        // 钻石数量
        TextView text_price;                                                                        // 钻石价格

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_diamond = itemView.findViewById(R.id.text_diamond);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
