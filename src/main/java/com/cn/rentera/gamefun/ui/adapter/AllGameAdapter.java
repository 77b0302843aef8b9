/*
 * Binds each Game to an item_game_all row: an icon loaded through GlideImage from the URL that
 * Result.getImage builds, the name, synopsis and letter text, and a letter block shown only for
 * type 1. Both the whole row and the start text pass the item and position to the shared click
 * listener.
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

public class AllGameAdapter extends BaseRecyclerAdapter<Game, AllGameAdapter.ViewHolder> {
    public AllGameAdapter(@NotNull List datas) {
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
        Game item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        holder.text_start.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        // The icon URL comes from Result.getImage applied to item.icon, and place_holder_6 is
        // passed along with it and the target view.
        GlideImage.INSTANCE.loadImage(context,Result.getImage(item.icon),holder.image,R.drawable.place_holder_6);
        holder.text_name.setText(getStr(item.name));
        holder.text_synopsis.setText(getStr(item.synopsis));
        // The letter text is set even when the block that holds it stays hidden.
        holder.text_letter.setText(getStr(item.letter));
        // type 为 1 时显示站内信
        int type = item.type;
        // The block is hidden first and shown only when type is 1, so a recycled row that once
        // held a type 1 game does not keep it visible; for example, type 0 or 2 stays GONE.
        holder.layout_letter.setVisibility(View.GONE);
        if (1 == type){
            holder.layout_letter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_all;
    }


    /**
     * Caches the seven child views once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        LinearLayout layout_letter;
        ImageView image;
        TextView text_start;
        TextView text_letter;
        TextView text_name;
        TextView text_synopsis;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);

            layout_letter = itemView.findViewById(R.id.layout_letter);
            image = itemView.findViewById(R.id.image);
            text_start = itemView.findViewById(R.id.text_start);
            text_letter = itemView.findViewById(R.id.text_letter);
            text_name = itemView.findViewById(R.id.text_name);
            text_synopsis = itemView.findViewById(R.id.text_synopsis);
        }
    }
}
