/*
 * Connects MyPackageFgm's three view fields to views in the inflated layout, and clears them again
 * in unbind. The constructor looks each view up by id with Utils.findRequiredViewAsType, which
 * throws if the view is missing or of another type. unbind nulls the fields and may run only once.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class MyPackageFgm_ViewBinding implements Unbinder {
  private MyPackageFgm target;

  @UiThread
  public MyPackageFgm_ViewBinding(MyPackageFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageFgm target = this.target;
    // The target field doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.recycler_view = null;
    target.linear_null = null;
  }
}
