/*
 * Connects a MainFgm to its layout: it looks up the five tab views by id and stores two of them in
 * the fragment's fields. A tap on any of the five calls the fragment's ViewClick with the tapped
 * view. Five private fields keep the tab views so that unbind can detach the listeners. unbind
 * clears everything and may run only once.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class MainFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private MainFgm target;

  private View view2131296837;

  private View view2131296840;

  private View view2131296838;

  private View view2131296839;

  private View view2131296836;

  @UiThread
  public MainFgm_ViewBinding(final MainFgm target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with an exception naming linear_game if the layout lacks this id or the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_game, "field 'linear_game' and method 'ViewClick'");
    target.linear_game = Utils.castView(view, R.id.linear_game, "field 'linear_game'", LinearLayout.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_match_quiz, "field 'linear_match_quiz' and method 'ViewClick'");
    target.linear_match_quiz = Utils.castView(view, R.id.linear_match_quiz, "field 'linear_match_quiz'", LinearLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The gift package, commodity and mine tabs have no field in the fragment, so only the
    // listener reference is kept here.
    view = Utils.findRequiredView(source, R.id.linear_gift_package, "method 'ViewClick'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_commodity, "method 'ViewClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine, "method 'ViewClick'");
    view2131296836 = view;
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
    MainFgm target = this.target;
    // The check and the nulling come before any clearing, so a repeated call throws and changes
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_game = null;
    target.linear_match_quiz = null;

    // Listeners are removed because each one refers to the fragment; dropping the view references
    // alone would leave them attached.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}
