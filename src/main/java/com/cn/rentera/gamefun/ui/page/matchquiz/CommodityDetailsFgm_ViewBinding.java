/*
 * Binds CommodityDetailsFgm's six view fields from the inflated source view. It also connects the
 * exchange button to the fragment's ViewClick through a debouncing listener. unbind nulls the
 * fields and detaches that listener, and calling it twice throws.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.banner.Banner;

public class CommodityDetailsFgm_ViewBinding implements Unbinder {
  private CommodityDetailsFgm target;

  private View button_exchange_view;

  @UiThread
  public CommodityDetailsFgm_ViewBinding(final CommodityDetailsFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_gold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'text_gold'", TextView.class);
    target.text_remaining = Utils.findRequiredViewAsType(source, R.id.text_remaining, "field 'text_remaining'", TextView.class);
    // The button has no field in the fragment. Its view is kept here only so unbind can remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.button_exchange, "method 'ViewClick'");
    button_exchange_view = view;
    // Butter Knife's DebouncingOnClickListener ignores rapid repeat taps, so one tap does not
    // start two exchanges.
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
    CommodityDetailsFgm target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.web_view = null;
    target.banner = null;
    target.text_title = null;
    target.text_gold = null;
    target.text_remaining = null;

    // Detaching the listener stops the button from calling ViewClick on the released fragment.
    button_exchange_view.setOnClickListener(null);
    button_exchange_view = null;
  }
}
