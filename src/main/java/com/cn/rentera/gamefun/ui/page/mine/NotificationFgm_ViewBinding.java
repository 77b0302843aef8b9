/*
 * Wires NotificationFgm's six view fields to the inflated layout, and routes clicks on the two
 * title-bar buttons to its ViewClick method. unbind undoes both. Each view is looked up by id, and
 * a missing view or one of the wrong type throws during construction. The two clickable views are
 * also kept in their own fields, so unbind can remove their listeners after clearing the
 * fragment's fields.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class NotificationFgm_ViewBinding implements Unbinder {
  private NotificationFgm target;

  /**
   * Kept only so unbind can detach the listener from text_title_right.
   */
  private View view2131231295;

  /**
   * Kept only so unbind can detach the listener from text_title_right_1.
   */
  private View view2131231296;

  @UiThread
  public NotificationFgm_ViewBinding(final NotificationFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.frame_title_right = Utils.findRequiredViewAsType(source, R.id.frame_title_right, "field 'frame_title_right'", FrameLayout.class);
    View view;
    // findRequiredView and castView are used instead of one call, because the same View is also
    // needed for the listener and the field below.
    view = Utils.findRequiredView(source, R.id.text_title_right, "field 'text_title_right' and method 'ViewClick'");
    target.text_title_right = Utils.castView(view, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    view2131231295 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the main
    // thread runs its re-enable post, so a quick double tap does not open two confirmation
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_title_right_1, "field 'text_title_right_1' and method 'ViewClick'");
    target.text_title_right_1 = Utils.castView(view, R.id.text_title_right_1, "field 'text_title_right_1'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFgm target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.frame_title_right = null;
    target.text_title_right = null;
    target.text_title_right_1 = null;
    target.recycler_view = null;
    target.linear_null = null;

    // The listeners capture target, so they are removed to stop the views from calling into a
    // fragment whose fields are now null.
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
  }
}
