/*
 * Connects SearchMatchQuizFgm to its layout. The constructor looks up each required view in source
 * and stores it, cast, in the fragment's fields. It routes clicks on the back, delete-history and
 * clear-input views to ViewClick through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching the three listeners, and it can run only once per binding.
 */
package com.cn.rentera.gamefun.ui.page.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchMatchQuizFgm_ViewBinding implements Unbinder {
  private SearchMatchQuizFgm target;

  /**
   * These three View fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131230932;

  private View view2131230907;

  private View view2131230905;

  @UiThread
  public SearchMatchQuizFgm_ViewBinding(final SearchMatchQuizFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the view is missing or of
    // another type, so the layout must contain every id used below.
    target.layout_tab_top = Utils.findRequiredViewAsType(source, R.id.layout_tab_top, "field 'layout_tab_top'", LinearLayout.class);
    target.edit_top_search = Utils.findRequiredViewAsType(source, R.id.edit_top_search, "field 'edit_top_search'", EditText.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.text_null_tip = Utils.findRequiredViewAsType(source, R.id.text_null_tip, "field 'text_null_tip'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
    target.linear_result = Utils.findRequiredViewAsType(source, R.id.linear_result, "field 'linear_result'", LinearLayout.class);
    target.linear_search_null = Utils.findRequiredViewAsType(source, R.id.linear_search_null, "field 'linear_search_null'", LinearLayout.class);
    // Each clickable view passes itself to ViewClick, which tells the three apart by id.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_history, "method 'ViewClick'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_edit, "method 'ViewClick'");
    view2131230905 = view;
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
    SearchMatchQuizFgm target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_tab_top = null;
    target.edit_top_search = null;
    target.flow_layout = null;
    target.text_null_tip = null;
    target.recycler_view = null;
    target.linear_history = null;
    target.linear_result = null;
    target.linear_search_null = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are already
    // null.
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
