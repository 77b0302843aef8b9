/*
 * Assigns the title bar container, version label and web view of the about page to AboutAppFgm's
 * fields, looking each up by id and type in the root view. unbind nulls those three fields. It
 * throws if called after the binding has already been cleared, because the stored target is nulled
 * first.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class AboutAppFgm_ViewBinding implements Unbinder {
  private AboutAppFgm target;

  @UiThread
  public AboutAppFgm_ViewBinding(AboutAppFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppFgm target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.text_version = null;
    target.web_view = null;
  }
}
