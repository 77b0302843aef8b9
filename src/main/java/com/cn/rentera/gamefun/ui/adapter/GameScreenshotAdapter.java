/*
 * Displays a list of screenshot path strings as images. Each string goes through Result.getImage
 * and is loaded with GlideImage into the single image view, with place_holder_3 as the
 * placeholder. A tap on the image passes the path and position to the item click listener.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 * 功能：游戏截图
 * </pre>
 */
public class GameScreenshotAdapter extends BaseRecyclerAdapter<String,GameScreenshotAdapter.ViewHolder> {

    public GameScreenshotAdapter(@NotNull List<String> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The data items are the path strings themselves, so the entity given to the click
        // listener is that same string.
        String entity = getDatas().get(position);

        holder.image.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(entity),holder.image,R.drawable.place_holder_3);

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_screenshot;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
