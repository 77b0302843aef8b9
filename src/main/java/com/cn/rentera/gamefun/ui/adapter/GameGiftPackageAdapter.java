/*
 * Lists the gift packages of one game, each with a name, a synopsis and its physicalNum value.
 * Taps on the row and on its exchange button go to the base adapter's item click listener. The
 * base class holds the list and inflates rows; this class sets the row layout, caches five views
 * in its holder and fills them on each bind.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.GiftPackage;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameGiftPackageAdapter extends BaseRecyclerAdapter<GiftPackage,GameGiftPackageAdapter.ViewHolder> {

    public GameGiftPackageAdapter(@NotNull List<GiftPackage> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftPackage entity = getDatas().get(position);

        // The row opens the package and its exchange button claims it. The listeners are rebuilt
        // on each bind so that a recycled holder carries the current entity and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));
        holder.linear_exchange.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));

        holder.text_name.setText(getStr(entity.name));
        holder.text_synopsis.setText(getStr(entity.synopsis));
        // The number is joined into the label, so a physicalNum of 20 shows as 体力值20点.
        holder.text_physical.setText("体力值"+entity.physicalNum+"点");
    }

    @Override
    public int layoutId(int viewType) {
        // Every view type maps to this one layout, so viewType is ignored.
        return R.layout.item_game_gift_package;
    }

    /**
     * Holds the row, the exchange button and three text views, all looked up once per created row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        LinearLayout linear_exchange;
        TextView text_name;
        TextView text_synopsis;
        TextView text_physical;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_exchange = itemView.findViewById(R.id.linear_exchange);
            text_name = itemView.findViewById(R.id.text_name);
            text_synopsis = itemView.findViewById(R.id.text_synopsis);
            text_physical = itemView.findViewById(R.id.text_physical);
        }
    }
}
