/*
 * Wires a LoginFgm to its inflated layout. The constructor looks up each required view in the
 * source tree and stores typed references into the fragment's fields. It also routes clicks from
 * twelve views to the fragment's single ViewClick handler, which tells them apart by view id.
 * Those twelve views are also kept in this object's own fields so unbind can later detach their
 * listeners, including six that have no fragment field. The constructor needs the layout to exist
 * and runs on the UI thread; unbind may run only once, before the fragment lets go of its views.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class LoginFgm_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its being null afterwards is what makes a second
   * unbind fail.
   */
  private LoginFgm target;

  /**
   * This and the following View fields hold each clickable view only so unbind can remove its
   * listener. Six of them (delete phone, delete email, wx, qq, alipay, register) have no fragment
   * field, so these fields are the only handle on them.
   */
  private View imagePasswordShowView;

  private View buttonSubmitView;

  private View textChangeLoginView;

  private View textChangeLogin1View;

  private View textForgetPasswordView;

  private View textGetCodeView;

  private View imageDeletePhoneView;

  private View imageDeleteEmailView;

  private View imageWxView;

  private View imageQqView;

  private View imageAlipayView;

  private View textRegisterView;

  @UiThread
  public LoginFgm_ViewBinding(final LoginFgm target, View source) {
    this.target = target;

    View view;
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    // For a view that is both a field and a click target, the untyped view is fetched once, cast
    // into the fragment's field, then given the listener, so the same instance serves both roles.
    view = Utils.findRequiredView(source, R.id.image_password_show, "field 'image_password_show' and method 'ViewClick'");
    target.image_password_show = Utils.castView(view, R.id.image_password_show, "field 'image_password_show'", ImageView.class);
    imagePasswordShowView = view;
    // The debounced listener filters rapid repeat taps. It calls the captured target directly, not
    // this.target, so it keeps reaching the fragment after unbind unless removed, which is why
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_change_login, "field 'text_change_login' and method 'ViewClick'");
    target.text_change_login = Utils.castView(view, R.id.text_change_login, "field 'text_change_login'", TextView.class);
    textChangeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_change_login_1, "field 'text_change_login_1' and method 'ViewClick'");
    target.text_change_login_1 = Utils.castView(view, R.id.text_change_login_1, "field 'text_change_login_1'", TextView.class);
    textChangeLogin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Layout containers are bound as plain fields with no listener; they need nothing in unbind
    // beyond being nulled.
    target.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);
    target.linear_password = Utils.findRequiredViewAsType(source, R.id.linear_password, "field 'linear_password'", LinearLayout.class);
    target.linear_code = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linear_code'", LinearLayout.class);
    target.linear_email = Utils.findRequiredViewAsType(source, R.id.linear_email, "field 'linear_email'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_forget_password, "field 'text_forget_password' and method 'ViewClick'");
    target.text_forget_password = Utils.castView(view, R.id.text_forget_password, "field 'text_forget_password'", TextView.class);
    textForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    textGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Bound only for clicks: the fragment gets no reference to this view, and the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.image_delete_phone, "method 'ViewClick'");
    imageDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_email, "method 'ViewClick'");
    imageDeleteEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_wx, "method 'ViewClick'");
    imageWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qq, "method 'ViewClick'");
    imageQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_alipay, "method 'ViewClick'");
    imageAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register, "method 'ViewClick'");
    textRegisterView = view;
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
    // Copying to a local and nulling the field before any other work makes a repeated call hit the
    // IllegalStateException instead of touching the views twice.
    LoginFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment
    // instance lives on, and makes any later use of them fail with NullPointerException.
    target.edit_phone = null;
    target.edit_password = null;
    target.edit_code = null;
    target.edit_email = null;
    target.image_password_show = null;
    target.button_submit = null;
    target.text_change_login = null;
    target.text_change_login_1 = null;
    target.linear_phone = null;
    target.linear_password = null;
    target.linear_code = null;
    target.linear_email = null;
    target.text_forget_password = null;
    target.text_get_code = null;

    // Removing each listener breaks the view-to-listener-to-fragment reference before the view
    // field is dropped. The constructor set every one of these fields, so none is null here unless
    // construction threw.
    imagePasswordShowView.setOnClickListener(null);
    imagePasswordShowView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    textChangeLoginView.setOnClickListener(null);
    textChangeLoginView = null;
    textChangeLogin1View.setOnClickListener(null);
    textChangeLogin1View = null;
    textForgetPasswordView.setOnClickListener(null);
    textForgetPasswordView = null;
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    imageDeletePhoneView.setOnClickListener(null);
    imageDeletePhoneView = null;
    imageDeleteEmailView.setOnClickListener(null);
    imageDeleteEmailView = null;
    imageWxView.setOnClickListener(null);
    imageWxView = null;
    imageQqView.setOnClickListener(null);
    imageQqView = null;
    imageAlipayView.setOnClickListener(null);
    imageAlipayView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
  }
}
