/*
 * Connects RechargePayResultFgm's annotated fields to views found in the given root and routes
 * clicks on text_1 and text_2 to its ViewClick method. The constructor fills every field and keeps
 * the two clickable views, so that unbind can detach their listeners and clear the fragment's
 * references. unbind may be called only once.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class RechargePayResultFgm_ViewBinding implements Unbinder {
  private RechargePayResultFgm target;

  private View view2131231182;

  private View view2131231183;

  @UiThread
  public RechargePayResultFgm_ViewBinding(final RechargePayResultFgm target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the layout, so a layout missing any
    // of these views fails at bind time rather than later.
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_1, "field 'text_1' and method 'ViewClick'");
    target.text_1 = Utils.castView(view, R.id.text_1, "field 'text_1'", TextView.class);
    view2131231182 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_2, "field 'text_2' and method 'ViewClick'");
    target.text_2 = Utils.castView(view, R.id.text_2, "field 'text_2'", TextView.class);
    view2131231183 = view;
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
    RechargePayResultFgm target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.image = null;
    target.text_tip = null;
    target.text_1 = null;
    target.text_2 = null;

    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
  }
}
