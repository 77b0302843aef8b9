/*
 * ButterKnife Unbinder for RechargeFgm. The constructor fills the fragment's eight view fields
 * from the inflated layout and hooks debouncing click listeners on button_submit and
 * text_user_agreement to ViewClick. button_submit is both a field and a click target, so it is
 * found once, cast with castView and kept for unbind. unbind clears the fields and listeners once;
 * a second call throws.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class RechargeFgm_ViewBinding implements Unbinder {
  private RechargeFgm target;

  /**
   * Click-target views held only so unbind can detach their listeners; text_user_agreement has no
   * field of its own in the fragment.
   */
  private View view2131230778;

  private View view2131231301;

  @UiThread
  public RechargeFgm_ViewBinding(final RechargeFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout and field
    // mismatch shows up as soon as the view is bound.
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.text_diamond = Utils.findRequiredViewAsType(source, R.id.text_diamond, "field 'text_diamond'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.radio_alipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radio_alipay'", RadioButton.class);
    target.radio_wechat = Utils.findRequiredViewAsType(source, R.id.radio_wechat, "field 'radio_wechat'", RadioButton.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view2131230778 = view;
    // The debouncing listener drops a click that comes right after another, which keeps a fast
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_user_agreement, "method 'ViewClick'");
    view2131231301 = view;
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
    RechargeFgm target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.text_diamond = null;
    target.recycler_view = null;
    target.radio_group = null;
    target.radio_alipay = null;
    target.radio_wechat = null;
    target.button_submit = null;
    target.check_agreement = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
  }
}
