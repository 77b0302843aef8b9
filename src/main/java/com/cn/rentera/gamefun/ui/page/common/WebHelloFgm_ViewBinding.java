/*
 * Binds WebHelloFgm's web_view field to the WebView in its layout and clears that field on unbind.
 * Unbinding twice throws.
 */
package com.cn.rentera.gamefun.ui.page.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class WebHelloFgm_ViewBinding implements Unbinder {
  private WebHelloFgm target;

  @UiThread
  public WebHelloFgm_ViewBinding(WebHelloFgm target, View source) {
    this.target = target;

    // Fails with an exception naming web_view if the view is missing or is not a WebView.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHelloFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
