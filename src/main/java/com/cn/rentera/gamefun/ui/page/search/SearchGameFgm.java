/*
 * Search screen for games. Pressing the keyboard's search action or tapping a history tag sets the
 * keyword and requests page 1, and each request also moves that keyword to the front of a
 * comma-joined history stored through SaveTool. Replies arrive in onNetSuccess, which appends
 * pages into list_result or steps pageNumber back. It then switches between three panels: results,
 * history and an empty-result notice. Pull-to-refresh and load-more resend the same keyword with
 * pageNumber reset or raised. Starting a game needs login and a verified identity; when identity
 * is missing, the verification reply resumes the launch with the stored gameId.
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
import com.cn.rentera.gamefun.bean.Game;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.tool.SaveTool;
import com.cn.rentera.gamefun.tool.event.EventTool;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.SearchGameAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.InputIdentityDialog;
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

public class SearchGameFgm extends BaseControllerFragment {
    @BindView(R.id.layout_tab_top)
    LinearLayout layout_tab_top;
    @BindView(R.id.edit_top_search)
    EditText edit_top_search;
    @BindView(R.id.flow_layout)
    TagFlowLayout flow_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_history)
    LinearLayout linear_history;
    @BindView(R.id.linear_result)
    LinearLayout linear_result;
    @BindView(R.id.linear_search_null)
    LinearLayout linear_search_null;

    private SaveTool saveTool;
    /**
     * Preference key under which the history is kept as one string with a comma after every entry,
     * e.g. "a,b,".
     */
    private final String key = "game_history";
    /**
     * Parsed copy of the stored history, rebuilt by showHistory and read by both the tag adapter
     * and the tag click handler.
     */
    private List<String> list_tag = new ArrayList<>();
    /**
     * Last searched term; refresh and load send it again, so it must be set before either of them
     * runs a request.
     */
    private String keyword;
    /**
     * One-based page to request; showDataList and a failed reply move it back when a page brings
     * nothing.
     */
    private int pageNumber = 1;
    /**
     * The adapter is built on this same list, so changes show once notifyDataSetChanged runs.
     */
    private List<Game> list_result = new ArrayList<>();
    private SearchGameAdapter adapter;
    /**
     * Kept because the identity reply in onNetSuccess launches this game after verification
     * succeeds.
     */
    private int gameId;

    @Override
    public int layoutId() {
        return R.layout.fragment_search_game;
    }

    @Override
    public void InitView() {
        setTopLayout(layout_tab_top);
        // SaveTool must exist before showInitData, since initEditText ends in showHistory, which
        // reads the stored history.
        saveTool = new SaveTool(act);

        showInitData();
        InitRefreshLayout();
    }

    //==============================================================================================
    private void showInitData() {
        initEditText();
        initRecyclerResult();
    }

    private void initEditText() {
        edit_top_search.setHint("搜索您想要玩的游戏");
        edit_top_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully cleared box reacts: it brings back the history panel while the
                // loaded results stay in the list. Other edits do nothing until search is pressed.
                String content = getText(edit_top_search);
                if (StringUtils.isEmpty(content)) {
                    showResult(1);
                }
            }
        });
        edit_top_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for the search action consumes it; any other action passes
                // through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = getText(edit_top_search);
                    if (!StringUtils.isEmpty(content)) {
                        hideKeyboard();
                        keyword = content;
                        // A new search restarts at page 1 so that showDataList clears the previous
                        // results.
                        pageNumber = 1;
                        gamePage();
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

    //历史搜索记录
    private void initFlowLayout() {
        // A new adapter is set each time showHistory runs, so the tags always match list_tag.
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
                String text = list_tag.get(position);
                if (!StringUtils.isEmpty(text)) {
                    keyword = text;
                    // Setting the text fires afterTextChanged, but the text is not empty, so the
                    // panel change is left to the reply.
                    edit_top_search.setText(keyword);
                    pageNumber = 1;
                    gamePage();
                }
                return false;
            }
        });
    }

    /**
     * Hides all three panels and then shows one: 0 for results, 1 for history, 2 for the empty
     * notice. Any other value leaves all three hidden.
     */
    private void showResult(int type) {
        linear_history.setVisibility(View.GONE);
        linear_result.setVisibility(View.GONE);
        linear_search_null.setVisibility(View.GONE);
        switch (type) {
            case 0:
                linear_result.setVisibility(View.VISIBLE);
                break;
            case 1:
                linear_history.setVisibility(View.VISIBLE);
                break;
            case 2:
                linear_search_null.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.image_back, R.id.image_delete_history, R.id.image_delete_edit})
    public void ViewClick(View view) {
        // Every handled click closes the keyboard first.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_delete_history:
                showDeleteHistory();
                break;
            case R.id.image_delete_edit:
                // Clearing the box triggers the TextWatcher, which switches back to the history
                // panel.
                edit_top_search.setText("");
                break;
        }
    }

    private void showDeleteHistory() {
        TipDialog dialog = new TipDialog();
        dialog.setText("确定删除所有历史搜素记录？");
        dialog.text_type = 1;
        dialog.show(act);
        // The listener is attached after show; its callback wipes the stored history and refreshes
        // the tags.
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                clearHistory();
            }
        });
    }

    //列表数据
    private void initRecyclerResult() {
        recycler_view.setLayoutManager(new LinearLayoutManager(act));
        // The adapter is built once over list_result and reused when the view is set up again.
        if (adapter == null) {
            adapter = new SearchGameAdapter(list_result);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Game>() {
            @Override
            public void onClick(@NotNull View v, Game game, int groupPosition) {
                // Taps on rows that carry no game object are ignored.
                if (game == null) return;
                switch (v.getId()) {
                    case R.id.layout_item://游戏详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", game.id);
                        StartTool.INSTANCE.start(act, PageEnum.GameDetails, bundle);
                        break;
                    case R.id.text_start://开始游戏
                        startGame(game.id);
                        break;
                }
            }
        });
    }

    /**
     * Moves the keyword to the front and drops its earlier copy. Example: stored "b,a," plus "a"
     * gives "a," + "b," = "a,b,". Only a whole entry matches, so "ba," stays when "a" is added.
     */
    private void addHistory(String text) {
        if (StringUtils.isEmpty(text)) return;
        String historyList = saveTool.getKey(key);
        if (StringUtils.isEmpty(historyList)) {
            historyList = text + ",";
        } else {
            historyList = text + "," + ("," + historyList).replace("," + text + ",", ",").substring(1);
        }
        saveTool.puttKeyValue(key, historyList);
        showHistory();
    }

    /**
     * Splits the stored string on commas and skips empty pieces. The trailing comma of "a,b,"
     * therefore adds no blank tag, and an empty store gives no tags.
     */
    private void showHistory() {
        //获取历史搜索记录
        String historyList = saveTool.getKey(key);
        list_tag.clear();
        if (!StringUtils.isEmpty(historyList)) {
            //显示搜索记录
            String[] texts = historyList.split(",");
            for (int i = 0; i < texts.length; i++) {
                String text = texts[i];
                if (!StringUtils.isEmpty(text)) {
                    list_tag.add(text);
                }
            }
        }

        initFlowLayout();
    }

    private void clearHistory() {
        saveTool.puttKeyValue(key, "");
        showHistory();
    }
    //==============================================================================================

    private void startGame(int gameId) {
        // Stops here when isShowNoLogin reports true. Otherwise it launches at once if
        // JudgeIdentity passes, or asks for identity first.
        if (isShowNoLogin()) return;
        this.gameId = gameId;
        if (JudgeIdentity()) {
            gameGetUrl(this.gameId);
        } else {
            showIdentity();
        }
    }

    //认证身份
    private void showIdentity() {
        InputIdentityDialog dialog = new InputIdentityDialog();
        dialog.show(act);
        dialog.setViewClick(new InputIdentityDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String name, String number) {
                hideKeyboard();
                expandVerified(name, number);
            }
        });
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Starts over from page 1 with the current keyword, so the reply replaces the list.
        pageNumber = 1;
        gamePage();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Asks for the next page; if that page comes back empty or fails, pageNumber steps back so
        // a later load retries it.
        pageNumber++;
        gamePage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    //==============================================================================================
    private void gamePage() {
        // Every request, refresh and load included, moves the keyword to the front of the history;
        // addHistory skips an empty keyword.
        addHistory(keyword);
        getHttpTool().getGame().gamePage(keyword, pageNumber);
    }

    private void expandVerified(String name, String number) {
        getHttpTool().getMine().expandVerified(name, number);
    }

    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {
            case UrlId.gamePage:
                if (success) {
                    showDataList(json);
                } else {
                    showToast(baseBean.msg);
                    // A failed page steps back, as an empty one does, so the next load asks again.
                    if (pageNumber > 1) pageNumber--;
                }
                break;
            case UrlId.expandVerified:
                showToast(baseBean.msg);
                if (success) {
                    // After verification succeeds, listeners of UpdateIdentity hear of the change,
                    // and the game chosen in startGame is launched.
                    EventTool.getInstance().send(EventType.UpdateIdentity);

                    gameGetUrl(gameId);
                }
                break;
        }
    }

    /**
     * Example: on page 3 an empty list sets pageNumber to 2; on page 1 it drops to 0, and the
     * check below resets it to 1. A null bean or null data leaves pageNumber unchanged.
     */
    private void showDataList(String result) {
        // Page 1 replaces earlier results; later pages append to them.
        if (pageNumber == 1) {
            list_result.clear();
        }
        DataListBean bean = getBean(result, DataListBean.class, Game.class);
        if (bean != null && bean.data != null) {
            List<Game> list = bean.data.list;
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
        if (pageNumber == 0) {
            pageNumber = 1;
        }

        adapter.notifyDataSetChanged();
        // The empty notice shows only when no results are held at all, so an empty later page
        // keeps the earlier rows visible.
        if (list_result.size() == 0) {
            showResult(2);
        } else {
            showResult(0);
        }
    }
}
