/*
 * Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves.
 * Pager adapter over a fixed list of pages.
 */
package com.cn.ql.frame.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fgms;

    public BaseFragmentPageAdapter(FragmentManager fm, List<Fragment> fgms) {
        super(fm);
        this.fgms = fgms;
    }

    @Override
    public Fragment getItem(int position) {
        return fgms.get(position);
    }

    @Override
    public int getCount() {
        return fgms.size();
    }
}
