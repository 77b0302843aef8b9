/*
 * Shows reward options as rows whose only content is a diamond count. The text_reward view is the
 * only clickable element, and it passes the entity and position to the base adapter's item click
 * listener.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.GameReward;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameRewardAdapter extends BaseRecyclerAdapter<GameReward,GameRewardAdapter.ViewHolder> {

    public GameRewardAdapter(@NotNull List<GameReward> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameReward entity = getDatas().get(position);

        holder.text_reward.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));

        // coinNum is put in front of the unit text, so a reward with coinNum 50 reads 50个钻石. The
        // number is used as it is, with no formatting.
        holder.text_number.setText(entity.coinNum+"个钻石");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_reward;
    }

    /**
     * The row itself takes no click; only text_reward gets a listener during binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView text_reward;
        TextView text_number;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_number = itemView.findViewById(R.id.text_number);
            text_reward = itemView.findViewById(R.id.text_reward);
        }
    }
}
