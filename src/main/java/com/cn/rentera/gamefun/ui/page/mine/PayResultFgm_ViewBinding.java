/*
 * Assigns PayResultFgm's eight view fields from the inflated layout and sends clicks on text_1 and
 * text_2 to its ViewClick; unbind reverses both. Every lookup is required, so a missing id or a
 * view of another type throws during construction. The two clickable views are held in extra
 * fields so unbind can remove their listeners after nulling the fragment's fields.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class PayResultFgm_ViewBinding implements Unbinder {
  private PayResultFgm target;

  /**
   * Holds text_1's view so unbind can detach its listener.
   */
  private View view2131231182;

  /**
   * Holds text_2's view so unbind can detach its listener.
   */
  private View view2131231183;

  @UiThread
  public PayResultFgm_ViewBinding(final PayResultFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.image_title_back = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    target.text_bar_title = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
    target.linear_top_parent = Utils.findRequiredViewAsType(source, R.id.linear_top_parent, "field 'linear_top_parent'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    View view;
    // The same View is used for the fragment field, the click listener and the handle unbind
    // needs.
    view = Utils.findRequiredView(source, R.id.text_1, "field 'text_1' and method 'ViewClick'");
    target.text_1 = Utils.castView(view, R.id.text_1, "field 'text_1'", TextView.class);
    view2131231182 = view;
    // Debounced, so a quick double tap on text_1 cannot send ToMainGame and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_2, "field 'text_2' and method 'ViewClick'");
    target.text_2 = Utils.castView(view, R.id.text_2, "field 'text_2'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultFgm target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.image_title_back = null;
    target.text_bar_title = null;
    target.linear_top_parent = null;
    target.image = null;
    target.text_tip = null;
    target.text_1 = null;
    target.text_2 = null;

    // The listeners capture target, so leaving them attached would keep the fragment reachable
    // from these views after its fields were cleared.
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
  }
}
