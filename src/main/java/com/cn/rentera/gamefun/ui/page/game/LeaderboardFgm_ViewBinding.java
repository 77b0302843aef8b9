/*
 * Looks up LeaderboardFgm's tab header frame, TabLayout and ViewPager by id and stores them in the
 * fragment's fields. Each lookup throws with the field's name if the view is missing or has
 * another type. unbind nulls all three fields and the target, so the fragment cannot reach the
 * views afterwards.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class LeaderboardFgm_ViewBinding implements Unbinder {
  private LeaderboardFgm target;

  @UiThread
  public LeaderboardFgm_ViewBinding(LeaderboardFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardFgm target = this.target;
    // A second call reaches this with target already null and fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.tab_layout = null;
    target.view_pager = null;
  }
}
