/*
 * Binds Game entries to cards with a cover image, an icon, a name and a synopsis, and a start
 * button. On each bind it rebuilds the listeners on the row and on the start button, both built
 * from the same entity and position. It then starts two GlideImage loads whose paths first go
 * through Result.getImage. The holder looks up every child view once, so binding only sets
 * content.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * <pre>
 * 功能：游戏库适配器
 * </pre>
 */
public class GameAdapter extends BaseRecyclerAdapter<Game,GameAdapter.ViewHolder> {

    public GameAdapter(@NotNull List<Game> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Game entity = getDatas().get(position);

        // Both listeners are rebuilt on each bind so that a recycled holder never reports the game
        // it showed earlier.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));
        holder.text_start.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));

        // The cover and the icon each get their own placeholder drawable. Both images are loaded
        // again on every bind, which replaces whatever a recycled holder showed.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(entity.image),holder.image,R.drawable.place_holder_1);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(entity.icon),holder.image_icon,R.drawable.place_holder);
        holder.text_name.setText(getStr(entity.name));
        holder.text_synopsis.setText(getStr(entity.synopsis));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game;
    }

    /**
     * Looks up the six child views once when the row is created, so binding needs no repeated
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        TextView text_start;
        NiceImageView image;
        NiceImageView image_icon;
        TextView text_name;
        TextView text_synopsis;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_start = itemView.findViewById(R.id.text_start);
            image = itemView.findViewById(R.id.image);
            image_icon = itemView.findViewById(R.id.image_icon);
            text_name = itemView.findViewById(R.id.text_name);
            text_synopsis = itemView.findViewById(R.id.text_synopsis);

        }
    }
}
