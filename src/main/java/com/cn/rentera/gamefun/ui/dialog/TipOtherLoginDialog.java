/*
 * Shows text with a single button labelled btnText, and both fields must be set before the view is
 * built. That button calls ViewClick.onViewClick and then dismisses. The dismiss hook calls
 * ViewClick.dismiss, so the listener can react there to any way the dialog closes.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * Tells the user the session is gone; closing it in any way calls ViewClick.dismiss().
 */
public class TipOtherLoginDialog extends BaseDialog {

    public String text;
    public String btnText;

    @Override
    protected int layoutId() {
        return R.layout.d_tip;
    }

    @Override
    protected void InitView() {
        TextView text_content = view.findViewById(R.id.text_content);
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        text_content.setText(text);
        // The left button is hidden so the single labelled right button is the only one shown.
        btn1.setVisibility(View.GONE);
        btn2.setText(btnText);
        btn2.setOnClickListener(v -> {
            if (viewClick != null) {
                viewClick.onViewClick(v);
            }
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        if (viewClick != null) {
            viewClick.dismiss();
        }
    }

    public interface ViewClick {
        void onViewClick(View v);

        void dismiss();
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
}
