/*
 * Shows a read-only review of answered questions from Subjects: a numbered title, a mark image
 * whose visibility and selected state follow item.flag, and the text of the option whose key
 * equals item.answer. Options are found by serializing item.items to JSON with GsonTool and
 * scanning the resulting array.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.Subjects;
import com.cn.rentera.gamefun.bean.SubjectsAnswer;
import com.cn.ql.frame.base.BaseRecyclerAdapter;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.cn.ql.frame.utils.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerDetailsAdapter extends BaseRecyclerAdapter<Subjects, AnswerDetailsAdapter.ViewHolder> {
    public AnswerDetailsAdapter(@NotNull List datas) {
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
        Subjects item = getDatas().get(position);

        Object flag = item.flag;
        // A null flag hides the mark but keeps its space (INVISIBLE). A Boolean flag shows the
        // mark with selected set to that value, and any other type shows it without touching
        // selected.
        if (flag == null){
            holder.image_yes.setVisibility(View.INVISIBLE);
        }else {
            holder.image_yes.setVisibility(View.VISIBLE);
            if (flag instanceof Boolean){
                boolean b = (boolean) flag;
                holder.image_yes.setSelected(b);
            }
        }

        // Position is zero-based, so the first row reads 问题1.
        holder.text_title.setText("问题" + (position + 1) + ":" + item.title);


        String answer = item.answer;// 答案

        List<SubjectsAnswer> items = item.items;
        String json = GsonTool.INSTANCE.toJSONString(items);

        // Cleared first, so a reused row shows no earlier question's choice when none matches.
        holder.text_select.setText("");
        // An empty JSON string skips the scan and leaves the text cleared.
        if (!StringUtils.isEmpty(json)){
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0;i < jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Each match overwrites the text, so if two options share the answer's key,
                    // the later one wins; with no match the text stays empty.
                    if (jsonObject.optString("key").equals(answer)){
                        holder.text_select.setText("我的选项 ：" + jsonObject.optString("value"));
                    }
                }

            } catch (JSONException e) {
                // A parse failure is only printed, and the row keeps its empty selection text.
                e.printStackTrace();
            }
        }

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_answer_details;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_yes;
        TextView text_title;
        TextView text_select;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image_yes = itemView.findViewById(R.id.image_yes);
            text_title = itemView.findViewById(R.id.text_title);
            text_select = itemView.findViewById(R.id.text_select);
        }
    }
}
