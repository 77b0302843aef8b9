/*
 * Butter Knife view binding for BindPhoneFgm. The constructor finds each bound view in source,
 * assigns it to the fragment's fields, and attaches debouncing click listeners to the three
 * clickable views, all of which call ViewClick. Those clickable views are also kept in fields so
 * that unbind can detach their listeners. unbind then nulls the fragment's view fields and drops
 * the target.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class BindPhoneFgm_ViewBinding implements Unbinder {
  private BindPhoneFgm target;

  /**
   * These three fields are held only so unbind can remove their click listeners.
   */
  private View view2131231234;

  private View view2131230778;

  private View view2131230908;

  @UiThread
  public BindPhoneFgm_ViewBinding(final BindPhoneFgm target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing from the layout or the view
    // has the wrong type.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    // This view serves as both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    view2131231234 = view;
    // A debouncing listener ignores a click that arrives right after another, so a rapid double
    // tap triggers ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_nick_name = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'text_nick_name'", TextView.class);
    // The delete icon has no field, only a click listener, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.image_delete_phone, "method 'ViewClick'");
    view2131230908 = view;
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
    BindPhoneFgm target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_code = null;
    target.text_get_code = null;
    target.button_submit = null;
    target.image_head = null;
    target.text_nick_name = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
