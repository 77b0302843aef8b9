/*
 * Binds a ranked list of Ranking entries to leaderboard rows, using the list position as the rank.
 * The top three positions swap the rank number for a medal image and every other row shows the
 * number with no medal. The row, its collect icon and its start button all report clicks through
 * the base adapter's itemViewOnClickListener with the same item and position. Counts come from
 * Result.getNum and the collect icon reflects the item's isCollect flag.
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
import com.cn.rentera.gamefun.bean.Ranking;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LikeLeaderboardAdapter extends BaseRecyclerAdapter<Ranking, LikeLeaderboardAdapter.ViewHolder> {
    public LikeLeaderboardAdapter(@NotNull List mList) {
        super(mList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_like_leaderboard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Ranking game = getDatas().get(position);
        // All three listeners carry the same item and position, so code receiving the click has
        // only the clicked view to tell which control was pressed.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, game, position));
        holder.image_collect.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, game, position));
        holder.text_start.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, game, position));

        // Rank is one-based: position 0 shows "1", position 4 shows "5".
        holder.text_ranking.setText(position + 1 + "");

        // Resource id 0 is kept for rows past the top three, so setImageResource(0) clears any
        // medal a recycled row still held.
        int image = 0;
        // Reset to visible on every bind because a recycled holder may come from a top-three row
        // where it was hidden.
        holder.text_ranking.setVisibility(View.VISIBLE);
        // Example: position 1 picks the silver tag and hides the number; position 3 matches no
        // case, keeps the number visible and gets no medal.
        switch (position) {
            case 0:
                image = R.mipmap.rank_tag_gold;
                holder.text_ranking.setVisibility(View.GONE);
                break;
            case 1:
                image = R.mipmap.rank_tag_silver;
                holder.text_ranking.setVisibility(View.GONE);
                break;
            case 2:
                image = R.mipmap.rank_tag_copper;
                holder.text_ranking.setVisibility(View.GONE);
                break;
        }
        holder.image_ranking.setImageResource(image);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(game.icon)
                , holder.image, R.drawable.place_holder_6);
        holder.text_name.setText(getStr(game.name));
        holder.text_synopsis.setText(getStr(game.synopsis));
        holder.text_zan_number.setText(Result.getNum(game.zanNum));
        holder.text_tread_number.setText(Result.getNum(game.treadNum));

        boolean isCollect = game.isCollect;
        // Set on every bind, true or false, so the selected state never carries over from a
        // recycled row.
        holder.image_collect.setSelected(isCollect);

    }

    /**
     * Holds the ten row views, looked up once when the row is inflated and reused on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_ranking;
        ImageView image_ranking;
        ImageView image;
        ImageView image_collect;
        TextView text_name;
        TextView text_synopsis;
        TextView text_zan_number;
        TextView text_tread_number;
        TextView text_start;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_ranking = itemView.findViewById(R.id.text_ranking);
            image_ranking = itemView.findViewById(R.id.image_ranking);
            image = itemView.findViewById(R.id.image);
            image_collect = itemView.findViewById(R.id.image_collect);
            text_name = itemView.findViewById(R.id.text_name);
            text_synopsis = itemView.findViewById(R.id.text_synopsis);
            text_zan_number = itemView.findViewById(R.id.text_zan_number);
            text_tread_number = itemView.findViewById(R.id.text_tread_number);
            text_start = itemView.findViewById(R.id.text_start);
        }
    }
}
