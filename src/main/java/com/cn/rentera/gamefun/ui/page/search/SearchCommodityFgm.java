/*
 * Shows a product search screen with three panels (search history tags, a two-column result grid
 * and an empty-result notice), only one of which is visible at a time. A search starts from the
 * keyboard search action or a history tag tap. It resets to page 1, records the keyword in a
 * comma-joined history stored through SaveTool, and sends a paged request. The reply comes back
 * through onNetSuccess, and showGoodPage fills the shared result list. Pull-to-refresh and
 * load-more reuse the same keyword and only move pageNumber, while emptying the text box switches
 * back to the history panel.
 */
package com.cn.rentera.gamefun.ui.page.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Commodity;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.adapter.CommodityAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.TipDialog;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**商品 - 搜索
 */
public class SearchCommodityFgm extends BaseControllerFragment {

    @BindView(R.id.layout_tab_top)
    LinearLayout layout_tab_top;
    @BindView(R.id.edit_top_search)
    EditText edit_top_search;
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    @BindView(R.id.text_null_tip)
    TextView text_null_tip;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_history)
    LinearLayout linear_history;
    @BindView(R.id.linear_result)
    LinearLayout linear_result;
    @BindView(R.id.linear_search_null)
    LinearLayout linear_search_null;

    /**
     * Backing list for the tag adapter; showHistory refills it in place from storage before
     * setting a new adapter.
     */
    private List<String> list_tag = new ArrayList<>();
    private SaveTool saveTool;
    /**
     * Storage key whose value holds the history as entries each followed by a comma, newest first,
     * e.g. "b,a,c,".
     */
    private final String key = "commodity_history";// 历史搜索

    // 列表
    private CommodityAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<Commodity> list_result = new ArrayList<>();
    /**
     * Page to request next; load raises it before the request, and empty or failed replies lower
     * it again, never leaving it below 1.
     */
    private int pageNumber = 1;// 当前页
    private int orderby = 3;  // 排序
    /**
     * Last submitted search term, reused by refresh and load; typing does not change it until the
     * search action or a tag tap.
     */
    private String keyword; // 搜索词

    @Override
    public int layoutId() {
        return R.layout.fragment_search_commodity;
    }

    @Override
    public void InitView() {
        setTopLayout(layout_tab_top);

        text_null_tip.setText("抱歉，没有搜索到相关的商品");
        // saveTool must exist before showInitData, because initEditText ends by calling
        // showHistory, which reads from it.
        saveTool = new SaveTool(act);

        showInitData();
    }

    private void showInitData() {
        // 搜索内容
        initEditText();

        // 历史搜索标签
        initFlowLayout();

        // 搜索结果
        initRecyclerResult();

        // 刷新
        InitRefreshLayout();
    }

    /**
     * 显示 输入文本框 内容
     */
    private void initEditText() {

        edit_top_search.setHint("请输入您想要的商品");

        edit_top_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every edit, including setText calls from tag taps and the clear
                // button; only an empty box acts, switching to the history panel.
                String keyword = getText(edit_top_search);
                if(StringUtils.isEmpty(keyword)){
                    showResult(1);
                }
            }
        });

        edit_top_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed by returning true; other actions return false
                // so the default editor handling still runs.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:// 回车搜索

                        String keyword = getText(edit_top_search);
                        if(!StringUtils.isEmpty(keyword)){
                            hideKeyboard();
                            // Assigns the outer field, since the local variable of the same name
                            // shadows it.
                            SearchCommodityFgm.this.keyword = keyword;
                            loadgoodsPage();
                        } else {
                            showToast("搜索内容不能为空");
                        }

                        return true;
                }

                return false;
            }
        });

        showHistory();
    }

    /**
     * 初始化标签数据
     */
    private void initFlowLayout(){

        // Called again from each showHistory, so a new adapter over list_tag is set every time the
        // history changes.
        flow_layout.setAdapter(new TagAdapter<String>(list_tag) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                View view = View.inflate(parent.getContext(), R.layout.item_search_history, null);
                TextView text = view.findViewById(R.id.text);
                text.setText(list_tag.get(position));

                return view;
            }
        });

        flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                String label = list_tag.get(position);
                if(!StringUtils.isEmpty(label)){

                    keyword = label;
                    // setText triggers afterTextChanged, but the text is non-empty so no panel
                    // switch happens there; the search reply decides which panel shows.
                    edit_top_search.setText(keyword);

                    loadgoodsPage();
                }

                return false;
            }
        });

    }

    /**
     * 根据类型显示数据
     * @param type
     */
    private void showResult(int type){

        // Hides all three panels first so exactly one ends visible; a type other than 0, 1 or 2
        // leaves all of them hidden.
        linear_history.setVisibility(View.GONE);
        linear_result.setVisibility(View.GONE);
        linear_search_null.setVisibility(View.GONE);

        switch (type){
            case 0:// 搜索结果
                linear_result.setVisibility(View.VISIBLE);

                break;
            case 1:// 历史

                linear_history.setVisibility(View.VISIBLE);

                break;
            case 2:// 空数据

                linear_search_null.setVisibility(View.VISIBLE);

                break;
        }

    }

    @OnClick({R.id.top_back, R.id.image_delete_history, R.id.image_delete_edit})
    public void ViewClick(View view){
        // Runs before every click case, including back.
        hideKeyboard();

        switch (view.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.image_delete_history:// 清空历史记录

                showDeleteHistory();

                break;
            case R.id.image_delete_edit:// 清空编辑

                // Emptying the text triggers the watcher from initEditText, which shows the
                // history panel.
                edit_top_search.setText("");

                break;
        }
    }

    /**
     * 确定删除所有历史记录？
     */
    private void showDeleteHistory(){

        TipDialog dialog = new TipDialog();
        dialog.setText("确定删除所有历史搜素记录？");
        dialog.text_type = 1;
        dialog.show(act);
        // When TipDialog reports a view click, this empties the stored history and redraws the
        // tags.
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                clearHistory();
            }
        });

    }

    //--------- RecyclerView ---------//
    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerResult() {
        recycler_view.setLayoutManager(new GridLayoutManager(act, 2));

        if (adapter == null) {
            // Created once; a later call keeps the existing adapter, still bound to list_result.
            adapter = new CommodityAdapter(list_result);
        }
        recycler_view.setAdapter(adapter);

        // 设置 Item 点击事件
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Commodity>() {
            @Override
            public void onClick(@NotNull View view, Commodity item, int position) {
                if (item == null) return;

                switch (view.getId()) {
                    case R.id.layout_item:

                        Bundle bundle = new Bundle();
                        bundle.putInt("id", item.id);
                        // Opens the detail page, passing the item's id under "id".
                        StartTool.INSTANCE.start(act, PageEnum.CommodityDetails, bundle);

                        break;
                }
            }
        });

    }

    //--------- 搜索 ---------//

    /**
     * 历史记录数据
     */
    private void addHistory(String input) {
        // Empty input stores nothing and leaves the tags unchanged.
        if (StringUtils.isEmpty(input)) return;

        String history = saveTool.getKey(key);
        // Example: with stored "a,b,c," and input "b", wrapping gives ",a,b,c,", removing ",b,"
        // gives ",a,c,", dropping the leading comma gives "a,c,", and prefixing gives "b,a,c,";
        // with nothing stored the result is just "b,".
        if (StringUtils.isEmpty(history)) {
            history = input + ",";
        } else {
            // 去掉已存在的同名记录（按整项匹配），再放到最前
            history = input + "," + ("," + history).replace("," + input + ",", ",").substring(1);
        }
        saveTool.puttKeyValue(key, history);

        // Reloads the tags so the new entry shows first.
        showHistory();
    }

    /**
     * 显示历史记录
     */
    private void showHistory() {
        String history = saveTool.getKey(key);
        list_tag.clear();
        if (!StringUtils.isEmpty(history)) {
            // split drops trailing empty strings, so the closing comma adds no entry; the
            // emptiness check skips any empty entries in the middle.
            String[] split = history.split(",");
            for (int i = 0; i < split.length; i++) {
                String input = split[i];
                if (!StringUtils.isEmpty(input)) {
                    list_tag.add(input);
                }
            }
        }
        initFlowLayout();
    }

    /**
     * 清除历史记录
     */
    private void clearHistory() {
        // Stores an empty string rather than removing the key; showHistory treats that as no
        // history.
        saveTool.puttKeyValue(key, "");

        showHistory();
    }

    //--------- 网络请求 ---------//
    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh restarts from page 1 with the current keyword.
        pageNumber = 1;

        goodsPage();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Raised before the request; showGoodPage or onNetSuccess steps it back when the page
        // brings nothing.
        pageNumber++;

        goodsPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

    }

    /**
     * Used by the search action and tag taps; unlike refresh, it does not call the base class.
     */
    private void loadgoodsPage(){
        pageNumber = 1;

        goodsPage();
    }

    /** 商品列表 */
    private void goodsPage() {
        // Only page 1 records history, so a refresh records the keyword again and moves it to the
        // front, while load-more does not.
        if(pageNumber==1){
            addHistory(keyword);
        }

        // 商品列表
        getHttpTool()
                .getCommodity()
                .goodsPage(keyword, orderby, pageNumber);
    }

    /** 请求成功 */
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        // Only the product-list reply is handled here.
        switch (urlId){
            case UrlId.goodsPage:// 商品列表

                if(success){
                    showGoodPage(json);
                } else {
                    showToast(baseBean.msg);
                    // A failed page steps back, as an empty one does, so the next load asks again.
                    if(pageNumber > 1) pageNumber--;
                }

                break;
        }
    }

    private void showGoodPage(String result){
        // Page 1 replaces previous results; later pages append to them.
        if(pageNumber==1) list_result.clear();
        DataListBean<Commodity> dataListBean = getBean(result, DataListBean.class, Commodity.class);
        if (dataListBean != null) {
            DataListDataBean<Commodity> dataListDataBean = dataListBean.data;
            if (dataListDataBean != null) {
                List<Commodity> list = dataListDataBean.list;
                // A missing or empty list steps the page back, while a null bean or null data
                // leaves pageNumber unchanged.
                if (list == null) {
                    pageNumber--;
                } else {
                    if (list.size() == 0) {
                        pageNumber--;
                    } else {
                        list_result.addAll(list);
                    }
                }
            }
        }
        // Example: a first-page search with no items lowers pageNumber to 0, which is reset to 1;
        // an empty page 3 lowers it to 2, so the next load asks for page 3 again.
        if (pageNumber == 0) pageNumber = 1;

        // 刷新适配器
        adapter.notifyDataSetChanged();

        // 显示
        if(list_result.size()==0){
            // The check uses the combined list, so an empty later page still leaves the earlier
            // results visible.
            showResult(2);
        } else {
            showResult(0);
        }

    }

}
