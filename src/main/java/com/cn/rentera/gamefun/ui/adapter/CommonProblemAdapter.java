/*
 * Shows CommonProblem entries as rows that display only their title and report a tap on the whole
 * row. The base adapter holds the data list and provides row inflation, the item click listener
 * and the getStr helper. This class picks the row layout, looks up the two child views once per
 * holder and fills them on each bind.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.CommonProblem;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 * 功能：常见问题
 * </pre>
 */
public class CommonProblemAdapter extends BaseRecyclerAdapter<CommonProblem,CommonProblemAdapter.ViewHolder> {

    public CommonProblemAdapter(@NotNull List<CommonProblem> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into the base adapter's list, so changes to that list must
        // be reported to the adapter before the next bind.
        CommonProblem entity = getDatas().get(position);

        // A new listener is built on each bind so that a recycled holder reports the problem it
        // now shows, not the one it showed before.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));

        holder.text_title.setText(getStr(entity.title));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_common_problem;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        TextView text_title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);

            text_title = itemView.findViewById(R.id.text_title);
        }
    }
}
