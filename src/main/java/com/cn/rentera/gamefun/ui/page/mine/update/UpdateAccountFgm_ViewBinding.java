/*
 * Connects UpdateAccountFgm to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's fields, and sends clicks on five views to ViewClick. unbind
 * reverses this, nulling the fields and removing the listeners. The clickable views are kept here
 * so unbind can detach them later.
 */
package com.cn.rentera.gamefun.ui.page.mine.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class UpdateAccountFgm_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set to null once unbind runs, which marks the binding as
   * cleared.
   */
  private UpdateAccountFgm target;

  /**
   * These five clickable views are held only so unbind can remove their listeners.
   */
  private View view2131230919;

  private View view2131230920;

  private View view2131231234;

  private View view2131230778;

  private View view2131230904;

  @UiThread
  public UpdateAccountFgm_ViewBinding(final UpdateAccountFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.text_now_tip = Utils.findRequiredViewAsType(source, R.id.text_now_tip, "field 'text_now_tip'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.linear_now_account = Utils.findRequiredViewAsType(source, R.id.linear_now_account, "field 'linear_now_account'", LinearLayout.class);
    target.linear_account = Utils.findRequiredViewAsType(source, R.id.linear_account, "field 'linear_account'", LinearLayout.class);
    target.linear_code = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linear_code'", LinearLayout.class);
    target.linear_password = Utils.findRequiredViewAsType(source, R.id.linear_password, "field 'linear_password'", LinearLayout.class);
    target.linear_password_once = Utils.findRequiredViewAsType(source, R.id.linear_password_once, "field 'linear_password_once'", LinearLayout.class);
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_once = Utils.findRequiredViewAsType(source, R.id.edit_password_once, "field 'edit_password_once'", EditText.class);
    // The description names both the field and the click method, for use in the exception message.
    view = Utils.findRequiredView(source, R.id.image_password_show, "field 'image_password_show' and method 'ViewClick'");
    target.image_password_show = Utils.castView(view, R.id.image_password_show, "field 'image_password_show'", ImageView.class);
    view2131230919 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, then forwards
    // to ViewClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_password_show_once, "field 'image_password_show_once' and method 'ViewClick'");
    target.image_password_show_once = Utils.castView(view, R.id.image_password_show_once, "field 'image_password_show_once'", ImageView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    view2131231234 = view;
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
    // The clear icon gets no field in the fragment; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.image_delete_account, "method 'ViewClick'");
    view2131230904 = view;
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
    UpdateAccountFgm target = this.target;
    // A second unbind throws here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after the binding ends.
    target.frame_tab_top = null;
    target.text_now_tip = null;
    target.text_content = null;
    target.linear_now_account = null;
    target.linear_account = null;
    target.linear_code = null;
    target.linear_password = null;
    target.linear_password_once = null;
    target.edit_account = null;
    target.edit_code = null;
    target.edit_password = null;
    target.edit_password_once = null;
    target.image_password_show = null;
    target.image_password_show_once = null;
    target.text_get_code = null;
    target.button_submit = null;

    // Removing each listener breaks the link from the view back to the fragment.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
  }
}
