/*
 * Connects a RegisterFgm to its layout. The constructor fetches each required view, fills the
 * fragment's typed fields and sends clicks from five views to the fragment's ViewClick, which
 * switches on view id. unbind undoes this once, clearing the fragment's fields and the listeners
 * held in this object's own View fields.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class RegisterFgm_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to reject a second call.
   */
  private RegisterFgm target;

  /**
   * Each of these holds a clickable view only so unbind can remove its listener.
   * image_delete_account and text_agreement have no fragment field, so these are the only
   * references to them.
   */
  private View imagePasswordShowView;

  private View textGetCodeView;

  private View buttonSubmitView;

  private View imageDeleteAccountView;

  private View textAgreementView;

  /**
   * A missing id or a view of the wrong class makes the lookup throw IllegalStateException, naming
   * the field or method from the quoted string, so a layout that drops any of these ids fails at
   * bind time.
   */
  @UiThread
  public RegisterFgm_ViewBinding(final RegisterFgm target, View source) {
    this.target = target;

    View view;
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_password_show, "field 'image_password_show' and method 'ViewClick'");
    target.image_password_show = Utils.castView(view, R.id.image_password_show, "field 'image_password_show'", ImageView.class);
    imagePasswordShowView = view;
    // The debounced listener filters rapid repeat taps on get-code and submit. It calls the
    // captured target, so only unbind's removal stops it from reaching the fragment.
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
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Bound as a field only, with no listener; register reads its checked state directly.
    target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.image_delete_account, "method 'ViewClick'");
    imageDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'ViewClick'");
    textAgreementView = view;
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
    RegisterFgm target = this.target;
    // Nulling target right after the check makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, so the fragment keeps no views after unbind.
    target.edit_account = null;
    target.edit_code = null;
    target.edit_password = null;
    target.image_password_show = null;
    target.text_get_code = null;
    target.button_submit = null;
    target.check_agreement = null;

    // Detaching each listener drops the listener's hold on the fragment before the view field
    // itself is nulled.
    imagePasswordShowView.setOnClickListener(null);
    imagePasswordShowView = null;
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    imageDeleteAccountView.setOnClickListener(null);
    imageDeleteAccountView = null;
    textAgreementView.setOnClickListener(null);
    textAgreementView = null;
  }
}
