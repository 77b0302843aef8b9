/*
 * Looks up the three views AnswerDetailsFgm needs in the inflated source view and stores them in
 * the fragment's fields. unbind clears them again. Butter Knife's findRequiredViewAsType throws if
 * an id is missing or the view has the wrong type, so the layout must contain all three.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class AnswerDetailsFgm_ViewBinding implements Unbinder {
  private AnswerDetailsFgm target;

  @UiThread
  public AnswerDetailsFgm_ViewBinding(AnswerDetailsFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_result = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'text_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailsFgm target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.recycler_view = null;
    target.text_result = null;
  }
}
