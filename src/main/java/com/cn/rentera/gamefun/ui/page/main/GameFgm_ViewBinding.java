/*
 * Connects a GameFgm instance to its layout: the constructor looks up eleven views by id and
 * assigns them to the fragment's fields. It also attaches click listeners to six views, and every
 * one of them forwards the tapped view to the fragment's ViewClick. Six private fields keep the
 * clickable views so that unbind can detach their listeners later. The constructor runs once after
 * the layout is inflated. unbind may run only once, and afterwards the fragment's view fields are
 * null.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.widget.index.IndexLayout;

public class GameFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private GameFgm target;

  /**
   * Holds the search box only so unbind can remove its click listener; each of the five View
   * fields below plays the same role for a different clickable view.
   */
  private View view2131297080;

  private View view2131296977;

  private View view2131297006;

  private View view2131296962;

  private View view2131296991;

  private View view2131297190;

  @UiThread
  public GameFgm_ViewBinding(final GameFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException carrying the quoted description if
    // the id is absent or the view has another type, so a wrong layout fails at bind time rather
    // than later through a null field.
    target.layout_tab_top = Utils.findRequiredViewAsType(source, R.id.layout_tab_top, "field 'layout_tab_top'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.edit_top_search, "field 'edit_top_search' and method 'ViewClick'");
    target.edit_top_search = Utils.castView(view, R.id.edit_top_search, "field 'edit_top_search'", EditText.class);
    view2131297080 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, posted after the
    // first click, has run, so fast repeated taps reach ViewClick once; the fragment tells the
    // sources apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_down, "field 'image_down' and method 'ViewClick'");
    target.image_down = Utils.castView(view, R.id.image_down, "field 'image_down'", ImageView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.index_layout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'index_layout'", IndexLayout.class);
    target.recycler_view_collect = Utils.findRequiredViewAsType(source, R.id.recycler_view_collect, "field 'recycler_view_collect'", RecyclerView.class);
    target.coordinator_layout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.linear_collect_null = Utils.findRequiredViewAsType(source, R.id.linear_collect_null, "field 'linear_collect_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_collect_edit, "field 'text_collect_edit' and method 'ViewClick'");
    target.text_collect_edit = Utils.castView(view, R.id.text_collect_edit, "field 'text_collect_edit'", TextView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // These last three views are click targets only, with no fragment field, so only their
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.linear_top_search, "method 'ViewClick'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_friend, "method 'ViewClick'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_leaderboard, "method 'ViewClick'");
    view2131297190 = view;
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
    // The target is read into a local and the field nulled before any clearing, so a second call
    // finds null and throws instead of touching the fragment again.
    GameFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields read as null, so it must not use them.
    target.layout_tab_top = null;
    target.edit_top_search = null;
    target.image_down = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.index_layout = null;
    target.recycler_view_collect = null;
    target.coordinator_layout = null;
    target.app_bar_layout = null;
    target.linear_collect_null = null;
    target.text_collect_edit = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment through the captured target.
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
  }
}
