/*
 * Wires GameCommentFgm's recycler and empty view to its layout and routes clicks on the comment
 * button to ViewClick. The constructor must run before the fields are used; unbind undoes it once.
 */
package com.cn.rentera.gamefun.ui.page.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class GameCommentFgm_ViewBinding implements Unbinder {
    private GameCommentFgm target;

    private View buttonCommentView;

    @UiThread
    public GameCommentFgm_ViewBinding(final GameCommentFgm target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
        // The button has no field, only a click method, so the view is kept here just to detach
        // its listener later.
        View buttonCommentView = Utils.findRequiredView(source, R.id.button_comment, "method 'ViewClick'");
        this.buttonCommentView = buttonCommentView;
        // Debouncing drops further taps until the current click is handled, so one burst opens one
        // add page.
        buttonCommentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCommentFgm target = this.target;
        // Calling unbind a second time throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.linear_null = null;

        // Removing the listener drops the reference from the view to the fragment.
        buttonCommentView.setOnClickListener(null);
        buttonCommentView = null;
    }
}
