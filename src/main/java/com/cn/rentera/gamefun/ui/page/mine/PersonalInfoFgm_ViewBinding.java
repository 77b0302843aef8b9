/*
 * ButterKnife Unbinder for PersonalInfoFgm. The constructor finds the three annotated views in the
 * inflated layout and writes them straight into the fragment's fields. It then attaches debouncing
 * click listeners to linear_head and linear_name, and both listeners call ViewClick. unbind
 * reverses all of this once.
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
import com.cn.ql.frame.widget.CircleImageView;

public class PersonalInfoFgm_ViewBinding implements Unbinder {
  private PersonalInfoFgm target;

  /**
   * Row views kept only so unbind can detach their click listeners.
   */
  private View view2131230994;

  private View view2131231005;

  @UiThread
  public PersonalInfoFgm_ViewBinding(final PersonalInfoFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in the message.
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_head, "method 'ViewClick'");
    view2131230994 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_name, "method 'ViewClick'");
    view2131231005 = view;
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
    PersonalInfoFgm target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.image_head = null;
    target.text_name = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
  }
}
