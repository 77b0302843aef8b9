/*
 * Runs an event search screen. The user types a keyword or taps a saved tag, the keyword is sent
 * with a page number in the contest-page request, and the reply fills a result list or shows an
 * empty-result panel. Three panels (history, results, no result) share one area, and showResult
 * makes one of them visible at a time. Search history is kept through SaveTool under one key as a
 * comma-joined string, newest first, and is split into list_tag for the tag layout. pageNumber is
 * shared by refresh, load-more and the reply handler, which rolls it back when a page comes back
 * empty.
 */
package com.cn.rentera.gamefun.ui.page.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cn.rentera.gamefun.bean.GameMatchQuiz;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.ui.adapter.MatchQuizEventAdapter;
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

/**
 * 搜索赛事
 */
public class SearchMatchQuizFgm extends BaseControllerFragment {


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


    private List<String> list_tag =new ArrayList<>();
    private List<GameMatchQuiz> list_result =new ArrayList<>();
    private MatchQuizEventAdapter adapter;
    private SaveTool saveTool;
    /**
     * History is stored with a comma after each entry and the newest first, e.g. "lol,dota,".
     */
    private final String key="event_history";
    /**
     * Page of the current or next request. It is reset to 1 for a new search or a refresh, raised
     * by load, and lowered again by showDataList when a page is empty.
     */
    private int pageNumber =1;
    /**
     * status, date and categoryId are never changed in this class, so requests from here differ
     * only by keyword and page.
     */
    private int status=-1;
    private String date;
    private String keyword;
    private int categoryId=-1;


    @Override
    public int layoutId() {
        return R.layout.fragment_search_game;
    }

    @Override
    public void InitView() {
        setTopLayout(layout_tab_top);
        text_null_tip.setText("抱歉，没有搜索到相关的赛事");

        // SaveTool must exist before showInitData runs, because initEditText reads the saved
        // history through it.
        saveTool=new SaveTool(act);
        showInitData();
        InitRefreshLayout();
    }

    private void showInitData() {
        initEditText();
        initFlowLayout();
        initRecyclerResult();
    }

