/*
 * Fills GameFriendFgm's four view fields from source by id, each lookup requiring the view to
 * exist with the given type. unbind clears them once and throws if called again.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.widget.index.IndexLayout;

public class GameFriendFgm_ViewBinding implements Unbinder {
  private GameFriendFgm target;

  @UiThread
  public GameFriendFgm_ViewBinding(GameFriendFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.index_layout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'index_layout'", IndexLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFriendFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target serves as the bound flag. It is nulled before the fields, so a repeated unbind
    // fails at the check above instead of running twice.
    this.target = null;

    target.frame_tab_top = null;
    target.index_layout = null;
    target.recycler_view = null;
    target.linear_null = null;
  }
}
