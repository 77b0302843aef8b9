/*
 * Connects BindEmailFgm's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and assigns the ten fields. It gives the five clickable
 * views a debouncing listener that forwards to target.ViewClick, and keeps its own references to
 * those five so unbind can clear them. unbind nulls the fragment's fields, removes the listeners,
 * and can run only once.
 */
package com.cn.rentera.gamefun.ui.page.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.rentera.gamefun.R;

public class BindEmailFgm_ViewBinding implements Unbinder {
    private BindEmailFgm target;

    /**
     * Held only so unbind can remove the click listeners; image_delete_email_view has no matching
     * field in the fragment.
     */
    private View image_password_show_view;
    private View image_password_show_once_view;
    private View text_get_code_view;
    private View button_submit_view;
    private View image_delete_email_view;

    @UiThread
    public BindEmailFgm_ViewBinding(final BindEmailFgm target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is missing or the view
        // has the wrong type.
        target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
        target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
        target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
        target.edit_password_once = Utils.findRequiredViewAsType(source, R.id.edit_password_once, "field 'edit_password_once'", EditText.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, then
        // given the listener; the description names both uses.
        view = Utils.findRequiredView(source, R.id.image_password_show, "field 'image_password_show' and method 'ViewClick'");
        target.image_password_show = Utils.castView(view, R.id.image_password_show, "field 'image_password_show'", ImageView.class);
        image_password_show_view = view;
        // DebouncingOnClickListener hands the click to doClick. Each of the five views forwards to
        // the same ViewClick switch, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_password_show_once, "field 'image_password_show_once' and method 'ViewClick'");
        target.image_password_show_once = Utils.castView(view, R.id.image_password_show_once, "field 'image_password_show_once'", ImageView.class);
        image_password_show_once_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
        target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
        text_get_code_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
        target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
        button_submit_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
        target.text_nick_name = Utils.findRequiredViewAsType(source, R.id.text_nick_name, "field 'text_nick_name'", TextView.class);
        // image_delete_email only carries a click, so it is found but never stored in the
        // fragment.
        view = Utils.findRequiredView(source, R.id.image_delete_email, "method 'ViewClick'");
        image_delete_email_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindEmailFgm target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree.
        target.edit_email = null;
        target.edit_code = null;
        target.edit_password = null;
        target.edit_password_once = null;
        target.image_password_show = null;
        target.image_password_show_once = null;
        target.text_get_code = null;
        target.button_submit = null;
        target.image_head = null;
        target.text_nick_name = null;

        // The listeners are removed so the views no longer hold the anonymous listeners, each of
        // which captures target.
        image_password_show_view.setOnClickListener(null);
        image_password_show_view = null;
        image_password_show_once_view.setOnClickListener(null);
        image_password_show_once_view = null;
        text_get_code_view.setOnClickListener(null);
        text_get_code_view = null;
        button_submit_view.setOnClickListener(null);
        button_submit_view = null;
        image_delete_email_view.setOnClickListener(null);
        image_delete_email_view = null;
    }
}
