/*
 * Assigns the fragment's bound fields from views looked up by id in the root view, and routes
 * clicks on text_send to ViewClick; unbind clears both.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.keyboard.widget.KPSwitchFSPanelLinearLayout;

public class LeaveMessageFgm_ViewBinding implements Unbinder {
    private LeaveMessageFgm target;

    private View view2131231283;

    @UiThread
    public LeaveMessageFgm_ViewBinding(final LeaveMessageFgm target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the view id is missing or has another type, and the message
        // names the field.
        target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
        target.ivMail = Utils.findRequiredViewAsType(source, R.id.ivMail, "field 'ivMail'", ImageView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
        target.panel_root = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panel_root'", KPSwitchFSPanelLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_send, "method 'ViewClick'");
        // Kept so that unbind can detach the click listener.
        view2131231283 = view;
        // The debouncing listener drops further clicks until the re-enable it posts to the main
        // thread has run.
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
        LeaveMessageFgm target = this.target;
        // A second unbind throws. target is cleared first, so the bindings are released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame_tab_top = null;
        target.recycler_view = null;
        target.edit_content = null;
        target.ivMail = null;
        target.flContent = null;
        target.panel_root = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the fragment.
        view2131231283.setOnClickListener(null);
        view2131231283 = null;
    }
}
