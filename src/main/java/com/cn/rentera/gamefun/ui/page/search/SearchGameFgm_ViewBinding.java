/*
 * Wires SearchGameFgm to its layout. The constructor looks up seven views by id into the
 * fragment's fields and gives three buttons click listeners that all call ViewClick, which
 * branches on the view id. unbind undoes this by nulling the fields and detaching the listeners,
 * and it may run only once per binding.
 */
package com.cn.rentera.gamefun.ui.page.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchGameFgm_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; null afterwards marks the binding as spent.
     */
    private SearchGameFgm target;

    /**
     * Kept only so unbind can remove the listeners from these same views.
     */
    private View view7f0800d4;
    private View view7f0800bb;
    private View view7f0800b9;

    @UiThread
    public SearchGameFgm_ViewBinding(final SearchGameFgm target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error raised when the view is missing or has the wrong
        // type.
        target.layout_tab_top = Utils.findRequiredViewAsType(source, R.id.layout_tab_top, "field 'layout_tab_top'", LinearLayout.class);
        target.edit_top_search = Utils.findRequiredViewAsType(source, R.id.edit_top_search, "field 'edit_top_search'", EditText.class);
        target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
        target.linear_result = Utils.findRequiredViewAsType(source, R.id.linear_result, "field 'linear_result'", LinearLayout.class);
        target.linear_search_null = Utils.findRequiredViewAsType(source, R.id.linear_search_null, "field 'linear_search_null'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
        view7f0800d4 = view;
        // DebouncingOnClickListener ignores a click that follows too closely on another, so a
        // double tap does not run ViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_delete_history, "method 'ViewClick'");
        view7f0800bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_delete_edit, "method 'ViewClick'");
        view7f0800b9 = view;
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
        SearchGameFgm target = this.target;
        // A second unbind call fails here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_tab_top = null;
        target.edit_top_search = null;
        target.flow_layout = null;
        target.recycler_view = null;
        target.linear_history = null;
        target.linear_result = null;
        target.linear_search_null = null;

        // The listeners are removed so these views no longer hold references back to the fragment.
        view7f0800d4.setOnClickListener(null);
        view7f0800d4 = null;
        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
        view7f0800b9.setOnClickListener(null);
        view7f0800b9 = null;
    }
}
