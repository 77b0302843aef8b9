/*
 * Binds the nickname fragment's top frame, name field, submit button and counter to its fields,
 * and forwards debounced submit taps to ViewClick. The constructor fails at once if a view is
 * missing or has the wrong type. unbind clears every field and the listener, and throws
 * IllegalStateException if it is called a second time.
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

public class ChangeNameFgm_ViewBinding implements Unbinder {
  private ChangeNameFgm target;

  private View buttonSubmitView;

  @UiThread
  public ChangeNameFgm_ViewBinding(final ChangeNameFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    // The submit button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind throw.
    this.target = null;

    target.frame_tab_top = null;
    target.edit_name = null;
    target.button_submit = null;
    target.text_number = null;

    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
