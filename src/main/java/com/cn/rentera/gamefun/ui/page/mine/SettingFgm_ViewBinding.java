/*
 * Binds the SettingFgm layout to the fragment. The constructor looks up five views and stores them
 * in the fragment's fields. It then attaches a debounced click listener to nine views, and all
 * nine forward to the fragment's single ViewClick method, which has to tell them apart by view id.
 * The binding keeps its own references to those nine clickable views so that unbind can detach
 * their listeners later. The constructor runs on the UI thread against an inflated layout, and
 * unbind works once: it clears both the fragment's fields and the listeners.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class SettingFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is what makes a second unbind fail.
   */
  private SettingFgm target;

  /**
   * Kept only so unbind can remove the listeners; text_logout is the one view among these that is
   * also exposed as a fragment field.
   */
  private View textLogoutView;
  private View linearPhoneView;
  private View linearClearView;
  private View linearThirdPartyView;
  private View linearUpdatePhonePasswordView;
  private View linearCommonProblemView;
  private View linearFeedbackView;
  private View linearAboutAppView;
  private View linearAgreeView;

  @UiThread
  public SettingFgm_ViewBinding(final SettingFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has the wrong type, and the quoted
    // text names the field in the message, so a layout change fails here rather than later as a
    // null field.
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.linear_user_setting = Utils.findRequiredViewAsType(source, R.id.linear_user_setting, "field 'linear_user_setting'", LinearLayout.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_cache = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'text_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_logout, "field 'text_logout' and method 'ViewClick'");
    target.text_logout = Utils.castView(view, R.id.text_logout, "field 'text_logout'", TextView.class);
    textLogoutView = view;
    // Debounced, so rapid repeated taps don't run ViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The remaining eight rows are click targets only: they are not stored on the fragment, just
    // wired to ViewClick.
    view = Utils.findRequiredView(source, R.id.linear_phone, "method 'ViewClick'");
    linearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_clear, "method 'ViewClick'");
    linearClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_third_party, "method 'ViewClick'");
    linearThirdPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_update_phone_password, "method 'ViewClick'");
    linearUpdatePhonePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_common_problem, "method 'ViewClick'");
    linearCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_feedback, "method 'ViewClick'");
    linearFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_about_app, "method 'ViewClick'");
    linearAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_agree, "method 'ViewClick'");
    linearAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order. The target is detached first, then the fragment fields are
   * nulled, then every listener is removed, so the anonymous listeners, which capture the
   * fragment, no longer keep it reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingFgm target = this.target;
    // A second call finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.linear_user_setting = null;
    target.text_phone = null;
    target.text_cache = null;
    target.text_logout = null;

    textLogoutView.setOnClickListener(null);
    textLogoutView = null;
    linearPhoneView.setOnClickListener(null);
    linearPhoneView = null;
    linearClearView.setOnClickListener(null);
    linearClearView = null;
    linearThirdPartyView.setOnClickListener(null);
    linearThirdPartyView = null;
    linearUpdatePhonePasswordView.setOnClickListener(null);
    linearUpdatePhonePasswordView = null;
    linearCommonProblemView.setOnClickListener(null);
    linearCommonProblemView = null;
    linearFeedbackView.setOnClickListener(null);
    linearFeedbackView = null;
    linearAboutAppView.setOnClickListener(null);
    linearAboutAppView = null;
    linearAgreeView.setOnClickListener(null);
    linearAgreeView = null;
  }
}
