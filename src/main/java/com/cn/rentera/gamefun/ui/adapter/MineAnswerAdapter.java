/*
 * Binds each MineAnswer record in the list to one item_mine_answer row showing its date, game
 * image and name, event name with frequency, grade, cost and status. The base adapter holds the
 * list, the context and the click listener. onCreateViewHolder turns a view from getView into a
 * ViewHolder that looks up its views once, and onBindViewHolder fills them for a position. Labels
 * for grade, frequency, status and the image address come from Result helpers.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.MineAnswer;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *    MineAnswerAdapter
 * 我的作答的
 */
public class MineAnswerAdapter extends BaseRecyclerAdapter<MineAnswer, MineAnswerAdapter.ViewHolder> {

    public MineAnswerAdapter(@NotNull List<MineAnswer> items) {
        super(items);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mine_answer;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read straight from the base list by adapter position, so the list must hold
        // at least position + 1 entries when this row binds.
        MineAnswer item = getDatas().get(position);
        // Only the details text is made clickable here. A new listener is made on every bind so
        // that a recycled holder reports the item and position it now shows, not those of an
        // earlier bind.
        holder.text_details.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        String createTime = getStr(item.createTime);
        holder.text_date.setText(createTime);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.categoryImage), holder.image_game, R.drawable.place_holder_6);
        holder.text_game_name.setText(getStr(item.categoryName));
        String eventName = getStr(item.name);
        String frequency = Result.getFrequency(item.frequency);
        // The frequency text is appended with no separator between it and the event name.
        holder.text_event_name.setText(eventName+frequency);
        int grade = item.grade;
        String gradeStr = Result.getGrade(grade);
        holder.text_bonus.setText(gradeStr);
        // Grade 3 gets a fixed free-participation label in place of the cost, and every other
        // grade shows betsCost as plain number text. Both branches set the text, so a recycled row
        // never keeps the previous item's value.
        if (grade == 3) {
            holder.text_free.setText("免费参与");
        } else {
            holder.text_free.setText(String.valueOf(item.betsCost));
        }
        // The status label is derived from the status and matchStatus fields together.
        String status = Result.getStatus(item.status, item.matchStatus);
        holder.text_reward.setText(status);
    }

    /**
     * Holds the row's views, found once when the holder is created so that binding doesn't search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_game;                                                                       // 游戏图标
        TextView text_details;                                                                       // 作答详情
        TextView text_date;                                                                         // 更新时间
        TextView text_game_name;                                                                    // 游戏名称
        TextView text_event_name;                                                                   // 赛事名称和数量
        TextView text_bonus;                                                                        // 奖金
        TextView text_free;                                                                         // 花费
        TextView text_reward;                                                                       // 获得奖励

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image_game = itemView.findViewById(R.id.image_game);
            text_details = itemView.findViewById(R.id.text_details);
            text_date = itemView.findViewById(R.id.text_date);
            text_game_name = itemView.findViewById(R.id.text_game_name);
            text_event_name = itemView.findViewById(R.id.text_event_name);
            text_bonus = itemView.findViewById(R.id.text_bonus);
            text_free = itemView.findViewById(R.id.text_free);
            text_reward = itemView.findViewById(R.id.text_reward);
        }
    }
}
