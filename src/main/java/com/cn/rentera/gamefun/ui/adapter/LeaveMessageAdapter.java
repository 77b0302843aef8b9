/*
 * Binds a list of Chat messages to a two-sided conversation list, choosing a right or left bubble
 * layout per message from its type. getItemViewType feeds layoutId through the base adapter's
 * getView, and onBindViewHolder fills the avatar, the emoji-rendered content and a time label. The
 * time label is shown only when this message's time is more than a minute after the one above it,
 * so binding reads the previous list entry as well.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.rentera.emoji.EmojiUtil;
import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.Chat;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.utils.DateUtils;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LeaveMessageAdapter extends BaseRecyclerAdapter<Chat, LeaveMessageAdapter.ViewHolder> {
    public LeaveMessageAdapter(@NotNull List mList) {
        super(mList);
    }

    @Override
    public int getItemViewType(int position) {
        Chat chat = getDatas().get(position);
        // A null entry reports type 0, which layoutId maps to the right-hand layout like a real
        // type-0 message.
        if (chat == null) {
            return 0;
        }
        return chat.type;
    }

    @Override
    public int layoutId(int viewType) {
        // Only 0 selects the right layout; every other type value, not just 1, falls through to
        // the left one.
        if (viewType == 0) {
            return R.layout.item_leave_message_right;
        }
        return R.layout.item_leave_message_left;
    }

    @NonNull
    @Override
    public LeaveMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaveMessageAdapter.ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveMessageAdapter.ViewHolder holder, int position) {
        Chat bean = getDatas().get(position);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.head)
                , holder.image_head, R.drawable.place_holder_head);
        // The IOException is caught here so a content-rendering failure still lets the time label
        // below be bound.
        try {
            EmojiUtil.handlerEmojiText(holder.text_content, getStr(bean.content), context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String current = bean.createTime;
        // Stays 0 for the first row or when the previous time is empty, so the difference below is
        // the whole current value and the label is shown.
        long previous = 0L;
        if (position != 0) {
            String previousTime = getDatas().get(position - 1).createTime;
            if (!StringUtils.isEmpty(previousTime)) {
                previous = DateUtils.getCurrentLongTime(DateUtils.convertStringToDate(previousTime));
            }
        }
        long currentTime = DateUtils.getCurrentLongTime(DateUtils.convertStringToDate(current));
        holder.text_time.setText(getStr(bean.createTime));

        // Show the time only when more than a minute passed since the previous message
        if ((currentTime - previous) > (1000 * 60)) {
            holder.text_time.setVisibility(View.VISIBLE);
        } else {
            holder.text_time.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the three row views once per inflated row so each bind reuses them instead of
     * searching the tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        NiceImageView image_head;
        TextView text_time;
        TextView text_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_head = itemView.findViewById(R.id.image_head);
            text_time = itemView.findViewById(R.id.text_time);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
