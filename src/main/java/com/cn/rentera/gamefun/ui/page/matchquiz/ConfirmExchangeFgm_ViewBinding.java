/*
 * Binds ConfirmExchangeFgm's nine view fields from the inflated source view. It gives three views
 * (the address card, the select-address prompt and the submit button) debounced click listeners
 * that all call target.ViewClick, which tells them apart by view id. Each clickable view is also
 * kept in its own field here, so unbind can detach its listener after the fragment's fields are
 * nulled. Calling unbind a second time throws.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.widget.nice.NiceImageView;

public class ConfirmExchangeFgm_ViewBinding implements Unbinder {
  private ConfirmExchangeFgm target;

  /**
   * These three fields exist only so unbind can reach the clickable views. The fragment holds no
   * field for the submit button.
   */
  private View linear_address_view;

  private View text_select_address_view;

  private View text_submit_view;

  @UiThread
  public ConfirmExchangeFgm_ViewBinding(final ConfirmExchangeFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", NiceImageView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_gold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'text_gold'", TextView.class);
    target.text_need_gold = Utils.findRequiredViewAsType(source, R.id.text_need_gold, "field 'text_need_gold'", TextView.class);
    // One lookup serves both as a field and as a click source. The view is cast into the field and
    // also kept here for its listener.
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'linear_address' and method 'ViewClick'");
    target.linear_address = Utils.castView(view, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    linear_address_view = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap does not open
    // the address page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_address, "field 'text_select_address' and method 'ViewClick'");
    target.text_select_address = Utils.castView(view, R.id.text_select_address, "field 'text_select_address'", TextView.class);
    text_select_address_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_name_phone = Utils.findRequiredViewAsType(source, R.id.text_name_phone, "field 'text_name_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // The submit button is looked up only for its click. It is kept in text_submit_view and never
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'ViewClick'");
    text_submit_view = view;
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
    ConfirmExchangeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws instead of detaching listeners
    // twice.
    this.target = null;

    target.frame_tab_top = null;
    target.image = null;
    target.text_title = null;
    target.text_gold = null;
    target.text_need_gold = null;
    target.linear_address = null;
    target.text_select_address = null;
    target.text_name_phone = null;
    target.text_address = null;

    // Removing the listeners stops these views from routing clicks to the released fragment
    // through the captured target.
    linear_address_view.setOnClickListener(null);
    linear_address_view = null;
    text_select_address_view.setOnClickListener(null);
    text_select_address_view = null;
    text_submit_view.setOnClickListener(null);
    text_submit_view = null;
  }
}
