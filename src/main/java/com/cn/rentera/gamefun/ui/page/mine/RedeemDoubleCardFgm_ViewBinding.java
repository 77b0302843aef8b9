/*
 * Connects RedeemDoubleCardFgm's annotated fields to views in the given root and routes clicks on
 * the submit button and the redeemdc_tictet view to its ViewClick. Only those two clickable views
 * are kept in fields, because unbind must remove their listeners. The other views are just
 * assigned to the fragment and later nulled.
 */
package com.cn.rentera.gamefun.ui.page.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class RedeemDoubleCardFgm_ViewBinding implements Unbinder {
  private RedeemDoubleCardFgm target;

  private View view2131231289;

  private View view2131231096;

  @UiThread
  public RedeemDoubleCardFgm_ViewBinding(final RedeemDoubleCardFgm target, View source) {
    this.target = target;

    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    // view_line_include_top is typed as a plain View, so unlike the neighbouring fields it gets no
    // cast check.
    target.view_line_include_top = Utils.findRequiredView(source, R.id.view_line_include_top, "field 'view_line_include_top'");
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.text_silver = Utils.findRequiredViewAsType(source, R.id.text_silver, "field 'text_silver'", TextView.class);
    target.text_double_card_number = Utils.findRequiredViewAsType(source, R.id.text_double_card_number, "field 'text_double_card_number'", TextView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    // text_submit and redeemdc_tictet have no matching fields in the fragment, so they are looked
    // up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'ViewClick'");
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redeemdc_tictet, "method 'ViewClick'");
    view2131231096 = view;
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
    RedeemDoubleCardFgm target = this.target;
    // unbind is single use: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.view_line_include_top = null;
    target.web_view = null;
    target.text_silver = null;
    target.text_double_card_number = null;
    target.text_tip = null;
    target.edit_content = null;
    target.text_total = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment, since each one
    // captured target to forward clicks.
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
  }
}
