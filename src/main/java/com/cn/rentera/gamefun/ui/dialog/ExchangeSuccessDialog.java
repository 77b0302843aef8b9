/*
 * Shows a gift code with three buttons. text_copy and btn2 both go through click, so the listener
 * tells them apart by the view it receives.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * Shows a claimed gift code: text_copy copies it, btn2 starts the game, btn1 closes.
 */
public class ExchangeSuccessDialog extends BaseDialog {

    /** 兑换码 */
    public String content;

    @Override
    protected int layoutId() {
        return R.layout.d_exchange_success;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_content)).setText(content);
        // btn1 only closes the dialog and never reaches the listener.
        view.findViewById(R.id.btn1).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.text_copy).setOnClickListener(this::click);
        view.findViewById(R.id.btn2).setOnClickListener(this::click);
    }

    /**
     * Unlike the other dialogs with listeners, this one notifies the listener before dismiss,
     * while the dialog is still open.
     */
    private void click(View v) {
        if (viewClick != null) {
            viewClick.onViewClick(v);
        }
        dismiss();
    }

    public interface ViewClick {
        void onViewClick(View v);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
}
