/*
 * Leaderboard page with a title bar and a two-tab pager, whose pages are LikeLeaderboardFgm and
 * PopularityLeaderboardFgm. The pager and tabs are linked in initTab, and the nested MyAdapter
 * builds and caches one child fragment per position.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.base.BaseControllerFragment;

//排行榜
public class LeaderboardFgm extends BaseControllerFragment {

    @BindView(R.id.frame_tab_top)
    FrameLayout frame_tab_top;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Override
    public void InitView() {
        setTopLayout(frame_tab_top);
        setTitle("排行榜", "", true);
        initTab();
    }

    private void initTab() {
        addTabTitle();
        view_pager.setAdapter(new MyAdapter(getChildFragmentManager()));
        tab_layout.setupWithViewPager(view_pager);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, and MyAdapter
        // supplies none, so the titled tabs are added again afterwards.
        addTabTitle();
    }

    private void addTabTitle() {
        tab_layout.removeAllTabs();
        // Tags 0 and 1 match the pager positions that getItem serves.
        tab_layout.addTab(tab_layout.newTab().setTag(0).setText("点赞榜"));
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("人气榜"));
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_leaderboard;
    }

    class MyAdapter extends FragmentPagerAdapter {

        /**
         * Child fragments are cached per position, so repeated getItem calls for a position return
         * the same instance.
         */
        private LikeLeaderboardFgm child_one;

        private PopularityLeaderboardFgm child_two;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Each child gets an empty Bundle as its arguments.
            Bundle bundle = new Bundle();
            BaseControllerFragment fragment = null;
            switch (position) {
                case 0:
                    if (child_one == null)
                        child_one = new LikeLeaderboardFgm();
                    fragment = child_one;
                    break;
                case 1:
                    if (child_two == null)
                        child_two = new PopularityLeaderboardFgm();
                    fragment = child_two;
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the positions handled in getItem's switch.
            return 2;
        }
    }
}
