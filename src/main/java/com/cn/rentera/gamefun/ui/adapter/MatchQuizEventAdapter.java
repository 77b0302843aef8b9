/*
 * Binds match-quiz entries to rows showing the game category, start time, event name with its
 * frequency, a status label, both sides' images, names and scores, and a date header. The header's
 * visibility comes from comparing the first ten characters of this row's matchStartTime with the
 * previous row's, so consecutive rows sharing that prefix are grouped under one header. Status 0
 * and 1 are rendered as coloured HTML text and status 2 as plain text. A tap on the row reports
 * the entry and its position to the base adapter's itemViewOnClickListener.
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
import com.cn.rentera.gamefun.bean.GameMatchQuiz;
import com.cn.rentera.gamefun.bean.Warband;
import com.cn.rentera.gamefun.url.Result;
import com.cn.rentera.gamefun.utils.DateUtils;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.listener.itemclick.BaseItemViewOnClick;
import com.cn.ql.frame.tool.GlideImage;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MatchQuizEventAdapter extends BaseRecyclerAdapter<GameMatchQuiz, MatchQuizEventAdapter.ViewHolder> {
    /**
     * Public so callers can set it; the constructor starts it at 0, and onBindViewHolder reads it
     * when setting the date header's visibility.
     */
    public int type;

    public MatchQuizEventAdapter(@NotNull List mList) {
        super(mList);
        type = 0;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_match_quiz_event;
    }

    @NonNull
    @Override
    public MatchQuizEventAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchQuizEventAdapter.ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchQuizEventAdapter.ViewHolder holder, int position) {
        GameMatchQuiz quiz = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, quiz, position));
        // The same-day comparison at the end of this method sets text_date's visibility again on
        // every bind.
        holder.text_date.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(quiz.categoryImage)
                , holder.image_game, R.drawable.place_holder_6);
        holder.text_game_name.setText(getStr(quiz.categoryName));
        // DateUtils.dateToDate formats the raw start time for this label; the header below uses a
        // different formatter.
        holder.text_time.setText(DateUtils.dateToDate(quiz.matchStartTime));
        // The event name is joined directly with the text Result.getFrequency derives from the
        // frequency value.
        holder.text_event_name.setText(getStr(quiz.name) + Result.getFrequency(quiz.frequency));

        switch (quiz.matchStatus) {
            case 0:
                // Html.fromHtml turns the font tag into a coloured span, so the status appears in
                // that colour without a styled layout.
                String s = "<font color=\"" + "#0694DE" + "\">" +
                        "可参与" +
                        "</font>";
                holder.text_event_state.setText(Html.fromHtml(s));
                break;
            case 1:
                s = "<font color=\"" + "#ed2222" + "\">" +
                        "活动已截止" +
                        "</font>";
                holder.text_event_state.setText(Html.fromHtml(s));
                break;
            case 2:
                holder.text_event_state.setText("已结束");
                break;
        }

        // When a warband is null, that side shows the placeholder and no name, not a reused row's.
        Warband warband1 = quiz.warband1;
        if (warband1 != null) {
            GlideImage.INSTANCE.loadImage(context, Result.getImage(warband1.image)
                    , holder.image_first, R.drawable.place_holder_6);
            holder.text_first_name.setText(getStr(warband1.name));
        } else {
            GlideImage.INSTANCE.loadImage(context, null, holder.image_first, R.drawable.place_holder_6);
            holder.text_first_name.setText("");
        }

        Warband warband2 = quiz.warband2;
        if (warband2 != null) {
            GlideImage.INSTANCE.loadImage(context, Result.getImage(warband2.image)
                    , holder.image_second, R.drawable.place_holder_6);
            holder.text_second_name.setText(getStr(warband2.name));
        } else {
            GlideImage.INSTANCE.loadImage(context, null, holder.image_second, R.drawable.place_holder_6);
            holder.text_second_name.setText("");
        }

        // Scores are ints written through String.valueOf, so 0 shows as "0" rather than being left
        // blank.
        holder.text_first_number.setText(String.valueOf(quiz.score1));
        holder.text_second_number.setText(String.valueOf(quiz.score2));

        // Reduced below to its first ten characters, which both sides of the header comparison
        // use.
        String currentStartTime = getStr(quiz.matchStartTime);
        System.out.println("hello...."+currentStartTime);
        if (!StringUtils.isEmpty(currentStartTime)) {
            currentStartTime = currentStartTime.substring(0, 10);
        }
        // The first row compares against "", so a non-empty date always gets a header there. An
        // empty or missing current time also equals "" and hides it.
        String previousStartTime = "";
        if (position != 0) {
            // The previous row's time is cut to the same ten-character prefix so the equals test
            // below compares like with like.
            previousStartTime = getDatas().get(position - 1).matchStartTime;
            if (!StringUtils.isEmpty(previousStartTime)) {
                previousStartTime = previousStartTime.substring(0, 10);
            }
        }
        // Example: two consecutive rows whose start times share their first ten characters hide
        // the second header; the first row of a new prefix shows it.
        if (currentStartTime.equals(previousStartTime)) {
            holder.text_date.setVisibility(View.GONE);
        } else {
            holder.text_date.setVisibility(View.VISIBLE);
        }
        // The text is set even when the header is hidden, from the prefix rather than the full
        // time.
        holder.text_date.setText(DateUtils.dateToWeek(currentStartTime));
    }

    /**
     * Holds the row's thirteen views, found once at inflation and reused by each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_date;
        ImageView image_game;
        ImageView image_first;
        ImageView image_second;
        TextView text_game_name;
        TextView text_time;
        TextView text_event_name;
        TextView text_event_state;
        TextView text_first_number;
        TextView text_first_name;
        TextView text_second_number;
        TextView text_second_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_date = itemView.findViewById(R.id.text_date);
            image_game = itemView.findViewById(R.id.image_game);
            image_first = itemView.findViewById(R.id.image_first);
            image_second = itemView.findViewById(R.id.image_second);
            text_game_name = itemView.findViewById(R.id.text_game_name);
            text_time = itemView.findViewById(R.id.text_time);
            text_event_name = itemView.findViewById(R.id.text_event_name);
            text_event_state = itemView.findViewById(R.id.text_event_state);
            text_first_number = itemView.findViewById(R.id.text_first_number);
            text_first_name = itemView.findViewById(R.id.text_first_name);
            text_second_number = itemView.findViewById(R.id.text_second_number);
            text_second_name = itemView.findViewById(R.id.text_second_name);
        }
    }
}
