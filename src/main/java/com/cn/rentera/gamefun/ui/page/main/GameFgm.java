/*
 * Shows the games page: a collapsing top bar over a two-tab pager with a recommended child page
 * and an all-games child page, plus a horizontal row of the user's favourite games. A letter index
 * is shown only when the bar is fully collapsed and the all-games tab is current; its taps go to
 * that child. The favourites come from a paged request whose reply comes back through
 * onNetSuccess. refresh and load are forwarded to the current child, tracked in index by the pager
 * listener. Events reload the favourites or replace the index letters.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;
import com.cn.rentera.gamefun.bean.Game;
import com.cn.rentera.gamefun.bean.base.BaseBean;
import com.cn.rentera.gamefun.bean.base.DataListBean;
import com.cn.rentera.gamefun.bean.base.DataListDataBean;
import com.cn.rentera.gamefun.tool.event.EventType;
import com.cn.rentera.gamefun.ui.adapter.MainGameCollectAdapter;
import com.cn.rentera.gamefun.ui.controller.PageEnum;
import com.cn.rentera.gamefun.ui.controller.StartTool;
import com.cn.rentera.gamefun.ui.page.game.AllGameFgm;
import com.cn.rentera.gamefun.ui.page.game.RecommendGameFgm;
import com.cn.rentera.gamefun.url.api.UrlId;
import com.cn.rentera.gamefun.utils.Constants;
import com.cn.rentera.gamefun.widget.index.IndexBar;
import com.cn.rentera.gamefun.widget.index.IndexLayout;
import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 游戏
 */
public class GameFgm extends BaseControllerFragment {

    @BindView(R.id.layout_tab_top)
    LinearLayout layout_tab_top;

    //布局
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;

    //顶部折叠栏
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    //展开顶部
    @BindView(R.id.image_down)
    ImageView image_down;

    //字母索引
    @BindView(R.id.index_layout)
    IndexLayout index_layout;

    //标题
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    //子页
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    //搜索
    @BindView(R.id.edit_top_search)
    EditText edit_top_search;

    //编辑
    @BindView(R.id.text_collect_edit)
    TextView text_collect_edit;

    //我的收藏空
    @BindView(R.id.linear_collect_null)
    LinearLayout linear_collect_null;

    //收藏列表
    @BindView(R.id.recycler_view_collect)
    RecyclerView recycler_view_collect;

    //适配器
    private MainGameCollectAdapter adapter_collect;

    //集合
    private List<Game> list_collect = new ArrayList<>();


    @Override
    public void InitView() {
        setTopLayout(layout_tab_top);
        // Not focusable, so a tap goes to ViewClick and opens the search page instead of editing
        // here.
        edit_top_search.setFocusable(false);

        initTab();
        initRecyclerCollect();

        // Starts with Constants.letters; an UpdataLetter event replaces them.
        initIndex(Arrays.asList(Constants.letters));
        initCoordinator();

        InitRefreshLayout();
    }

