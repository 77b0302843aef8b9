/*
 * Butter Knife view binding for MyMemberFgm. The constructor looks up each required view in
 * source, stores the display views on the fragment, and attaches debounced listeners that route
 * clicks to ViewClick. Two of the clickable views, text_vip1_status and text_open_gold, are both
 * fragment fields and click targets. unbind nulls the fragment's fields, removes every listener
 * and makes the binding unusable, so a second call throws.
 */
package com.cn.rentera.gamefun.ui.page.mine;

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

public class MyMemberFgm_ViewBinding implements Unbinder {
    private MyMemberFgm target;

    /**
     * These five references exist only so unbind can remove their click listeners.
     */
    private View viewVip1Status;
    private View viewOpenGold;
    private View viewServiceAgreement1;
    private View viewServiceAgreement2;
    private View viewExchange;

    @UiThread
    public MyMemberFgm_ViewBinding(final MyMemberFgm target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, so a layout change without a matching field change fails at bind time.
        target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
        target.image_title_back = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
        target.text_bar_title = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.text_vip1_day = Utils.findRequiredViewAsType(source, R.id.text_vip1_day, "field 'text_vip1_day'", TextView.class);
        target.text_vip1_time = Utils.findRequiredViewAsType(source, R.id.text_vip1_time, "field 'text_vip1_time'", TextView.class);
        target.text_vip2_day = Utils.findRequiredViewAsType(source, R.id.text_vip2_day, "field 'text_vip2_day'", TextView.class);
        target.text_vip2_time = Utils.findRequiredViewAsType(source, R.id.text_vip2_time, "field 'text_vip2_time'", TextView.class);
        // The view is found once, then cast to TextView for the field. The same object also gets
        // the click listener, so changing its label in showMyInfo does not affect clicks.
        view = Utils.findRequiredView(source, R.id.text_vip1_status, "field 'text_vip1_status' and method 'ViewClick'");
        target.text_vip1_status = Utils.castView(view, R.id.text_vip1_status, "field 'text_vip1_status'", TextView.class);
        viewVip1Status = view;
        // The debouncing listener filters rapid repeat clicks before calling ViewClick with the
        // clicked view, and ViewClick then picks its case by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_open_gold, "field 'text_open_gold' and method 'ViewClick'");
        target.text_open_gold = Utils.castView(view, R.id.text_open_gold, "field 'text_open_gold'", TextView.class);
        viewOpenGold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        // The agreement rows and the exchange button are not stored on the fragment; only their
        // listeners are set.
        view = Utils.findRequiredView(source, R.id.linear_service_agreement_1, "method 'ViewClick'");
        viewServiceAgreement1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_service_agreement_2, "method 'ViewClick'");
        viewServiceAgreement2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_exchange, "method 'ViewClick'");
        viewExchange = view;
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
        // target is cleared before anything else, so a repeated unbind finds null and throws
        // IllegalStateException instead of clearing twice.
        MyMemberFgm temp = target;
        if (temp == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        temp.frame_tab_top = null;
        temp.image_title_back = null;
        temp.text_bar_title = null;
        temp.web_view = null;
        temp.text_vip1_day = null;
        temp.text_vip1_time = null;
        temp.text_vip2_day = null;
        temp.text_vip2_time = null;
        // The two views that are also click targets are cleared here with the other fields, and
        // their listeners are removed below.
        temp.text_vip1_status = null;
        temp.text_open_gold = null;

        // Clearing each listener removes the reference to this binding's callbacks, which call
        // into the fragment.
        viewVip1Status.setOnClickListener(null);
        viewVip1Status = null;
        viewOpenGold.setOnClickListener(null);
        viewOpenGold = null;
        viewServiceAgreement1.setOnClickListener(null);
        viewServiceAgreement1 = null;
        viewServiceAgreement2.setOnClickListener(null);
        viewServiceAgreement2 = null;
        viewExchange.setOnClickListener(null);
        viewExchange = null;
    }
}
