/*
 * Binds MineFgm to its layout for ButterKnife. The constructor looks up each view in the inflated
 * layout, assigns the fifteen annotated fields on the fragment, and attaches fourteen click
 * listeners that all call MineFgm.ViewClick. It keeps its own reference to every clicked view so
 * that unbind can remove the listeners, and unbind nulls every field the constructor set. Calling
 * unbind a second time throws.
 */
package com.cn.rentera.gamefun.ui.page.main;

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
import com.cn.ql.frame.widget.CircleImageView;

public class MineFgm_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MineFgm target;

  /**
   * Each of these private fields holds a view that got a listener, so unbind can detach it without
   * looking the view up again.
   */
  private View linearMemberInfoView;

  private View linearAccountView;

  private View textGoldView;

  private View textRedemptionCodeView;

  private View textDoubleCardView;

  private View linearMyMemberView;

  private View textRechargeDiamondView;

  private View linearMyInvitationView;

  private View linearMyQuizView;

  private View linearPackageView;

  private View linearMallConsumptionView;

  private View linearNotificationView;

  private View mineTictetView;

  private View mineGoldView;

  /**
   * Takes the fragment's root view; findRequiredView and findRequiredViewAsType throw if an id is
   * absent or the view has the wrong type, so the layout must contain every id used here.
   */
  @UiThread
  public MineFgm_ViewBinding(final MineFgm target, View view) {
    this.target = target;

    View view1;
    // Plain field bindings come first; these views get no listener.
    target.frame_tab_top = Utils.findRequiredViewAsType(view, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.linear_is_login = Utils.findRequiredViewAsType(view, R.id.linear_is_login, "field 'linear_is_login'", LinearLayout.class);
    target.linear_no_login = Utils.findRequiredViewAsType(view, R.id.linear_no_login, "field 'linear_no_login'", LinearLayout.class);
    target.linear_wallet = Utils.findRequiredViewAsType(view, R.id.linear_wallet, "field 'linear_wallet'", LinearLayout.class);
    target.image_head = Utils.findRequiredViewAsType(view, R.id.image_head, "field 'image_head'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(view, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    target.text_vip1 = Utils.findRequiredViewAsType(view, R.id.text_vip1, "field 'text_vip1'", TextView.class);
    target.text_vip2 = Utils.findRequiredViewAsType(view, R.id.text_vip2, "field 'text_vip2'", TextView.class);
    target.text_diamond_number = Utils.findRequiredViewAsType(view, R.id.text_diamond_number, "field 'text_diamond_number'", TextView.class);
    target.text_silver_number = Utils.findRequiredViewAsType(view, R.id.text_silver_number, "field 'text_silver_number'", TextView.class);
    target.text_gold_number = Utils.findRequiredViewAsType(view, R.id.text_gold_number, "field 'text_gold_number'", TextView.class);
    target.text_double_card_number = Utils.findRequiredViewAsType(view, R.id.text_double_card_number, "field 'text_double_card_number'", TextView.class);
    target.text_notice_number = Utils.findRequiredViewAsType(view, R.id.text_notice_number, "field 'text_notice_number'", TextView.class);
    // linear_member_info is both a field and a click target, so it is found once, cast into the
    // field and then given a listener.
    view1 = Utils.findRequiredView(view, R.id.linear_member_info, "field 'linear_member_info' and method 'ViewClick'");
    target.linear_member_info = Utils.castView(view1, R.id.linear_member_info, "field 'linear_member_info'", LinearLayout.class);
    linearMemberInfoView = view1;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks; each accepted
    // click is passed to ViewClick with the tapped view, whose id picks the branch.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The views from here on are only click targets, so they are not assigned to fragment fields
    // and the message names only the method.
    view1 = Utils.findRequiredView(view, R.id.linear_account, "method 'ViewClick'");
    linearAccountView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.text_gold, "method 'ViewClick'");
    textGoldView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.text_redemption_code, "method 'ViewClick'");
    textRedemptionCodeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.text_double_card, "method 'ViewClick'");
    textDoubleCardView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.linear_my_member, "method 'ViewClick'");
    linearMyMemberView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.text_recharge_diamond, "method 'ViewClick'");
    textRechargeDiamondView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.linear_my_invitation, "method 'ViewClick'");
    linearMyInvitationView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.linear_my_quiz, "method 'ViewClick'");
    linearMyQuizView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.linear_package, "method 'ViewClick'");
    linearPackageView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.linear_mall_consumption, "method 'ViewClick'");
    linearMallConsumptionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.linear_notification, "method 'ViewClick'");
    linearNotificationView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.mine_tictet, "method 'ViewClick'");
    mineTictetView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Last listener; this set of ids must match the @OnClick list on ViewClick, or a tap reaches
    // no handler.
    view1 = Utils.findRequiredView(view, R.id.mine_gold, "method 'ViewClick'");
    mineGoldView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFgm target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Drops the fragment's view references so it holds no views after unbinding.
    target.frame_tab_top = null;
    target.linear_is_login = null;
    target.linear_no_login = null;
    target.linear_wallet = null;
    target.image_head = null;
    target.text_name = null;
    target.text_mobile = null;
    target.text_vip1 = null;
    target.text_vip2 = null;
    target.text_diamond_number = null;
    target.text_silver_number = null;
    target.text_gold_number = null;
    target.text_double_card_number = null;
    target.text_notice_number = null;
    target.linear_member_info = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    linearMemberInfoView.setOnClickListener(null);
    linearMemberInfoView = null;
    linearAccountView.setOnClickListener(null);
    linearAccountView = null;
    textGoldView.setOnClickListener(null);
    textGoldView = null;
    textRedemptionCodeView.setOnClickListener(null);
    textRedemptionCodeView = null;
    textDoubleCardView.setOnClickListener(null);
    textDoubleCardView = null;
    linearMyMemberView.setOnClickListener(null);
    linearMyMemberView = null;
    textRechargeDiamondView.setOnClickListener(null);
    textRechargeDiamondView = null;
    linearMyInvitationView.setOnClickListener(null);
    linearMyInvitationView = null;
    linearMyQuizView.setOnClickListener(null);
    linearMyQuizView = null;
    linearPackageView.setOnClickListener(null);
    linearPackageView = null;
    linearMallConsumptionView.setOnClickListener(null);
    linearMallConsumptionView = null;
    linearNotificationView.setOnClickListener(null);
    linearNotificationView = null;
    mineTictetView.setOnClickListener(null);
    mineTictetView = null;
    mineGoldView.setOnClickListener(null);
    mineGoldView = null;
  }
}
