/*
 * Wires the details fragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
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

public class CommonProblemDetailsFgm_ViewBinding implements Unbinder {
  private CommonProblemDetailsFgm target;

  @UiThread
  public CommonProblemDetailsFgm_ViewBinding(CommonProblemDetailsFgm target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing from the layout or the view is of another type.
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemDetailsFgm target = this.target;
    // unbind works once per binding. A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.text_title = null;
    target.web_view = null;
  }
}
