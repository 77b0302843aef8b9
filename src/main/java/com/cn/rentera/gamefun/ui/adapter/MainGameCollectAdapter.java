/*
 * Binds a list of Game entries to simple tiles that show each game's icon, loaded through
 * GlideImage with a placeholder, and its name. One layout serves every row, and a tap on the tile
 * reports the game and its position to the base adapter's itemViewOnClickListener.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.Game;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainGameCollectAdapter extends BaseRecyclerAdapter<Game, MainGameCollectAdapter.ViewHolder> {
    public MainGameCollectAdapter(@NotNull List mList) {
        super(mList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_main_game_collect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Game game = getDatas().get(position);
        // Only the whole tile is clickable; the image and name take no listeners of their own.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, game, position));
        // Result.getImage turns the stored icon value into what GlideImage loads; place_holder_6
        // is shown until then.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(game.icon)
                , holder.image, R.drawable.place_holder_6);
        holder.text_name.setText(getStr(game.name));
    }

    /**
     * Keeps the tile, image and name views found once at inflation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layout_item;
        NiceImageView image;
        TextView text_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }
}
