/*
 * Shows search results as Game items in item_search_game rows with icon, name and synopsis.
 * onCreateViewHolder turns a view from the base getView into a ViewHolder that finds its views
 * once, and onBindViewHolder fills them for a position. Both the whole row and its start button
 * pass the item and position to the listener held by the base adapter.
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
 *    SearchGameAdapter
 * 搜索游戏
 */
public class SearchGameAdapter extends BaseRecyclerAdapter<Game, SearchGameAdapter.ViewHolder> {

    public SearchGameAdapter(@NotNull List<Game> items) {
        super(items);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_search_game;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Game item = getDatas().get(position);
        // The row and the start button share the same listener and data, so the handler must tell
        // them apart. Listeners are rebuilt on every bind so recycled holders report the current
        // position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_start.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        // The icon address comes from Result.getImage applied to the icon field, with
        // place_holder_6 passed as the placeholder.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.icon), holder.image, R.drawable.place_holder_6);
        holder.text_name.setText(getStr(item.name));
        holder.text_synopsis.setText(getStr(item.synopsis));
    }

    /**
     * Holds the row views, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        ImageView image;                                                                            // 图标
        TextView text_name;                                                                         // 游戏名称
        TextView text_synopsis;                                                                     // 游戏简介
        TextView text_start;                                                                        // 开始游戏

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_synopsis = itemView.findViewById(R.id.text_synopsis);
            text_start = itemView.findViewById(R.id.text_start);
        }
    }
}
