/*
 * Binds GiftPackageDetailsFgm's views through ButterKnife. The constructor looks up each annotated
 * view in the source layout, assigns it to the fragment and wires the linear_exchange click to
 * ViewClick. unbind reverses this once: it clears the fields and the click listener so the
 * fragment no longer holds views, and a second call throws.
 */
package com.cn.rentera.gamefun.ui.page.giftpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class GiftPackageDetailsFgm_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GiftPackageDetailsFgm target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  private View view2131230987;

  @UiThread
  public GiftPackageDetailsFgm_ViewBinding(final GiftPackageDetailsFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the expected type; a missing or mismatched view
    // makes binding fail instead of leaving a null field.
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.web_view_use = Utils.findRequiredViewAsType(source, R.id.web_view_use, "field 'web_view_use'", WebView.class);
    target.image_game = Utils.findRequiredViewAsType(source, R.id.image_game, "field 'image_game'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
    target.text_game_desc = Utils.findRequiredViewAsType(source, R.id.text_game_desc, "field 'text_game_desc'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_synopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'text_synopsis'", TextView.class);
    target.text_physical = Utils.findRequiredViewAsType(source, R.id.text_physical, "field 'text_physical'", TextView.class);
    target.text_my_physical = Utils.findRequiredViewAsType(source, R.id.text_my_physical, "field 'text_my_physical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_exchange, "method 'ViewClick'");
    view2131230987 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // ViewClick twice.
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
    GiftPackageDetailsFgm target = this.target;
    // Unbinding twice is an error, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_tab_top = null;
    target.web_view = null;
    target.web_view_use = null;
    target.image_game = null;
    target.text_game_name = null;
    target.text_game_desc = null;
    target.text_name = null;
    target.text_synopsis = null;
    target.text_physical = null;
    target.text_my_physical = null;

    // Removes the listener so the view no longer reaches the fragment through the click callback.
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
