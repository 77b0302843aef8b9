/*
 * Builds an answerable question row from Subjects: a numbered title and a RadioGroup that is
 * rebuilt on each bind with one RadioButton per option. The options come from serializing
 * item.items with GsonTool and parsing the JSON back. addView checks the button whose key matches
 * item.userAnswer and writes the key of a newly checked button back into item.userAnswer, so a
 * choice outlives view recycling.
 */
package com.cn.rentera.gamefun.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class AnswerQuestionAdapter extends BaseRecyclerAdapter<Subjects, AnswerQuestionAdapter.ViewHolder> {
    public AnswerQuestionAdapter(@NotNull List datas) {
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

        holder.text_title.setText((position + 1) + "." + item.title);
        // Old option buttons are removed and the check is cleared before new ones are added, so a
        // recycled row shows only this question's options.
        holder.radio_group.removeAllViews();
        holder.radio_group.clearCheck();


        List<SubjectsAnswer> items = item.items;
        String json = GsonTool.INSTANCE.toJSONString(items);

        if (!StringUtils.isEmpty(json)){
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0;i < jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Array entries that are not JSON objects are skipped.
                    if (null != jsonObject){
                        View v = addView(item, jsonObject, i);
                        holder.radio_group.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绘制具体的选项
     */
    private View addView(final Subjects item, JSONObject jsonObject, int position){
        View inflate = View.inflate(context, R.layout.item_question_options, null);
        if (inflate instanceof RadioButton){
            RadioButton radio_options = (RadioButton) inflate;
            // The option's index becomes its view id, so options get ids 0, 1, 2 and so on in
            // order.
            radio_options.setId(position);

            String key = jsonObject.optString("key");
            // The key is kept as the tag and compared with userAnswer; the value is the visible
            // text.
            radio_options.setTag(key);
            radio_options.setText(jsonObject.optString("value"));

            String userAnswer = item.userAnswer;
            // A null userAnswer becomes the string "null" here, so it only matches a key of
            // exactly that text.
            if (key.equals("" + userAnswer)){
                radio_options.setChecked(true);
            }else {
                radio_options.setChecked(false);
            }

            // The listener is added after the initial setChecked, so restoring a saved answer does
            // not trigger this write. Later checks store the key, while unchecks leave userAnswer
            // as it is.
            radio_options.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        item.userAnswer = key;
                    }
                }
            });
            // A tap always checks this button, which fires the listener above when the button was
            // unchecked.
            radio_options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radio_options.setChecked(true);
                }
            });
        }
        // If the layout root is not a RadioButton, it is returned unconfigured.
        return inflate;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_answer_question;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_title;
        RadioGroup radio_group;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            text_title = itemView.findViewById(R.id.text_title);
            radio_group = itemView.findViewById(R.id.radio_group);
        }
    }
}
