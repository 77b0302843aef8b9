/*
 * Binds RulesFgm's web_view field to R.id.web_view and throws if that view is missing or is not a
 * WebView. unbind clears the field and throws when called a second time.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class RulesFgm_ViewBinding implements Unbinder {
  private RulesFgm target;

  @UiThread
  public RulesFgm_ViewBinding(RulesFgm target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
