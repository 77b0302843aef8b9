/*
 * Binds the address form's views to AddAddressFgm and sends taps on the submit button and the area
 * row to its ViewClick method. The constructor finds each required view by id in the root view and
 * assigns the typed fields. It attaches debouncing click listeners to the two clickable views and
 * keeps references to them. unbind nulls the fields, removes both listeners and clears those
 * references. Calling unbind after the target is already cleared throws.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class AddAddressFgm_ViewBinding implements Unbinder {
  private AddAddressFgm target;

  /**
   * References kept only so unbind can detach the listeners. view1396 is the submit button and
   * view1394 is the area row.
   */
  private View view1396;

  private View view1394;

  @UiThread
  public AddAddressFgm_ViewBinding(final AddAddressFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    // The submit button is both a field and a click source, so it is found once, cast to Button,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view1396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_detailed = Utils.findRequiredViewAsType(source, R.id.edit_detailed, "field 'edit_detailed'", EditText.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // The area row only receives clicks and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.linear_area, "method 'ViewClick'");
    view1394 = view;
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
    AddAddressFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.button_submit = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_detailed = null;
    target.text_address = null;

    // Detaching the listeners releases the anonymous classes that reference the fragment.
    view1396.setOnClickListener(null);
    view1396 = null;
    view1394.setOnClickListener(null);
    view1394 = null;
  }
}
