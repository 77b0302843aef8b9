/*
 * Shows a horizontal strip of event categories above a paged, pull-to-refresh list of matches, and
 * lets the user filter the list by category, status or day. Every filter change goes through
 * loadContestPage, which resets pageNumber to 1 and calls contestPage to send the current status,
 * date, keyword, categoryId and pageNumber. Results return through onNetSuccess, chosen by UrlId.
 * showCategory replaces the category strip. showDataList either replaces the match list on page 1
 * or appends to it, then updates the day banner and the empty view.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Account;
import com.cn.rentera.gamefun.bean.EventCategory;
import com.cn.rentera.gamefun.bean.GameMatchQuiz;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.bean.base.ListBean;
import com.cn.rentera.gamefun.ui.adapter.MatchQuizEventAdapter;
import com.cn.rentera.gamefun.ui.adapter.MatchQuizGameAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.dialog.SelectGameStatusPop;
import com.cn.rentera.gamefun.ui.dialog.SelectTimePop;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.DateUtils;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.recycler.FlyRecyclerView;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MatchQuizFgm extends BaseControllerFragment {

    @BindView(R.id.layout_tab_top)  LinearLayout 		layout_tab_top;
    @BindView(R.id.edit_top_search) EditText 			edit_top_search;
    @BindView(R.id.view_top_line) 	View 				view_top_line;
    @BindView(R.id.recycler_view_game)    RecyclerView      recycler_view_game;
    @BindView(R.id.recycler_view_event)   FlyRecyclerView recycler_view_event;

    @BindView(R.id.linear_content) 	LinearLayout 		linear_content;
    @BindView(R.id.linear_null) 	LinearLayout 		linear_null;

    /**
     * The adapters are built over these same list objects, so the lists are cleared and refilled
     * in place rather than replaced.
     */
    private List<EventCategory> list_game 				= new ArrayList<>();
    private List<GameMatchQuiz>   list_event 			= new ArrayList<>();
    private MatchQuizGameAdapter  adapter_game;
    private MatchQuizEventAdapter adapter_event;
    /**
     * One-based page to request next. load raises it before sending, and an empty or failed page
     * lowers it again.
     */
    private int 				  pageNumber 			= 1;

    private String 				  keyword;       		// 关键词
    private String 				  date; 				// 时间(年月日)
    private int 				  status  				= -1;				// 状态 -1=全部
    /**
     * -1 means no category filter. Picking a day resets it to -1 and picking a category clears
     * date, so neither of those clicks leaves both filters set.
     */
    private int 				  categoryId 			= -1; // 分类

    /**
     * Found in the header inflated by addTopView rather than bound, so they stay null until
     * initRecyclerGame has run.
     */
    LinearLayout llThisDayNull;
    TextView text_date;

    @Override
    public int layoutId() {
        return R.layout.fragment_match_quiz;
    }

    @Override
    public void InitView() {
        setTopLayout(layout_tab_top);
        // Not focusable, so a tap raises no keyboard and reaches ViewClick, which opens the search
        // page instead.
        edit_top_search.setFocusable(false);
        initRecyclerGame();
        initRecyclerEvent();
        InitRefreshLayout();

        // llThisDayNull is assigned inside initRecyclerGame through addTopView, so this line must
        // stay after that call.
        llThisDayNull.setVisibility(View.GONE);
    }

    @OnClick({R.id.linear_top_search,R.id.edit_top_search,R.id.linear_null
            ,R.id.image_status,R.id.image_time,R.id.image_all})
    public void ViewClick(View v){
        switch (v.getId()){
            // 搜索
            case R.id.edit_top_search:
            case R.id.linear_top_search:
                StartTool.INSTANCE.start(act, PageEnum.SearchMatchQuiz);
                break;
            // 状态
            case R.id.image_status:
                SelectGameStatusPop pop = new SelectGameStatusPop();
                // Seeds the popup with the current status so it opens on the active choice.
                pop.state = status;
                pop.show(act, view_top_line, new SelectGameStatusPop.ViewClick() {
                    @Override
                    public void onViewClick(View view, int state) {
                        // The chosen state becomes the filter and the list reloads from page 1.
                        status = state;
                        loadContestPage();
                    }
                });
                break;
            // 时间
            case R.id.image_time:
                new SelectTimePop().show(act, view_top_line, new SelectTimePop.ViewClick() {
                    @Override
                    public void onViewClick(String text) {
                        // Choosing a day drops the category filter.
                        categoryId = -1;
                        date = text;
                        loadContestPage();
                    }
                });
                break;
            // 空列表：点击重新加载
            case R.id.linear_null:
                loadContestPage();
                break;
            // 全部比赛
            case R.id.image_all:
                // Puts all four filters back to their "all" values (-1 or empty string) and
                // reloads page 1.
                categoryId = -1;
                keyword = "";
                date = "";
                status = -1;
                loadContestPage();
                break;
        }
    }

    // region 游戏列表相关
    private void initRecyclerGame() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_game.setLayoutManager(manager);
        if (adapter_game == null)  adapter_game = new MatchQuizGameAdapter(list_game);
        recycler_view_game.setAdapter(adapter_game);
        adapter_game.setItemViewOnClickListener(new ItemViewOnClickListener<EventCategory>() {
            @Override
            public void onClick(@NotNull View view, EventCategory data, int position) {
                if(view.getId() == R.id.layout_item){
                    // Tapping a category filters by its id and clears the day filter.
                    categoryId = data.id;
                    date 	   = "";
                    loadContestPage();
                }
            }
        });
        addTopView();
    }

    private void addTopView(){
        // Inflated with no parent and added as the first header of the match list. It holds the
        // banner shown when the list does not start on the chosen day.
        View view = View.inflate(act, R.layout.include_match_quiz_top_null, null);
        llThisDayNull 	= view.findViewById(R.id.llThisDayNull);
        text_date 		= view.findViewById(R.id.text_date);
        recycler_view_event.addHeaderView(view);
    }
    // endregion

    // region 列表相关
    private void initRecyclerEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view_event.setLayoutManager(manager);
        if (adapter_event == null)  adapter_event = new MatchQuizEventAdapter(list_event);
        recycler_view_event.setAdapter(adapter_event);
        adapter_event.setItemViewOnClickListener(new ItemViewOnClickListener<GameMatchQuiz>() {
            @Override
            public void onClick(@NotNull View view, GameMatchQuiz data, int position) {
                if(data == null)   return;
                switch (view.getId()){
                    // 选中
                    case R.id.layout_item:
                        // Opening a match needs a login token; without one the login prompt is
                        // shown and nothing opens.
                        if (StringUtils.isEmpty(Account.getInstance().token)) {
                            showOtherLogin();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The detail page receives the match id under the key "id".
                        bundle.putInt("id",data.id);
                        StartTool.INSTANCE.start(act, PageEnum.EventDetails, bundle);
                        break;
                }
            }
        });
    }
    // endregion

    @Override
    public void refresh(@Nullable SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh keeps every filter and restarts at page 1.
        loadContestPage();
    }

    @Override
    public void load(@Nullable SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // The page number moves forward before the request. If the page comes back empty or fails
        // it moves back, so the next load asks for the same number again. Example: at page 2, load
        // sends 3, and an empty reply returns it to 2.
        pageNumber++;
        contestPage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests go out together. Each response is handled by its own UrlId case, so their
        // order does not matter.
        listCategory();
        contestPage();
    }

    private void listCategory(){
        getHttpTool().getEvent().listCategory();
    }

    private void loadContestPage(){
        pageNumber = 1;
        contestPage();
    }

    private void contestPage(){
        // date and keyword are null until a click sets them, and they are passed as they are.
        getHttpTool().getEvent().contestPage(status,date,keyword,categoryId,pageNumber);
    }

    /****************************** 网络请求 ******************************/
    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);
        switch (urlId) {

            case UrlId.listCategory://分类列表
                if(success){    showCategory(json); }
                else {          showToast(baseBean.msg);}
                break;

            case UrlId.contestPage://赛事日程分页
                if (success){   showDataList(json);}
                else {          showToast(baseBean.msg);
                                // A failed page steps back, as an empty one does.
                                if (pageNumber > 1) pageNumber--;}
                break;
        }
    }

    private void showCategory(String json){
        // Parsed with EventCategory as the element type. A null bean or null data leaves the strip
        // unchanged.
        ListBean listBean = getBean(json,ListBean.class,EventCategory.class);
        if(listBean == null) return;
        List list = (List) listBean.data;
        if(list == null)     return;
        list_game.clear();
        list_game.addAll(list);
        adapter_game.notifyDataSetChanged();
    }

    private void showDataList(String json){
        // The list is cleared before parsing, so a first-page reply that yields no items still
        // empties it.
        if(pageNumber == 1) list_event.clear();
        DataListBean bean = getBean(json,DataListBean.class,GameMatchQuiz.class);
        if(bean != null){
            DataListDataBean data = bean.data;
            if(data != null){
                List list = data.list;
                // A null or empty page adds nothing and steps the page number back.
                if(list == null)     pageNumber--;
                else if(list.size() == 0)	pageNumber--;
                else                list_event.addAll(list);
            }
        }
        // Example: page 1 comes back empty, pageNumber drops to 0, and this lifts it back to 1.
        if(pageNumber == 0) 	pageNumber = 1;
        adapter_event.notifyDataSetChanged();

        // The banner is hidden first and shown again only when the check below matches.
        llThisDayNull.setVisibility(View.GONE);
        if(!StringUtils.isEmpty(date) && list_event.size() > 0){
            GameMatchQuiz gameMatchQuiz = list_event.get(0);
            if(gameMatchQuiz != null){
                String matchStartTime = gameMatchQuiz.matchStartTime;
                if(!StringUtils.isEmpty(matchStartTime)){
                    // Compares the first ten characters of the first match's start time with the
                    // chosen day. When they differ, the list does not begin on that day, and the
                    // banner shows the day as formatted by dateToWeek.
                    if(!matchStartTime.substring(0,10).equals(date)){
                        llThisDayNull.setVisibility(View.VISIBLE);
                        String s = DateUtils.dateToWeek(date + " 00:00:00");
                        text_date.setText(s);
                    }
                }
            }
        }
        // The empty view appears whenever no matches remain after the update. Tapping it reloads
        // page 1 through ViewClick.
        if(list_event.size() == 0){
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
