/*
 * Finds the four views MineAnswerFgm uses and stores them in its fields; no click handlers are
 * bound. A lookup throws when an id is missing or has another type. unbind sets the fields to null
 * and may run only once.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class MineAnswerFgm_ViewBinding implements Unbinder {
  private MineAnswerFgm target;

  @UiThread
  public MineAnswerFgm_ViewBinding(MineAnswerFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_correct = Utils.findRequiredViewAsType(source, R.id.text_correct, "field 'text_correct'", TextView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAnswerFgm target = this.target;
    // target being null means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.recycler_view = null;
    target.text_correct = null;
    target.linear_null = null;
  }
}
