/*
 * Looks up the views of an EventDetailsFgm layout, stores them in the fragment's fields, and sends
 * taps on five of them to the fragment's ViewClick method. unbind undoes both steps. The
 * constructor runs on the UI thread with the inflated root as source. Each lookup goes through
 * ButterKnife's Utils, which throws when a required id is missing or has another type; the quoted
 * string names the field in that error. Five private View fields keep the clickable views so that
 * unbind can remove their listeners. unbind may run only once.
 */
package com.cn.rentera.gamefun.ui.page.matchquiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class EventDetailsFgm_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private EventDetailsFgm target;

  /**
   * Kept only so that unbind can remove the click listeners. These fields include the two
   * clickable views that have no field in the fragment.
   */
  private View textEventInfoView;
  private View textViewPlayView;
  private View textSubmitView;
  private View textMineAnswerView;
  private View textRulesView;

  @UiThread
  public EventDetailsFgm_ViewBinding(final EventDetailsFgm target, View source) {
    this.target = target;

    // Reused holder for each clickable view. Each one is first fetched as a plain View so the
    // listener can go on it, then cast for the fragment's typed field.
    View view;
    target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
    target.image_game_bg = Utils.findRequiredViewAsType(source, R.id.image_game_bg, "field 'image_game_bg'", ImageView.class);
    target.recycler_view_power = Utils.findRequiredViewAsType(source, R.id.recycler_view_power, "field 'recycler_view_power'", RecyclerView.class);
    target.linear_tab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'linear_tab'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.recycler_view_answer = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer, "field 'recycler_view_answer'", RecyclerView.class);
    target.linear_answer_null = Utils.findRequiredViewAsType(source, R.id.linear_answer_null, "field 'linear_answer_null'", LinearLayout.class);
    // findRequiredView fetches the untyped view, and castView checks that it is a TextView before
    // storing it in the fragment.
    view = Utils.findRequiredView(source, R.id.text_event_info, "field 'text_event_info' and method 'ViewClick'");
    target.text_event_info = Utils.castView(view, R.id.text_event_info, "field 'text_event_info'", TextView.class);
    textEventInfoView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset posted by
    // the previous click has run, so a fast double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same ViewClick, so the fragment must tell the views apart by
        // id.
        target.ViewClick(p0);
      }
    });
    target.linear_submit = Utils.findRequiredViewAsType(source, R.id.linear_submit, "field 'linear_submit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_view_play, "field 'text_view_play' and method 'ViewClick'");
    target.text_view_play = Utils.castView(view, R.id.text_view_play, "field 'text_view_play'", TextView.class);
    textViewPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.frame_answer = Utils.findRequiredViewAsType(source, R.id.frame_answer, "field 'frame_answer'", FrameLayout.class);
    target.frame_power = Utils.findRequiredViewAsType(source, R.id.frame_power, "field 'frame_power'", FrameLayout.class);
    target.linear_operation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linear_operation'", LinearLayout.class);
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
    target.text_consume_coin = Utils.findRequiredViewAsType(source, R.id.text_consume_coin, "field 'text_consume_coin'", TextView.class);
    target.text_mine_silver = Utils.findRequiredViewAsType(source, R.id.text_mine_silver, "field 'text_mine_silver'", TextView.class);
    target.text_bonus = Utils.findRequiredViewAsType(source, R.id.text_bonus, "field 'text_bonus'", TextView.class);
    target.text_null_tip = Utils.findRequiredViewAsType(source, R.id.text_null_tip, "field 'text_null_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'ViewClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_mine_answer and text_rules only get a listener. The fragment has no field for them, and
    // only the View fields here keep a reference.
    view = Utils.findRequiredView(source, R.id.text_mine_answer, "method 'ViewClick'");
    textMineAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_rules, "method 'ViewClick'");
    textRulesView = view;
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
    EventDetailsFgm target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws instead of failing later on
    // null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not touch these fields; they are null until a new binding
    // is made.
    target.frame_tab_top = null;
    target.image_game_bg = null;
    target.recycler_view_power = null;
    target.linear_tab = null;
    target.tab_layout = null;
    target.recycler_view_answer = null;
    target.linear_answer_null = null;
    target.text_event_info = null;
    target.linear_submit = null;
    target.text_view_play = null;
    target.frame_answer = null;
    target.frame_power = null;
    target.linear_operation = null;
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
    target.text_consume_coin = null;
    target.text_mine_silver = null;
    target.text_bonus = null;
    target.text_null_tip = null;
    target.text_submit = null;

    // Each anonymous listener holds the fragment, so detaching the listeners drops the views'
    // references back to it.
    textEventInfoView.setOnClickListener(null);
    textEventInfoView = null;
    textViewPlayView.setOnClickListener(null);
    textViewPlayView = null;
    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
    textMineAnswerView.setOnClickListener(null);
    textMineAnswerView = null;
    textRulesView.setOnClickListener(null);
    textRulesView = null;
  }
}
