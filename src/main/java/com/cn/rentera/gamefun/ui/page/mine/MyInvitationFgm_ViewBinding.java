/*
 * Butter Knife view binding for MyInvitationFgm. The constructor fills the fragment's four view
 * fields and routes clicks on text_1 and text_2 to ViewClick. unbind clears them all again.
 */
package com.cn.rentera.gamefun.ui.page.mine;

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

public class MyInvitationFgm_ViewBinding implements Unbinder {
    private MyInvitationFgm target;

    /**
     * Both click views are kept so unbind can remove their listeners.
     */
    private View viewText1;
    private View viewText2;

    @UiThread
    public MyInvitationFgm_ViewBinding(final MyInvitationFgm target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so layout and fields must match.
        target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.text_invite_number = Utils.findRequiredViewAsType(source, R.id.text_invite_number, "field 'text_invite_number'", TextView.class);
        target.text_coin_number = Utils.findRequiredViewAsType(source, R.id.text_coin_number, "field 'text_coin_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_1, "method 'ViewClick'");
        viewText1 = view;
        // The debouncing listener filters rapid repeat clicks before calling ViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_2, "method 'ViewClick'");
        viewText2 = view;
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
        // target is cleared first, so a second unbind call hits the null check and throws
        // IllegalStateException.
        MyInvitationFgm temp = target;
        if (temp == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        temp.frame_tab_top = null;
        temp.ivImage = null;
        temp.text_invite_number = null;
        temp.text_coin_number = null;

        viewText1.setOnClickListener(null);
        viewText1 = null;
        viewText2.setOnClickListener(null);
        viewText2 = null;
    }
}
