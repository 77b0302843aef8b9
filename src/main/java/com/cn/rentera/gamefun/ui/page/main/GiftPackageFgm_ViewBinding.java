/*
 * Binds GiftPackageFgm's top tab frame and its RecyclerView from the source view by id. Each
 * lookup throws with the field's name if the view is missing or has the wrong type. unbind nulls
 * both fields and forgets the target, and a second unbind throws IllegalStateException.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class GiftPackageFgm_ViewBinding implements Unbinder {
  private GiftPackageFgm target;

  @UiThread
  public GiftPackageFgm_ViewBinding(GiftPackageFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackageFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.recycler_view = null;
  }
}
