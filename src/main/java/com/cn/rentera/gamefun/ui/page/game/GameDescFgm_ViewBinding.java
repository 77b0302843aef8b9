/*
 * Binds the screenshot RecyclerView and the two WebViews of GameDescFgm from the inflated view
 * when it is constructed, and clears them again on unbind. findRequiredViewAsType fails at once if
 * an id is missing from the layout or the view has another type. unbind drops its target first, so
 * a second call throws IllegalStateException.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class GameDescFgm_ViewBinding implements Unbinder {
  private GameDescFgm target;

  @UiThread
  public GameDescFgm_ViewBinding(GameDescFgm target, View source) {
    this.target = target;

    target.recycler_view_screenshot = Utils.findRequiredViewAsType(source, R.id.recycler_view_screenshot, "field 'recycler_view_screenshot'", RecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.web_view_info = Utils.findRequiredViewAsType(source, R.id.web_view_info, "field 'web_view_info'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDescFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_screenshot = null;
    target.web_view = null;
    target.web_view_info = null;
  }
}
