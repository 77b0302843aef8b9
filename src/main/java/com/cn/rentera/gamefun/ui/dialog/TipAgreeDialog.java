/*
 * Shows the user agreement as HTML in the shared d_tip layout and cannot be cancelled, so the user
 * has to press one of its two buttons. Agreeing sets isSuccess, then both buttons go through
 * click, which calls ViewClick.onViewClick and then dismisses. The dismiss hook also calls
 * ViewClick.dismiss, where the listener can read isSuccess.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * The agreement that must be accepted on start: btn1 agrees (isSuccess), btn2 refuses.
 */
public class TipAgreeDialog extends BaseDialog {

    /** 协议内容（HTML） */
    public String text;
    /**
     * Stays false unless the agree button was pressed, so a refusal and a dismiss without any
     * button press read the same.
     */
    public boolean isSuccess = false;

    @Override
    protected int layoutId() {
        return R.layout.d_tip;
    }

    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected void InitView() {
        TextView text_title = view.findViewById(R.id.text_title);
        TextView text_content = view.findViewById(R.id.text_content);
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        text_title.setText("用户协议");
        // A null text is replaced by an empty string before it is parsed as HTML.
        text_content.setText(Html.fromHtml(text == null ? "" : text));
        btn1.setText("同意");
        btn2.setText("不同意");
        btn1.setOnClickListener(v -> {
            // Set before click so that onViewClick and the dismiss callback can already tell an
            // agreement from a refusal.
            isSuccess = true;
            click(v);
        });
        btn2.setOnClickListener(this::click);
    }

    /**
     * The listener is told before dismiss() is called.
     */
    private void click(View v) {
        if (viewClick != null) {
            viewClick.onViewClick(v);
        }
        dismiss();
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
