/*
 * Fills item_notification rows from a list of Notification items, showing the time, the content
 * and a red dot that depends on status. onCreateViewHolder wraps a view from the base getView in a
 * ViewHolder that caches its views, and onBindViewHolder sets them for a position. The whole row
 * forwards both short and long clicks, with the item and its position, to listeners held by the
 * base adapter.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.Notification;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnLongClick;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *    NotificationAdapter
 * 通知
 */
public class NotificationAdapter extends BaseRecyclerAdapter<Notification, NotificationAdapter.ViewHolder> {

    public NotificationAdapter(@NotNull List<Notification> items) {
        super(items);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_notification;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification item = getDatas().get(position);
        // Tap and long press both go through the row layout. Long presses go to the separate
        // itemViewOnLongClickListener, and both listeners are rebuilt per bind so recycled rows
        // report the current position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.layout_item.setOnLongClickListener(new BaseItemViewOnLongClick<>(itemViewOnLongClickListener, item, position));

        holder.text_time.setText(getStr(item.createTime));
        holder.text_content.setText(getStr(item.content));

        // Status 0 shows the red dot and any other value hides it. INVISIBLE rather than GONE
        // keeps the dot's space, so the text does not shift between rows. Setting both cases
        // resets recycled rows.
        if (item.status == 0) {
            holder.image_red.setVisibility(View.VISIBLE);
        } else {
            holder.image_red.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches the row views, found once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        NiceImageView image_red;                                                                    // 红点
        TextView text_time;                                                                         // 时间
        TextView text_content;                                                                      // 内容

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image_red = itemView.findViewById(R.id.image_red);
            text_time = itemView.findViewById(R.id.text_time);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
