/*
 * Shows the questions of one exam, whose id arrives in the bundle, in a list, with a summary line
 * of totals above it. InitData reads the id, InitView sets up the top bar and the recycler, and
 * InitLoad sends the examMyExam request. onNetSuccess passes a successful reply to showMyExam,
 * which refills the list, counts correct answers, sets the summary text and refreshes the adapter.
 * The adapter is built on the same list instance, so the list is cleared and refilled in place
 * rather than replaced.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Subjects;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.ui.adapter.AnswerDetailsAdapter;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 答案详情
 */
public class AnswerDetailsFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_result)
    TextView text_result;

    private int id;
    /**
     * This instance is shared with the adapter, so it must only be changed in place. Assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<Subjects> list = new ArrayList<>();
    private AnswerDetailsAdapter adapter;
    /**
     * Reset to 0 on every reply before counting, so a repeated load never adds to the previous
     * total.
     */
    private int rightNum = 0;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);

        id = bundle.getInt("id");
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("详情","",true);

        initRecycler();
    }

    private void initRecycler() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is created once and reused if InitView runs again, so it stays bound to the
        // same list.
        if (adapter == null) adapter = new AnswerDetailsAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Subjects>() {
            @Override
            public void onClick(@NotNull View v, Subjects entity, int position) {
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        examMyExam();
    }

    private void examMyExam(){
        getHttpTool().getEvent().examMyExam(id);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            case UrlId.examMyExam:
                if (success){
                    showMyExam(json);
                }else
                    showToast(baseBean.msg);
                break;

        }
    }

    private void showMyExam(String json){
        // If the reply can't be parsed into a list, the method returns and the rows and summary
        // from the last load stay as they were.
        ListBean<Subjects> bean = getBean(json,ListBean.class,Subjects.class);
        if (bean==null) return;

        List<Subjects> list = bean.data;
        this.list.clear();
        if (list != null && list.size() > 0){
            this.list.addAll(list);
        }
        rightNum = 0;
        // The final value comes from the last entry whose flag is null or a Boolean: null sets it
        // false, a Boolean sets it true, and any other type leaves it unchanged. For example,
        // flags [true, null] end false, which gives the short summary.
        boolean isNumber = false;
        for (int i = 0;i < this.list.size();i++){
            Subjects entity = this.list.get(i);
            // Null entries are skipped, but they still count in the total and therefore in
            // errorNum.
            if (entity==null) continue;

            Object obj = entity.flag;

            if (obj==null){
                isNumber = false;
            }
            if (obj instanceof Boolean){
                isNumber = true;
                boolean isRight = (Boolean)obj;
                if (isRight){
                    rightNum++;
                }
            }
        }

        // Everything not counted as right counts as an error, including false or non-Boolean
        // flags. For example, 5 questions with 3 true flags gives "共5题   3题正确   2题错误".
        int errorNum = this.list.size() - rightNum;
        if (isNumber){
            text_result.setText("共"+this.list.size()+"题   "+rightNum+"题正确   "+errorNum+"题错误");
        }else {
            text_result.setText("共"+this.list.size()+"题 ");
        }

        // Called after the list has been rebuilt, so the rows redraw from the refilled data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_answer_details;
    }
}
