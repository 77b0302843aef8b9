/*
 * Binds PopularityLeaderboardFgm.recycler_view from the source view by id, throwing with the field
 * name if the view is missing or is not a RecyclerView. unbind nulls the field and forgets the
 * target, and a repeated unbind throws IllegalStateException.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class PopularityLeaderboardFgm_ViewBinding implements Unbinder {
  private PopularityLeaderboardFgm target;

  @UiThread
  public PopularityLeaderboardFgm_ViewBinding(PopularityLeaderboardFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityLeaderboardFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
