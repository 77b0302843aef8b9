/*
 * Connects LeaveMessageActivity's six view fields to the views with matching ids under source, and
 * routes clicks on text_send to its ViewClick method. unbind reverses all of this and may be
 * called only once.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.keyboard.widget.KPSwitchPanelLinearLayout;
import com.cn.rentera.keyboard.widget.KPSwitchRootLinearLayout;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  /**
   * Holds the text_send view so unbind can remove the click listener set on it.
   */
  private View view2131231283;

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.ivMail = Utils.findRequiredViewAsType(source, R.id.ivMail, "field 'ivMail'", ImageView.class);
    // findRequiredViewAsType throws when an id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time rather than later.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", KPSwitchRootLinearLayout.class);
    target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'mPanelRoot'", KPSwitchPanelLinearLayout.class);
    view2131231283 = Utils.findRequiredView(source, R.id.text_send, "method 'ViewClick'");
    // The clicked view is passed to ViewClick, which checks its id. The debouncing listener drops
    // a quick repeat click, so one tap sends once.
    view2131231283.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.recycler_view = null;
    target.edit_content = null;
    target.ivMail = null;
    target.rootView = null;
    target.mPanelRoot = null;

    // Removing the listener drops its captured reference to target, so the send view no longer
    // keeps the page reachable.
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
  }
}
