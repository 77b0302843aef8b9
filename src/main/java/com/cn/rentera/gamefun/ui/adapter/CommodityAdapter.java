/*
 * Binds each Commodity to an item_commodity row: a thumbnail loaded through GlideImage from the
 * URL that Result.getImage builds, the name, the coin price and the remaining stock. A tap on the
 * row passes the item and its position to the shared click listener from the base class.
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
import com.cn.rentera.gamefun.bean.Commodity;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CommodityAdapter extends BaseRecyclerAdapter<Commodity, CommodityAdapter.ViewHolder> {
    public CommodityAdapter(@NotNull List datas) {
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
        Commodity item = getDatas().get(position);
        // A new listener is attached on each bind so it carries the current item and position, not
        // those of a recycled row's earlier item.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        GlideImage.INSTANCE.loadImage(context,Result.getImage(item.thumbnail),holder.image,R.drawable.place_holder_2);
        holder.text_name.setText(getStr(item.name));
        // The numbers go straight into the labels; for example, coinNum 500 gives 500金币 and stock
        // 3 gives 剩余3件.
        holder.text_gold.setText(item.coinNum + "金币");
        holder.text_remaining.setText("剩余" + item.stock + "件");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_commodity;
    }


    /**
     * Holds the five child views looked up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_gold;
        TextView text_remaining;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_gold = itemView.findViewById(R.id.text_gold);
            text_remaining = itemView.findViewById(R.id.text_remaining);
        }
    }
}
