/*
 * Connects the close view in BigImageFgm's layout to its ViewClick handler and removes that
 * connection on unbind. The constructor is marked for the UI thread, and unbind can succeed only
 * once.
 */
package com.cn.rentera.gamefun.ui.page.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class BigImageFgm_ViewBinding implements Unbinder {
  private BigImageFgm target;

  private View view2131230932;

  @UiThread
  public BigImageFgm_ViewBinding(final BigImageFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no image_close view, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClick'");
    view2131230932 = view;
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
    // target is cleared on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
