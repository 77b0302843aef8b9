/*
 * Shows Game items in item_mine_collect_edit rows, one per game, with icon, name and synopsis for
 * editing collected games. onCreateViewHolder turns a view from the base getView into a ViewHolder
 * that caches its views. onBindViewHolder fills those views and wires clicks. Three views of each
 * row report clicks to the one listener held by the base adapter.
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
import com.cn.rentera.gamefun.bean.Game;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *    MineCollectEditAdapter
 * 编辑收藏的
 */
public class MineCollectEditAdapter extends BaseRecyclerAdapter<Game, MineCollectEditAdapter.ViewHolder> {

    public MineCollectEditAdapter(@NotNull List<Game> items) {
        super(items);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mine_collect_edit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Game item = getDatas().get(position);

        // The row, the start button and the collect icon each get their own listener object. They
        // share the base itemViewOnClickListener and the same item and position, so the receiving
        // side must tell the three apart. Listeners are recreated on each bind so recycled holders
        // carry the current position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_start.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.image_collect.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        // The icon address is built by Result.getImage from the item's icon field, and
        // place_holder_6 is passed as the placeholder drawable.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.icon), holder.image, R.drawable.place_holder_6);
        holder.text_name.setText(getStr(item.name));
        holder.text_synopsis.setText(getStr(item.synopsis));
    }

    /**
     * Caches the row views found once at creation; layout_item is the whole clickable row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        ImageView image;                                                                            // 图标
        ImageView image_collect;                                                                    // 收藏的图标
        TextView text_name;                                                                         // 游戏名称
        TextView text_synopsis;                                                                     // 游戏简介
        TextView text_start;                                                                        // 开始游戏

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_collect = itemView.findViewById(R.id.image_collect);
            text_name = itemView.findViewById(R.id.text_name);
            text_synopsis = itemView.findViewById(R.id.text_synopsis);
            text_start = itemView.findViewById(R.id.text_start);
        }
    }
}
