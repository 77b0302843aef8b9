/*
 * Wires AddCommentFgm's annotated fields to the views in its layout and routes submit-button
 * clicks to ViewClick. The constructor fills every field and attaches the listener; unbind clears
 * them so the fragment no longer refers to the views.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class AddCommentFgm_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as used up.
     */
    private AddCommentFgm target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View buttonSubmitView;

    @UiThread
    public AddCommentFgm_ViewBinding(final AddCommentFgm target, View source) {
        this.target = target;

        target.frame_tab_top = Utils.findRequiredViewAsType(source, R.id.frame_tab_top, "field 'frame_tab_top'", FrameLayout.class);
        target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
        // One lookup serves both the button field and the click method, as the description string
        // shows.
        View buttonSubmitView = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
        target.button_submit = Utils.castView(buttonSubmitView, R.id.button_submit, "field 'button_submit'", Button.class);
        this.buttonSubmitView = buttonSubmitView;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap yields one ViewClick and one request.
        buttonSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
        target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCommentFgm target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame_tab_top = null;
        target.edit_text = null;
        target.button_submit = null;
        target.text_size = null;
        target.text_tip = null;

        // Detaching the listener drops the inner class's reference to the fragment.
        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
    }
}
