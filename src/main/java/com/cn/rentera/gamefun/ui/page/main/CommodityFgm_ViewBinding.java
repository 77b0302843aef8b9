/*
 * Connects CommodityFgm's view fields and its ViewClick handler to the views of the fragment's
 * layout, using ButterKnife. The constructor looks up every field by id and sets a click listener
 * on four views, each forwarding to ViewClick. unbind reverses this and may run only once, because
 * it clears target.
 */
package com.cn.rentera.gamefun.ui.page.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.banner.Banner;

public class CommodityFgm_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null target means the bindings are already cleared.
     */
    private CommodityFgm target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View view2131231020;
    private View view2131230897;
    private View view2131231017;
    private View view2131230795;

    @UiThread
    public CommodityFgm_ViewBinding(final CommodityFgm target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the stated class; the
        // quoted text names the field or method in that error.
        target.linear_top_search = Utils.findRequiredViewAsType(source, R.id.linear_top_search, "field 'linear_top_search'", LinearLayout.class);
        target.linear_tab_top = Utils.findRequiredViewAsType(source, R.id.linear_tab_top, "field 'linear_tab_top'", LinearLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.text_silver = Utils.findRequiredViewAsType(source, R.id.text_silver, "field 'text_silver'", TextView.class);
        target.text_gold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'text_gold'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
        view2131231020 = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // ViewClick with the tapped view, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image, "method 'ViewClick'");
        view2131230897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_price, "method 'ViewClick'");
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_tictet, "method 'ViewClick'");
        view2131230795 = view;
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
        CommodityFgm target = this.target;
        // A second unbind throws, because target is set to null before anything else is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_top_search = null;
        target.linear_tab_top = null;
        target.tab_layout = null;
        target.recycler_view = null;
        target.text_silver = null;
        target.text_gold = null;
        target.banner = null;

        // Listeners are removed so these views no longer reach the fragment through their
        // anonymous listeners.
        view2131231020.setOnClickListener(null);
        view2131231020 = null;
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131230795.setOnClickListener(null);
        view2131230795 = null;
    }
}
