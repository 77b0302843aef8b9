/*
 * Wires GameRewardFgm's three view fields to the views with matching ids under the source view.
 * unbind clears them again, so the fragment keeps no view references.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class GameRewardFgm_ViewBinding implements Unbinder {
  private GameRewardFgm target;

  @UiThread
  public GameRewardFgm_ViewBinding(GameRewardFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.text_coin0 = Utils.findRequiredViewAsType(source, R.id.text_coin0, "field 'text_coin0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRewardFgm target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.scrollView = null;
    target.text_coin0 = null;
  }
}
