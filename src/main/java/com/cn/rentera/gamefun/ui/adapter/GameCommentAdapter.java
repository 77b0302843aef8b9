/*
 * Renders game comments, each with the author's avatar, name, time, like count and body, plus a
 * like button, a reply icon and a link that expands all replies. Replies are inflated one by one
 * through addView into two containers: one for the entity's list, and one for the entries of
 * allList after the first three. Holders are recycled, so each bind empties both containers before
 * refilling them. The visibility of the reply area and of the expand link is worked out again from
 * commentNum and isAll.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.GameComment;
import com.cn.rentera.gamefun.bean.GameCommentComment;
import com.cn.rentera.gamefun.url.Result;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameCommentAdapter extends BaseRecyclerAdapter<GameComment,GameCommentAdapter.ViewHolder> {

    public GameCommentAdapter(@NotNull List<GameComment> data) {
        super(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GameComment entity = getDatas().get(position);

        // The reply icon, the like area and the expand link all pass the same entity and position.
        // Rebuilding them on each bind keeps a recycled holder from reporting an earlier comment.
        holder.image_comment.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));
        holder.linear_zan.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));
        holder.text_all_comment.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,entity,position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(entity.headImage),holder.image_head,R.drawable.place_holder_4);
        holder.text_name.setText(getStr(entity.nickName));
        holder.text_time.setText(getStr(entity.createTime));
        holder.text_zan.setText(Result.getNum(entity.zanNum));
        holder.text_content.setText(getStr(entity.content));

        boolean isZan = entity.isZan;
        // The selected state of the like area follows isZan, so it is set one way or the other on
        // every bind.
        holder.linear_zan.setSelected(isZan);

        // Clearing first is needed, because otherwise a recycled holder would keep the replies of
        // its previous comment and append the new ones after them. Null entries are skipped.
        holder.linear_comment.removeAllViews();
        List<GameCommentComment> list = entity.list;
        if(list!=null){
            for(int n=0;n<list.size();n++){
                GameCommentComment comment = list.get(n);
                if(comment!=null){
                    View view = addView(comment);
                    holder.linear_comment.addView(view);
                }
            }
        }

        // The overflow container is reset the same way. The start index below skips the first
        // three replies only when more than three exist.
        holder.linear_other_all_comment.removeAllViews();
        List<GameCommentComment> all_list = entity.allList;
        if(all_list!=null){

            // 前3条之后的评论
            int start = 0;
            // With an allList of five entries, start becomes 3 and entries 3 and 4 are added. With
            // three or fewer entries, start stays 0 and every entry is added.
            if(all_list.size()>3){
                start = 3;
            }
            for(int n=start;n<all_list.size();n++){
                GameCommentComment comment = all_list.get(n);
                if(comment!=null){
                    View view = addView(comment);
                    holder.linear_other_all_comment.addView(view);
                }
            }
        }

        // The reply area is hidden only when commentNum is 0. This depends on the count, not on
        // whether list or allList hold any entries.
        if(entity.commentNum==0){
            holder.linear_all_comment.setVisibility(View.GONE);
        }else{
            holder.linear_all_comment.setVisibility(View.VISIBLE);

        }

        boolean isAll = entity.isAll;
        int commentNum = entity.commentNum;
        // The link shows only for more than three comments that are not yet expanded. For example,
        // commentNum 5 with isAll false shows it, while commentNum 3 or isAll true hides it. Its
        // text is set either way.
        if(commentNum>3&& !isAll){
            holder.text_all_comment.setVisibility(View.VISIBLE);
        }else{
            holder.text_all_comment.setVisibility(View.GONE);
        }
        holder.text_all_comment.setText("查看全部"+commentNum+"条评论 >");

    }

    /**
     * Inflates one reply row with no parent and fills it with the reply's nickname in a coloured
     * font tag, a full-width colon and then the content. The string goes through getStr, and
     * Html.fromHtml turns the markup into styled text.
     */
    private View addView(GameCommentComment comment){
        View view = View.inflate(context, R.layout.item_comment_text,null);
        TextView textText = view.findViewById(R.id.text);
        String name = comment.nickName;
        String msgText = comment.content;
        String text = "<font color=\"#0694DE\">"+name+"："+"</font>";
        text += msgText;
        textText.setText(Html.fromHtml(getStr(text)));
        return view;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_game_comment;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linear_zan;
        LinearLayout linear_comment;
        LinearLayout linear_all_comment;
        LinearLayout linear_other_all_comment;
        TextView text_all_comment;

        ImageView image_comment;
        ImageView image_head;
        TextView text_name;
        TextView text_time;
        TextView text_zan;
        TextView text_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_zan = itemView.findViewById(R.id.linear_zan);
            linear_comment = itemView.findViewById(R.id.linear_comment);
            linear_all_comment = itemView.findViewById(R.id.linear_all_comment);
            linear_other_all_comment = itemView.findViewById(R.id.linear_other_all_comment);
            text_all_comment = itemView.findViewById(R.id.text_all_comment);

            image_comment = itemView.findViewById(R.id.image_comment);
            image_head = itemView.findViewById(R.id.image_head);
            text_name = itemView.findViewById(R.id.text_name);
            text_time = itemView.findViewById(R.id.text_time);
            text_zan = itemView.findViewById(R.id.text_zan);
            text_content = itemView.findViewById(R.id.text_content);

        }
    }
}
