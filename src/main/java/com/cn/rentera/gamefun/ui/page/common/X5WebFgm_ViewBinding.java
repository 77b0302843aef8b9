/*
 * Binds X5WebFgm's web_view field to the X5WebView in its layout and clears that field on unbind.
 * Unbinding twice throws.
 */
package com.cn.rentera.gamefun.ui.page.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.x5web.utils.X5WebView;

public class X5WebFgm_ViewBinding implements Unbinder {
  private X5WebFgm target;

  @UiThread
  public X5WebFgm_ViewBinding(X5WebFgm target, View source) {
    this.target = target;

    // Throws with the field name in its message if the view is missing or is not an X5WebView.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
