/*
 * Connects MatchQuizFgm's annotated fields to views found in source by id and sends clicks on six
 * views to its ViewClick method. Each clickable view is kept in its own field so unbind can detach
 * its listener. unbind then nulls the fragment's bound fields and works only once; a second call
 * throws IllegalStateException.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.widget.recycler.FlyRecyclerView;

public class MatchQuizFgm_ViewBinding implements Unbinder {
  private MatchQuizFgm target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131230833;

  private View view2131231009;

  private View view2131231029;

  private View view2131230929;

  private View view2131230931;

  private View view2131230899;

  @UiThread
  public MatchQuizFgm_ViewBinding(final MatchQuizFgm target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found or the view has
    // another type.
    target.layout_tab_top = Utils.findRequiredViewAsType(source, R.id.layout_tab_top, "field 'layout_tab_top'", LinearLayout.class);
    // This view is both a bound field and a click target, so it is looked up once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.edit_top_search, "field 'edit_top_search' and method 'ViewClick'");
    target.edit_top_search = Utils.castView(view, R.id.edit_top_search, "field 'edit_top_search'", EditText.class);
    view2131230833 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, then
    // forwards the view to ViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Kept as a plain View with no cast; ViewClick uses it as the anchor for both popups.
    target.view_top_line = Utils.findRequiredView(source, R.id.view_top_line, "field 'view_top_line'");
    target.recycler_view_game = Utils.findRequiredViewAsType(source, R.id.recycler_view_game, "field 'recycler_view_game'", RecyclerView.class);
    target.recycler_view_event = Utils.findRequiredViewAsType(source, R.id.recycler_view_event, "field 'recycler_view_event'", FlyRecyclerView.class);
    target.linear_content = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linear_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_null, "field 'linear_null' and method 'ViewClick'");
    target.linear_null = Utils.castView(view, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // This view and the next three have no field in the fragment, so they are held only here for
    // their listeners.
    view = Utils.findRequiredView(source, R.id.linear_top_search, "method 'ViewClick'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_status, "method 'ViewClick'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_time, "method 'ViewClick'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_all, "method 'ViewClick'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchQuizFgm target = this.target;
    // Guards against a second unbind, since this.target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this class set. llThisDayNull and text_date are assigned by the fragment
    // itself, so they are left untouched.
    target.layout_tab_top = null;
    target.edit_top_search = null;
    target.view_top_line = null;
    target.recycler_view_game = null;
    target.recycler_view_event = null;
    target.linear_content = null;
    target.linear_null = null;

    // Removing each listener drops its reference back to the fragment before the view field is
    // cleared.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
  }
}
