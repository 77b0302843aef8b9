/*
 * Binds a list of EventCategory entries to rows that show the category image through GlideImage
 * and the category's num value. A tap on the row reports the category and its position to the base
 * adapter's itemViewOnClickListener.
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
import com.cn.rentera.gamefun.bean.EventCategory;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MatchQuizGameAdapter extends BaseRecyclerAdapter<EventCategory, MatchQuizGameAdapter.ViewHolder> {

    public MatchQuizGameAdapter(@NotNull List mList) {
        super(mList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_match_quiz_game;
    }

    @NonNull
    @Override
    public MatchQuizGameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is only passed through to getView.
        return new MatchQuizGameAdapter.ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchQuizGameAdapter.ViewHolder holder, int position) {
        EventCategory category = getDatas().get(position);
        // Only the row container takes a listener; the image and text inherit no separate click
        // handling here.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, category, position));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(category.image)
                , holder.image, R.drawable.place_holder_6);
        // The text_name view shows num, converted with String.valueOf, not a name; a num of 0
        // appears as "0".
        holder.text_name.setText(String.valueOf(category.num));
    }

    /**
     * Keeps the row container, image and text views found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }
}
