/*
 * Shows a popularity ranking of Ranking items in item_popularity_leaderboard rows, where list
 * order is the rank and position 0 is first. onCreateViewHolder wraps a view from the base getView
 * in a ViewHolder that finds its views once. onBindViewHolder sets the rank, medal, icon, name,
 * synopsis, popularity count and collect state. The row, the collect icon and the start button
 * each send clicks with the item and position to the listener held by the base adapter.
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

/**
 *    PopularityLeaderboardAdapter
 * 人气排行榜
 */
public class PopularityLeaderboardAdapter extends BaseRecyclerAdapter<Ranking, PopularityLeaderboardAdapter.ViewHolder> {

    public PopularityLeaderboardAdapter(@NotNull List<Ranking> items) {
        super(items);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_popularity_leaderboard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Ranking item = getDatas().get(position);

        // Three views share one listener and the same item and position, so the receiver must tell
        // them apart. Recreating the listeners on each bind keeps positions right after recycling.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.image_collect.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_start.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        // The rank number is the position plus one, so position 4 shows 5. It is made visible here
        // first so that a holder which earlier showed a medal gets its number back.
        holder.text_ranking.setText((position + 1) + "");
        holder.text_ranking.setVisibility(View.VISIBLE);
        // The value stays 0 for positions past 2, and setImageResource(0) then leaves the medal
        // image empty, clearing any medal left from a recycled top-three row.
        int imageId = 0;
        // Positions 0, 1 and 2 show the gold, silver and copper medals and hide the number; other
        // positions match no case.
        switch (position) {
            case 0:                                                                                 // 金牌
                imageId = R.mipmap.rank_tag_gold;
                holder.text_ranking.setVisibility(View.GONE);
                break;
            case 1:                                                                                 // 银牌
                imageId = R.mipmap.rank_tag_silver;
                holder.text_ranking.setVisibility(View.GONE);
                break;
            case 2:                                                                                 // 铜牌
                imageId = R.mipmap.rank_tag_copper;
                holder.text_ranking.setVisibility(View.GONE);
                break;
        }

        holder.image_ranking.setImageResource(imageId);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.icon), holder.image, R.drawable.place_holder_6);
        holder.text_name.setText(getStr(item.name));
        holder.text_synopsis.setText(getStr(item.synopsis));
        // The popularity count is formatted by Result.getNum before display.
        holder.text_hot.setText(Result.getNum(item.popularityNum));

        // The collect icon's selected state follows isCollect. It is set on every bind so recycled
        // rows don't keep the old state.
        boolean isCollect = item.isCollect;
        holder.image_collect.setSelected(isCollect);
    }

    /**
     * Caches row views. text_ranking and image_ranking take turns showing the rank.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_ranking;                                                                      // 自定义名次
        ImageView image_ranking;                                                                    // 奖牌
        ImageView image;                                                                            // 游戏素材
        ImageView image_collect;                                                                    // 游戏收藏
        TextView text_name;                                                                         // 游戏名称
        TextView text_synopsis;                                                                     // 游戏简介
        TextView text_hot;                                                                          // 游戏热度
        TextView text_start;                                                                        // 开始游戏

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_ranking = itemView.findViewById(R.id.text_ranking);
            image_ranking = itemView.findViewById(R.id.image_ranking);
            image = itemView.findViewById(R.id.image);
            image_collect = itemView.findViewById(R.id.image_collect);
            text_name = itemView.findViewById(R.id.text_name);
            text_synopsis = itemView.findViewById(R.id.text_synopsis);
            text_hot = itemView.findViewById(R.id.text_hot);
            text_start = itemView.findViewById(R.id.text_start);
        }
    }
}
