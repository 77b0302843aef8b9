/*
 * Asks a question in the d_tip layout, with button labels that can be changed and a title that
 * text_type 1 hides. The left button only dismisses. The right button dismisses and then calls
 * ViewClick.onViewClick. InitView reads text, the labels and text_type once, so set them before
 * the view is built.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * A question with two buttons; only the right (confirm) button reaches ViewClick.
 */
public class TipDialog extends BaseDialog {

    /** 0 shows the "提示" title above the text, 1 the question alone */
    public int text_type = 0;
    /**
     * Holds the String passed to setText and stays null until it is called.
     */
    private CharSequence text;
    private String left = "取消";
    private String right = "确定";

    public void setText(String text) {
        this.text = text;
    }

    public void setLeftRight(String left, String right) {
        this.left = left;
        this.right = right;
    }

    @Override
    protected int layoutId() {
        return R.layout.d_tip;
    }

    @Override
    protected void InitView() {
        // Any text_type other than 1, including the default 0, keeps the title visible.
        view.findViewById(R.id.text_title).setVisibility(text_type == 1 ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.text_content)).setText(text);
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        btn1.setText(left);
        btn2.setText(right);
        btn1.setOnClickListener(v -> dismiss());
        btn2.setOnClickListener(v -> {
            // This dialog is dismissed before the listener is told, which is the reverse of the
            // order used in TipAgreeDialog and TipOkDialog.
            dismiss();
            if (viewClick != null) {
                viewClick.onViewClick(v);
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View v);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
}
