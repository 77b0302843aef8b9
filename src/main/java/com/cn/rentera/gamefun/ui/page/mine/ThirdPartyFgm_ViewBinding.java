/*
 * Attaches ThirdPartyFgm's header frame and its two platform status labels, and routes taps on
 * both labels through a debounced listener to the fragment's ViewClick, which picks the platform
 * by view id. unbind clears the three fields and both listeners, and throws if called a second
 * time.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class ThirdPartyFgm_ViewBinding implements Unbinder {
  private ThirdPartyFgm target;

  /**
   * Held only so unbind can remove the listeners it set.
   */
  private View wxStateView;
  private View qqStateView;

  @UiThread
  public ThirdPartyFgm_ViewBinding(final ThirdPartyFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    // A missing or wrongly typed view throws here, naming this field and method in the message.
    view = Utils.findRequiredView(source, R.id.text_wx_state, "field 'text_wx_state' and method 'ViewClick'");
    target.text_wx_state = Utils.castView(view, R.id.text_wx_state, "field 'text_wx_state'", TextView.class);
    wxStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_qq_state, "field 'text_qq_state' and method 'ViewClick'");
    target.text_qq_state = Utils.castView(view, R.id.text_qq_state, "field 'text_qq_state'", TextView.class);
    qqStateView = view;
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
    ThirdPartyFgm target = this.target;
    // target is nulled before anything else, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.text_wx_state = null;
    target.text_qq_state = null;

    wxStateView.setOnClickListener(null);
    wxStateView = null;
    qqStateView.setOnClickListener(null);
    qqStateView = null;
  }
}
