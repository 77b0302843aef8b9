/*
 * Shows the user's quiz answers as a paged list, headed by a correct-rate line. InitLoad sends two
 * requests through the HTTP tool: one for the correct rate and one for list page pageNumber. Both
 * answers come back in onNetSuccess, keyed by UrlId, and are drawn by showSuccessNum and
 * showExamMy. Pull-to-refresh sets the page back to 1 and reloads both requests. Load-more
 * increments the page and requests only the list. The list field is shared with the adapter, so it
 * is changed in place and the adapter is then notified.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.MineAnswer;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.ui.adapter.MineAnswerAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的答题
 */
public class MineAnswerFgm extends BaseControllerFragment {
    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;
    @BindView(R.id.text_correct)
    TextView text_correct;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private MineAnswerAdapter adapter;
    /**
     * The adapter holds this same instance, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<MineAnswer> list = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested. showExamMy moves it back when a page
     * comes back empty.
     */
    private int pageNumber = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_mine_answer;
    }

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("我的答题", "", true);
        initRecycler();
        InitRefreshLayout();//初始化上下拉刷新
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter survives a rebuilt view and is attached to the new RecyclerView.
        if (adapter == null) {
            adapter = new MineAnswerAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MineAnswer>() {
            @Override
            public void onClick(@NotNull View v, MineAnswer bean, int position) {
                // Taps on rows without data are ignored. Only the details button leads anywhere.
                if (bean == null) return;
                switch (v.getId()) {
                    //跳转答题详情
                    case R.id.text_details:
                        Bundle bundle = new Bundle();
                        // The item id is handed to the AnswerDetails page under the key "id".
                        bundle.putInt("id", bean.id);
                        StartTool.INSTANCE.start(act, PageEnum.AnswerDetails, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Must be set before InitLoad so that the list request asks for page 1, and so that
        // showExamMy clears the old rows when the answer arrives.
        pageNumber = 1;
        InitLoad();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advanced before the request is sent. If that page is empty, showExamMy moves it back.
        pageNumber++;
        examPageMy();
    }

    /**
     * 请求网络接口
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        //正确率
        examSuccessNum();
        //列表
        examPageMy();
    }

    //正确率
    private void examSuccessNum() {
        getHttpTool().getEvent().examSuccessNum();
    }

    //列表
    private void examPageMy() {
        getHttpTool().getEvent().examPageMy(pageNumber);
    }

    /**
     * 网络请求回调
     *
     * @param urlId       请求标接口标识
     * @param jsonElement 请求原始数据
     * @param json        请求简单数据
     * @param baseBean    本地封装的实体类
     * @param success     是否成功
     */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            // examSuccessNum is handled as the correct rate and examPageMy as a page of the answer
            // list; other requests go only to the base class.
            case UrlId.examSuccessNum:
                if (success) {
                    showSuccessNum(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.examPageMy:
                if (success) {
                    showExamMy(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    //显示正确率
    private void showSuccessNum(String json) {
        DataBean<Integer> data = getBean(json, DataBean.class, Integer.class);

        if (data == null) return;

        // For example, data 80 shows 正确率80%. A null data.data would show "null".
        text_correct.setText("正确率" + data.data + "%");
    }

    //显示数据
    private void showExamMy(String json) {
        // Clearing depends on pageNumber when the response arrives, so a refresh replaces the rows
        // while a load-more appends to them.
        if (pageNumber == 1) list.clear();
        DataListBean<MineAnswer> bean = getBean(json, DataListBean.class, MineAnswer.class);
        if (bean != null && bean.data != null) {
            List<MineAnswer> list = bean.data.list;
            // A null or empty page means there is no more data. The number is moved back so the
            // next load-more asks for the same page again. For example, at page 3 a load-more sets
            // 4, and an empty reply brings it back to 3.
            if (list == null) {
                pageNumber--;
            } else if (list.size() == 0) {
                pageNumber--;
            } else this.list.addAll(list);
        }

        // An empty first page would otherwise leave pageNumber at 0.
        if (pageNumber == 0) pageNumber = 1;

        adapter.notifyDataSetChanged();
        // The empty-state layout also shows when the response bean or its data is null and no rows
        // were loaded before.
        if (this.list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
