/*
 * Binds Friend entries to rows that show an avatar, a name, the online status and an optional
 * letter label. When the friend is playing a game, the row shows the game's name and a follow
 * button instead of the status block. Each bind first hides the status block, the game name and
 * the follow button, then shows one side depending on gameId, so a recycled holder keeps no
 * visibility from an earlier friend. The message and follow buttons both pass the entity and
 * position to the item click listener.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.Friend;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 * 功能：好友
 * </pre>
 */
public class GameFriendAdapter extends BaseRecyclerAdapter<Friend,GameFriendAdapter.ViewHolder> {

    public GameFriendAdapter(@NotNull List<Friend> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Friend entity = getDatas().get(position);

        holder.text_leave_message.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));
        holder.text_game_follow.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));

        // The letter label is shown only when type is 1. Its text is still set for every friend,
        // with "#" passed to getStr as the second argument.
        if(entity.type == 1){
            holder.text_letter.setVisibility(View.VISIBLE);
        }else{
            holder.text_letter.setVisibility(View.GONE);
        }

        boolean online = entity.online;
        holder.text_letter.setText(getStr(entity.letter,"#"));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(entity.headImage),holder.image_head,R.drawable.place_holder_head);
        holder.text_name.setText(getStr(entity.nickName));
        // Online maps to 在线 and offline to 离线. The status block's selected state is the inverse of
        // online, so it is selected for an offline friend.
        holder.text_status.setText(online?"在线":"离线");
        holder.linear_online.setSelected(!online);
        holder.linear_online.setVisibility(View.GONE);
        holder.text_game_name.setVisibility(View.GONE);
        holder.text_game_follow.setVisibility(View.GONE);
        // A null gameId shows the status block; any other value shows the game name and the follow
        // button.
        if(entity.gameId==null){//未在玩游戏
            holder.linear_online.setVisibility(View.VISIBLE);
        }else{
            holder.text_game_name.setVisibility(View.VISIBLE);
            holder.text_game_follow.setVisibility(View.VISIBLE);
        }
        // The game line is filled in for every friend, including those whose gameId is null and
        // whose line stays hidden.
        holder.text_game_name.setText("正在玩《"+entity.gameName+"》");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_friend;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linear_online;
        TextView text_leave_message;
        TextView text_letter;
        NiceImageView image_head;
        TextView text_name;
        TextView text_status;
        TextView text_game_name;
        TextView text_game_follow;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_online = itemView.findViewById(R.id.linear_online);
            text_leave_message = itemView.findViewById(R.id.text_leave_message);
            text_letter = itemView.findViewById(R.id.text_letter);
            image_head = itemView.findViewById(R.id.image_head);
            text_name = itemView.findViewById(R.id.text_name);
            text_status = itemView.findViewById(R.id.text_status);
            text_game_name = itemView.findViewById(R.id.text_game_name);
            text_game_follow = itemView.findViewById(R.id.text_game_follow);

        }
    }
}