    private void initEditText() {
        edit_top_search.setHint("请输入您喜欢的游戏、赛事、战队");
        edit_top_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box switches back to the history panel, whether by typing or by the
                // clear button in ViewClick. Changes that leave text in the box do not switch
                // panels.
                if (StringUtils.isEmpty(getText(edit_top_search))){
                    showResult(1);
                }
            }
        });
        edit_top_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning true consumes it even
                // when the box is empty; other actions fall through.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){

                    String edit=getText(edit_top_search);
                    if (StringUtils.isEmpty(edit)){
                        showToast("搜索内容不能为空");
                    }else {
                        hideKeyboard();
                        keyword=edit;
                        // A new keyword always starts at page 1, so showDataList clears the old
                        // results and contestPage records the keyword in history.
                        pageNumber=1;
                        contestPage();
                    }
                    return true;
                }
                return false;
            }
        });

        showHistory();
    }


    private void initFlowLayout() {
        // Each call builds a fresh TagAdapter over list_tag. showHistory relies on this to redraw
        // the tags after it refills the list.
        flow_layout.setAdapter(new TagAdapter<String>(list_tag) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = View.inflate(parent.getContext(),
                        R.layout.item_search_history, null);
                TextView text = view.findViewById(R.id.text);
                text.setText(list_tag.get(position));
                return view;
            }
        });
        flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String text=list_tag.get(position);
                if (!StringUtils.isEmpty(text)){
                    keyword=text;
                    // Setting the text fires afterTextChanged, but the text is not empty, so the
                    // visible panel is not switched there.
                    edit_top_search.setText(keyword);
                    pageNumber=1;
                    contestPage();
                }
                return false;
            }
        });
    }

    /**
     * type 0 shows results, 1 shows history and 2 shows the no-result panel. Any other value
     * leaves all three hidden, because all are first set to GONE.
     */
    private void showResult(int type) {
        linear_history.setVisibility(View.GONE);
        linear_result.setVisibility(View.GONE);
        linear_search_null.setVisibility(View.GONE);
        switch (type){
            case 0:  //结果
                linear_result.setVisibility(View.VISIBLE);
                break;
            case 1:  //搜索历史
                linear_history.setVisibility(View.VISIBLE);
                break;
            case 2:  //无结果
                linear_search_null.setVisibility(View.VISIBLE);
                break;
                default:break;
        }
    }

    @OnClick({R.id.image_back,R.id.image_delete_history,R.id.image_delete_edit})
    public void ViewClick(View view){
        hideKeyboard();
        switch (view.getId()){
            case R.id.image_back:  //返回
                finish();
                break;
            case R.id.image_delete_history:  //删除历史记录
                showDeleteHistory();
                break;
            case R.id.image_delete_edit:   //删除输入
                edit_top_search.setText("");
                break;
            default:break;
        }
    }

    private void showDeleteHistory() {
        TipDialog dialog=new TipDialog();
        dialog.setText("确定删除所有历史搜素记录？");
        dialog.text_type=1;
        dialog.show(act);
        // clearHistory runs only from the dialog's ViewClick callback, so nothing is deleted until
        // the dialog reports a click.
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                clearHistory();
            }
        });
    }

    private void initRecyclerResult() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        if (adapter==null){
            adapter=new MatchQuizEventAdapter(list_result);
        }
        // type is set on every call, including when an existing adapter is reused.
        adapter.type=1;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GameMatchQuiz>() {
            @Override
            public void onClick(@NotNull View view, GameMatchQuiz data, int position) {
                // Null items are ignored. Only taps on the item layout open the details page,
                // which receives the item id under the key "id".
                if (data==null){
                    return ;
                }
                switch (view.getId()){
                    case R.id.layout_item:  //赛事
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",data.id);
                        StartTool.INSTANCE.start(act,PageEnum.EventDetails,bundle);
                        break;
                    default:break;
                }
            }
        });
    }

    private void addHistory(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        String history = saveTool.getKey(key);
        String finish;
        // Worked example: history "a,b,c," and text "b" become ",a,b,c,", then ",a,c,", then
        // "a,c,", which is saved as "b,a,c,". The added leading comma lets the first entry match
        // too, so a repeated keyword moves to the front instead of being stored twice.
        if (StringUtils.isEmpty(history)) {
            finish = text + ",";
        } else {
            // remove only whole entries equal to text
            history = ("," + history).replace("," + text + ",", ",").substring(1);
            finish = text + "," +history;
        }

        saveTool.puttKeyValue(key,finish);
        // Redrawing the tags here keeps them in step with what was just saved.
        showHistory();
    }

    private void showHistory() {
        String history=saveTool.getKey(key);
        list_tag.clear();
        if (!StringUtils.isEmpty(history)){
            // split drops the empty element after the trailing comma, and the empty check skips
            // any other blank entry, such as one between doubled commas.
            String text[]=history.split(",");
            for (String item:text){
                if (StringUtils.isEmpty(item)){
                    continue;
                }
                list_tag.add(item);
            }
        }
        initFlowLayout();
    }

    private void clearHistory() {
        // Stored as an empty string, which showHistory treats as no history.
        saveTool.puttKeyValue(key,"");
        showHistory();
    }
    /**********************************************************************************************/


    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId){
            // Only contestPage is handled here. A failed response shows the server message and
            // leaves the list as it was.
            case UrlId.contestPage:
                if (success){
                    showDataList(json);
                }else {
                    showToast(baseBean.msg);
                }
                break;
            default:break;
        }
    }


    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh reloads page 1 of the current keyword, which also moves that keyword to
        // the front of history.
        pageNumber=1;
        contestPage();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Load-more asks for the next page. If that page comes back empty, showDataList undoes
        // this increment.
        pageNumber++;
        contestPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**********************************************************************************************/

    private void contestPage() {
        // Only first-page requests are recorded, so load-more does not add the keyword again.
        // addHistory ignores a null or empty keyword.
        if (pageNumber==1){
            addHistory(keyword);
        }
        getHttpTool().getEvent().contestPage(status,date,keyword,categoryId,pageNumber);
    }

    private void showDataList(String responseBody) {
        // The list is cleared before parsing, so a page-1 reply that parses to nothing still
        // leaves an empty list and shows the no-result panel.
        if (pageNumber == 1) {
            list_result.clear();
        }
        DataListBean<GameMatchQuiz> bean = getBean(responseBody, DataListBean.class, GameMatchQuiz.class);
        if (bean != null) {
            DataListDataBean data = bean.data;
            if (data != null) {
                List<GameMatchQuiz> list =data.list;
                // A null or empty page rolls back the page number. For example, an empty reply for
                // page 3 leaves pageNumber at 2, so the next load asks for page 3 again.
                if (list == null) {
                    pageNumber--;
                } else if (list.size() == 0) {
                    pageNumber--;
                } else {
                    list_result.addAll(list);
                }
            }
        }
        // A first page with no items drops pageNumber to 0; this puts it back to 1.
        if (pageNumber == 0) {
            pageNumber = 1;
        }
        adapter.notifyDataSetChanged();

        // The panel choice uses the whole accumulated list, so an empty later page keeps the
        // earlier results on screen.
        if (list_result.size() == 0) {  //无结果
            showResult(2);
        } else {
            showResult(0);
        }
    }
}
