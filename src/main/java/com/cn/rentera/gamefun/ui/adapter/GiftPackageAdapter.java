/*
 * Lists games that have gift packages, showing each game's icon, name and package count, and
 * reports a tap on the row through the base adapter's item click listener. The base class holds
 * the data and inflates the rows. This class selects the layout, caches four views per holder and
 * binds them, loading the icon through Result.getImage and GlideImage.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.GiftPackageGame;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 * 功能：礼包适配器
 * </pre>
 */
public class GiftPackageAdapter extends BaseRecyclerAdapter<GiftPackageGame,GiftPackageAdapter.ViewHolder> {

    public GiftPackageAdapter(@NotNull List<GiftPackageGame> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftPackageGame entity = getDatas().get(position);

        // The listener is rebuilt on each bind so that a recycled row reports its current game and
        // position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(entity.icon),holder.image,R.drawable.place_holder_6);
        holder.text_name.setText(getStr(entity.name));
        // giftNum is placed between the two text parts, so a game with giftNum 3 shows 有3个礼包.
        holder.text_gift_number.setText("有"+entity.giftNum+"个礼包");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_gift_package;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        NiceImageView image;
        TextView text_name;
        TextView text_gift_number;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_gift_number = itemView.findViewById(R.id.text_gift_number);
        }
    }
}
