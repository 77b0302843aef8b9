/*
 * Looks up the fragment's views inside source, stores them in the target fragment's fields, and
 * puts a debouncing click listener on eight of them that forwards the clicked view to
 * target.ViewClick. Seven of those eight views also land in fragment fields; text_start does not.
 * Each clickable view is also kept in one of this binding's private fields so that unbind can
 * detach its listener later. The constructor runs on the UI thread once the layout exists. unbind
 * undoes the binding once, nulling the fragment's fields and removing every listener; a second
 * call throws.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class GameDetailsFgm_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private GameDetailsFgm target;

  /**
   * Each of these view fields holds one view that got a click listener. They are kept only so
   * unbind can clear that listener: written in the constructor, nulled in unbind.
   */
  private View view7f0900ca;

  private View view7f0901a2;

  private View view7f0900fe;

  private View view7f090166;

  private View view7f0901d2;

  private View view7f090193;

  private View view7f090194;

  private View view7f090172;

  @UiThread
  public GameDetailsFgm_ViewBinding(final GameDetailsFgm target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped first so the same reference can
    // be cast into the fragment field, remembered in a private field, and given a listener.
    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.roll = Utils.findRequiredViewAsType(source, R.id.roll, "field 'roll'", LinearLayout.class);
    // The description names both the field and the handler, so the error raised for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.text_desc, "field 'text_desc' and method 'ViewClick'");
    target.text_desc = Utils.castView(view, R.id.text_desc, "field 'text_desc'", TextView.class);
    view7f0900ca = view;
    // ButterKnife's debouncing listener calls doClick only when clicks are not being held back
    // after a recent one, so a quick double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler, so ViewClick has to tell the views apart by the
        // id of p0.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_comment, "field 'text_comment' and method 'ViewClick'");
    target.text_comment = Utils.castView(view, R.id.text_comment, "field 'text_comment'", TextView.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gift_package, "field 'text_gift_package' and method 'ViewClick'");
    target.text_gift_package = Utils.castView(view, R.id.text_gift_package, "field 'text_gift_package'", TextView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_reward, "field 'text_reward' and method 'ViewClick'");
    target.text_reward = Utils.castView(view, R.id.text_reward, "field 'text_reward'", TextView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // These views are only looked up and typed. They get no listener, so unbind has nothing to
    // detach for them.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_synopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'text_synopsis'", TextView.class);
    target.text_zan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'text_zan'", TextView.class);
    target.text_tread = Utils.findRequiredViewAsType(source, R.id.text_tread, "field 'text_tread'", TextView.class);
    target.text_comment_number = Utils.findRequiredViewAsType(source, R.id.text_comment_number, "field 'text_comment_number'", TextView.class);
    target.text_gift_package_number = Utils.findRequiredViewAsType(source, R.id.text_gift_package_number, "field 'text_gift_package_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_collect, "field 'image_collect' and method 'ViewClick'");
    target.image_collect = Utils.castView(view, R.id.image_collect, "field 'image_collect'", ImageView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zan, "field 'linear_zan' and method 'ViewClick'");
    target.linear_zan = Utils.castView(view, R.id.linear_zan, "field 'linear_zan'", LinearLayout.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cai, "field 'linear_cai' and method 'ViewClick'");
    target.linear_cai = Utils.castView(view, R.id.linear_cai, "field 'linear_cai'", LinearLayout.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_start has no field in the fragment, so it is only looked up untyped and kept here for
    // its listener.
    view = Utils.findRequiredView(source, R.id.text_start, "method 'ViewClick'");
    view7f090172 = view;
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
    // Copying to a local and clearing this.target first makes any second unbind hit the null check
    // and throw instead of touching the fragment again.
    GameDetailsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references to the views it was bound to.
    target.frame_tab_top = null;
    target.view_pager = null;
    target.roll = null;
    target.text_desc = null;
    target.text_comment = null;
    target.text_gift_package = null;
    target.text_reward = null;
    target.image = null;
    target.text_name = null;
    target.text_synopsis = null;
    target.text_zan = null;
    target.text_tread = null;
    target.text_comment_number = null;
    target.text_gift_package_number = null;
    target.image_collect = null;
    target.linear_zan = null;
    target.linear_cai = null;

    // Each listener is removed before its field is nulled. The anonymous listener captures target,
    // so a listener left on a view would keep the fragment reachable from it.
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
