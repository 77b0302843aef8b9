/*
 * Binds the address fragment's views to its fields. The constructor looks up the top frame and the
 * recycler view by id and fails if either is missing. It also forwards debounced taps on the
 * submit button to ViewClick. unbind must run after the constructor, and only once: it clears both
 * fields, removes the click listener and throws IllegalStateException on a second call.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class AddressFgm_ViewBinding implements Unbinder {
  private AddressFgm target;

  private View buttonSubmitView;

  @UiThread
  public AddressFgm_ViewBinding(final AddressFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    buttonSubmitView = view;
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
    AddressFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.frame_tab_top = null;
    target.recycler_view = null;

    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
