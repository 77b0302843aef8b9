/*
 * Connects ResetPasswordFgm to its layout. The constructor finds each required view in the source
 * view, casts it to the declared type, stores it in the fragment's field and routes its clicks to
 * ViewClick. The five clickable views are also kept here so that unbind can detach their listeners
 * and clear the fragment's fields. unbind may run only once per binding.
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

public class ResetPasswordFgm_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private ResetPasswordFgm target;

  /**
   * Kept only so that unbind can remove the click listener. There is one such field per clickable
   * view, in binding order: password toggle, confirm toggle, submit, get-code and delete-account.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public ResetPasswordFgm_ViewBinding(final ResetPasswordFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch shows up at bind time rather than as a null field later.
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_once = Utils.findRequiredViewAsType(source, R.id.edit_password_once, "field 'edit_password_once'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_password_show, "field 'image_password_show' and method 'ViewClick'");
    target.image_password_show = Utils.castView(view, R.id.image_password_show, "field 'image_password_show'", ImageView.class);
    viewSource = view;
    // The debouncing listener filters out near-simultaneous repeat taps, so such a burst reaches
    // ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_password_show_once, "field 'image_password_show_once' and method 'ViewClick'");
    target.image_password_show_once = Utils.castView(view, R.id.image_password_show_once, "field 'image_password_show_once'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The delete icon has no field in the fragment and is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.image_delete_account, "method 'ViewClick'");
    viewSource4 = view;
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
    ResetPasswordFgm target = this.target;
    // A second unbind call finds target already null and throws, rather than failing later on the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to its views, so the fragment must not
    // touch them after unbind.
    target.edit_account = null;
    target.edit_code = null;
    target.edit_password = null;
    target.edit_password_once = null;
    target.image_password_show = null;
    target.image_password_show_once = null;
    target.button_submit = null;
    target.text_get_code = null;

    // Removing each listener breaks the reference chain from the view back to the fragment through
    // the anonymous listener.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
