/*
 * Binds each Attribute to an item_answer_result row showing its name, the left and right vote
 * counts, and a progress bar comparing them.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.Attribute;
import com.cn.ql.frame.base.BaseRecyclerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnswerResultAdapter extends BaseRecyclerAdapter<Attribute, AnswerResultAdapter.ViewHolder> {
    public AnswerResultAdapter(@NotNull List datas) {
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
        Attribute item = getDatas().get(position);

        int leftNum = item.leftNum;// 左方票数
        int rightNum = item.rightNum;// 右方票数


        holder.text_left.setText(String.valueOf(leftNum));
        holder.text_right.setText(String.valueOf(rightNum));
        holder.text_name.setText(getStr(item.name));

        // Max is the total of both counts and progress is the left count, so the filled share is
        // the left side's fraction; for example, left 3 and right 1 give max 4 and progress 3, a
        // bar three quarters full.
        holder.progress_bar.setMax(leftNum + rightNum);
        // Called after setMax because ProgressBar clamps progress to the current max; a recycled
        // bar with a smaller old max would otherwise cut the left count short.
        holder.progress_bar.setProgress(leftNum);

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_answer_result;
    }

    /**
     * Holds the four child views looked up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_left;
        TextView text_name;
        TextView text_right;
        ProgressBar progress_bar;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            text_left = itemView.findViewById(R.id.text_left);
            text_name = itemView.findViewById(R.id.text_name);
            text_right = itemView.findViewById(R.id.text_right);
            progress_bar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
