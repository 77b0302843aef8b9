/*
 * Looks up the four views UserAgreementFgm needs and assigns them to its fields, throwing if any
 * id is absent or has the wrong type; no click listeners are attached. unbind nulls those fields
 * so the fragment stops holding the views, and a second call throws because target is already
 * cleared.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class UserAgreementFgm_ViewBinding implements Unbinder {
  private UserAgreementFgm target;

  @UiThread
  public UserAgreementFgm_ViewBinding(UserAgreementFgm target, View source) {
    this.target = target;

    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.image_title_back = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    target.text_bar_title = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what makes a repeat call fail at the check above.
    this.target = null;

    target.frame_tab_top = null;
    target.image_title_back = null;
    target.text_bar_title = null;
    target.web_view = null;
  }
}
