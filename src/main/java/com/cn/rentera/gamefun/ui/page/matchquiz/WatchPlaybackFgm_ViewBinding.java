/*
 * Binds the views of the WatchPlaybackFgm layout to the fragment's fields and routes taps on the
 * back and start images to its ViewClick method. The constructor looks up each view by id inside
 * the given root view and assigns it to the matching field. ButterKnife's findRequiredView throws
 * if an id is absent, so a layout missing any of these ids fails at bind time. unbind clears those
 * fields and detaches the two click listeners. It must follow the constructor and can run only
 * once per binding.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.dueeeke.videoplayer.player.VideoView;

public class WatchPlaybackFgm_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set to null in unbind, which is how a second unbind
   * call is detected.
   */
  private WatchPlaybackFgm target;

  /**
   * Kept only so unbind can remove the click listener from the back image. view1396 plays the same
   * role for the start image.
   */
  private View view13c3;

  private View view1396;

  @UiThread
  public WatchPlaybackFgm_ViewBinding(final WatchPlaybackFgm target, View source) {
    this.target = target;

    View view;
    // image_back is both a field and a click source, so the view is found once and then cast to
    // ImageView. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'ViewClick'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    view13c3 = view;
    // The debouncing listener ignores a repeat click that arrives too soon after the previous one.
    // Both images then forward to the same ViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.frame_conver = Utils.findRequiredViewAsType(source, R.id.frame_conver, "field 'frame_conver'", FrameLayout.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.image_cover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'image_cover'", ImageView.class);
    target.image_game = Utils.findRequiredViewAsType(source, R.id.image_game, "field 'image_game'", ImageView.class);
    target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", ImageView.class);
    target.image_second = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'image_second'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_event_name = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'text_event_name'", TextView.class);
    target.text_event_state = Utils.findRequiredViewAsType(source, R.id.text_event_state, "field 'text_event_state'", TextView.class);
    target.text_first_number = Utils.findRequiredViewAsType(source, R.id.text_first_number, "field 'text_first_number'", TextView.class);
    target.text_first_name = Utils.findRequiredViewAsType(source, R.id.text_first_name, "field 'text_first_name'", TextView.class);
    target.text_second_number = Utils.findRequiredViewAsType(source, R.id.text_second_number, "field 'text_second_number'", TextView.class);
    target.text_second_name = Utils.findRequiredViewAsType(source, R.id.text_second_name, "field 'text_second_name'", TextView.class);
    // image_start is only a click source and has no field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.image_start, "method 'ViewClick'");
    view1396 = view;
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
    WatchPlaybackFgm target = this.target;
    // The target is read and nulled before any field is cleared, so a repeated unbind throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.frame_conver = null;
    target.video_view = null;
    target.image_cover = null;
    target.image_game = null;
    target.image_first = null;
    target.image_second = null;
    target.text_game_name = null;
    target.text_time = null;
    target.text_event_name = null;
    target.text_event_state = null;
    target.text_first_number = null;
    target.text_first_name = null;
    target.text_second_number = null;
    target.text_second_name = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    view13c3.setOnClickListener(null);
    view13c3 = null;
    view1396.setOnClickListener(null);
    view1396 = null;
  }
}
