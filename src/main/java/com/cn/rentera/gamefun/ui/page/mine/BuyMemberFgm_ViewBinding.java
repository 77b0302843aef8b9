/*
 * Binds the buy-member fragment's views to its fields and forwards taps on the submit button and
 * the agreement text to ViewClick. The constructor looks up each view by id and fails at once if
 * one is missing or has the wrong type, so the layout must contain all of them. unbind releases
 * the fields and the listeners and may run only once; a second call throws IllegalStateException.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.widget.NoScrollRecyclerView;

public class BuyMemberFgm_ViewBinding implements Unbinder {
  private BuyMemberFgm target;

  private View buttonSubmitView;

  private View userAgreementView;

  @UiThread
  public BuyMemberFgm_ViewBinding(final BuyMemberFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.image_title_back = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    target.text_bar_title = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", NoScrollRecyclerView.class);
    // The submit button is both a field and a click target, so it is looked up once, cast for the
    // field and kept in buttonSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // two order requests in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.radio_alipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radio_alipay'", RadioButton.class);
    target.radio_wechat = Utils.findRequiredViewAsType(source, R.id.radio_wechat, "field 'radio_wechat'", RadioButton.class);
    target.radio_gold = Utils.findRequiredViewAsType(source, R.id.radio_gold, "field 'radio_gold'", RadioButton.class);
    target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
    // The agreement text has no field; it is kept in userAgreementView only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.text_user_agreement, "method 'ViewClick'");
    userAgreementView = view;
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
    BuyMemberFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeated unbind fail at the check above.
    this.target = null;

    target.frame_tab_top = null;
    target.image_title_back = null;
    target.text_bar_title = null;
    target.recycler_view = null;
    target.button_submit = null;
    target.radio_group = null;
    target.radio_alipay = null;
    target.radio_wechat = null;
    target.radio_gold = null;
    target.check_agreement = null;

    // The listeners are removed so that the views no longer reach the fragment through them.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
