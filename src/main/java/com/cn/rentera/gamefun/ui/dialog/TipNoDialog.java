/*
 * Shows a text notice in the d_tip layout with both buttons hidden, so nothing in the dialog
 * closes it and the caller has to dismiss it. setText must come before the view is built.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * A notice without buttons; the caller closes it.
 */
public class TipNoDialog extends BaseDialog {

    private CharSequence text;

    public void setText(CharSequence text) {
        this.text = text;
    }

    @Override
    protected int layoutId() {
        return R.layout.d_tip;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_content)).setText(text);
        view.findViewById(R.id.btn1).setVisibility(View.GONE);
        view.findViewById(R.id.btn2).setVisibility(View.GONE);
    }
}