    /**
     * 布局
     */
    private void initCoordinator() {
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully open and minus the scroll range when fully
                // closed. With a range of 300, an offset of -300 shows the expand arrow, and the
                // index too on page 1; an offset of -120 hides both.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    image_down.setVisibility(View.VISIBLE);
                    if (view_pager.getCurrentItem() == 1) {
                        index_layout.setVisibility(View.VISIBLE);
                    } else {
                        index_layout.setVisibility(View.GONE);
                    }
                } else {
                    image_down.setVisibility(View.GONE);
                    index_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 角标
     *
     * @param letter
     */
    private void initIndex(List<String> letter) {
        index_layout.getIndexBar().setIndexsList(letter);

        // Index taps go to the all-games child so it can jump to that letter; they are ignored
        // until the child exists.
        index_layout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(int index, String tag) {
                if (child_two != null) {
                    child_two.setLetterIndex(index);
                }
            }
        });
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.image_leaderboard, R.id.image_down, R.id.edit_top_search, R.id.image_friend, R.id.text_collect_edit,
            R.id.linear_top_search})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_top_search:
            case R.id.edit_top_search: //跳转到搜索
                StartTool.INSTANCE.start(act, PageEnum.SearchGame);
                break;

            case R.id.image_leaderboard://跳转到排行榜
                StartTool.INSTANCE.start(act, PageEnum.Leaderboard);
                break;

            case R.id.image_friend://跳转到游戏好友
                // Without a login the user is sent to log in and the friends page is not opened;
                // collect editing below follows the same rule.
                if (!isLogin()) {
                    logoutToLogin();
                    return;
                }
                StartTool.INSTANCE.start(act, PageEnum.GameFriend);
                break;

            case R.id.text_collect_edit://跳转到编辑我的收藏页
                if (!isLogin()) {
                    logoutToLogin();
                    return;
                }
                StartTool.INSTANCE.start(act, PageEnum.MineCollectEdit);
                break;

            case R.id.image_down://展开顶部
                app_bar_layout.setExpanded(true, true);
                break;

            default:
                break;
        }
    }

    private RecommendGameFgm child_one;
    private AllGameFgm child_two;
    /**
     * Current pager position, 0 for recommended and 1 for all games; it starts at 0 like the pager
     * and is read by refresh and load.
     */
    private int index;

    /**
     * 标签页
     */
    private void initTab() {
        addTabTitle();

        // The pager's fragments live in this page's own child manager and are kept in child_one
        // and child_two (restored ones too), so refresh() and the letter index reach the same
        // instances the pager shows.
        view_pager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no titles, so
        // addTabTitle runs again below to restore the titled tabs; tab position still drives the
        // pager.
        tab_layout.setupWithViewPager(view_pager);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;

                // Load-more is turned off on the all-games page and back on for the other page,
                // matching load(), which forwards only on page 0.
                getRefresh_layout().setEnableLoadMore(true);
                if(position == 1){
                    getRefresh_layout().setEnableLoadMore(false);
                }

                // The index appears only on page 1 while image_down is visible, which happens only
                // when the bar is fully collapsed, as set in onOffsetChanged.
                if (position == 1 && image_down.getVisibility() == View.VISIBLE) {
                    index_layout.setVisibility(View.VISIBLE);
                } else {
                    index_layout.setVisibility(View.GONE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addTabTitle();
    }

    private void addTabTitle() {
        tab_layout.removeAllTabs();
        tab_layout.addTab(tab_layout.newTab().setTag(0).setText("推荐"));
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("全部"));
    }

    /**
     * 列表
     */
    private void initRecyclerCollect() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        // Favourites scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_collect.setLayoutManager(manager);

        if (adapter_collect == null) {
            adapter_collect = new MainGameCollectAdapter(list_collect);
        }
        recycler_view_collect.setAdapter(adapter_collect);

        adapter_collect.setItemViewOnClickListener(new ItemViewOnClickListener<Game>() {
            @Override
            public void onClick(@NotNull View view, Game data, int index) {
                if (data == null) return;

                // Only taps on the item layout open game details, passing the game id under "id".
                if (view.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.id);
                    StartTool.INSTANCE.start(act, PageEnum.GameDetails, bundle);
                }
            }
        });
    }

    /**
     * Page of favourites last requested; showDataList uses it to decide between clearing and
     * appending.
     */
    private int pageNumber = 1;

    @Override
    protected void EventMessage(int event, Bundle bundle) {
        super.EventMessage(event, bundle);

        // UpdataCollect reloads favourites from page 1; UpdataLetter reads the "letter" list from
        // the bundle and reapplies the index with it.
        if (event == EventType.UpdataCollect.get()) {
            pageNumber = 1;
            pageCollect();
        } else if (event == EventType.UpdataLetter.get()) {
            //更新索引
            ArrayList<String> letter = bundle.getStringArrayList("letter");
            System.out.println("hello");
            initIndex(letter);
        }

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void refresh(@Nullable SmartRefreshLayout layout) {
        super.refresh(layout);

        // Favourites reload from page 1, and only the child that is showing is refreshed; the
        // other keeps its data.
        pageNumber = 1;

        pageCollect();

        if (index == 0) {
            if (child_one != null) {
                child_one.refresh(layout);
            }
        } else if (index == 1) {
            if (child_two != null) {
                child_two.refresh(layout);
            }
        }
    }

    @Override
    public void load(@Nullable SmartRefreshLayout layout) {
        super.load(layout);

        // Only the recommended page loads more; the all-games page has load-more turned off.
        if (index == 0) {
            if (child_one != null) {
                child_one.load(layout);
            }
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        // Only favourites are requested here; the child pages load their own data.
        pageCollect();

    }

    /**
     * 获取我的收藏
     * 108
     */
    private void pageCollect() {
        getHttpTool().getGame().pageCollect(pageNumber);
    }


    @Override
    public void onNetSuccess(int urlId, @NotNull JsonElement jsonElement, @NotNull String json, @NotNull BaseBean baseBean, boolean success) {
        super.onNetSuccess(urlId, jsonElement, json, baseBean, success);

        switch (urlId) {
            case UrlId.pageCollect://获取收藏列表
                if (success) {
                    showDataList(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    /**
     * 显示列表
     *
     * @param result
     */
    private void showDataList(String result) {
        // Same paging as the goods grid: page 1 clears, a null or empty page steps pageNumber
        // back, and 0 is put back to 1.
        if (pageNumber == 1) list_collect.clear();

        DataListBean<Game> bean = getBean(result, DataListBean.class, Game.class);
        if (bean != null) {
            DataListDataBean<Game> data = bean.data;
            if (data != null) {
                List<Game> list = data.list;
                if (list == null) {
                    pageNumber--;
                } else {
                    if (list.size() == 0) {
                        pageNumber--;
                    } else {
                        list_collect.addAll(list);
                    }
                }
            }
        }

        if (pageNumber == 0) pageNumber = 1;
        adapter_collect.notifyDataSetChanged();

        // With no favourites, the empty layout is shown and the edit button hidden; one or more
        // favourites reverses both.
        if (list_collect.size() == 0) {
            linear_collect_null.setVisibility(View.VISIBLE);
            text_collect_edit.setVisibility(View.GONE);
        } else {
            linear_collect_null.setVisibility(View.GONE);
            text_collect_edit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two fixed pages; getItem runs only when the child manager has no fragment for that position
     * yet.
     */
    class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Stays null only for positions other than 0 and 1, which getCount of 2 keeps out.
            BaseControllerFragment fragment = null;

            // Each page that getItem creates gets an empty Bundle as its arguments.
            Bundle bundle = new Bundle();

            switch (i) {
                case 0:
                    if (child_one == null) {
                        child_one = new RecommendGameFgm();
                    }
                    fragment = child_one;

                    break;

                case 1:
                    if (child_two == null) {
                        child_two = new AllGameFgm();
                    }
                    fragment = child_two;

                    break;
            }

            fragment.setArguments(bundle);

            return fragment;
        }

        // A page restored by the manager is handed back without getItem, so it is kept here.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            // Position 0 is cast to RecommendGameFgm and any other to AllGameFgm, which holds
            // because there are only two pages.
            if (position == 0) {
                child_one = (RecommendGameFgm) fragment;
            } else {
                child_two = (AllGameFgm) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
