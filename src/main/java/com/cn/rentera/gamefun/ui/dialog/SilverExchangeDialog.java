/*
 * Shows the ticket balance and asks for a redemption code, which is passed on without checks.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * Asks for a redemption code; the balance of tickets is shown above it.
 */
public class SilverExchangeDialog extends BaseDialog {

    /** 门票余额 */
    public long number;

    @Override
    protected int layoutId() {
        return R.layout.d_input;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_title)).setText("兑换码");
        ((TextView) view.findViewById(R.id.text_content)).setText("您的门票：" + number);
        EditText edit_content = view.findViewById(R.id.edit_content);
        edit_content.setHint("请输入兑换码");
        view.findViewById(R.id.btn1).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn2).setOnClickListener(v -> {
            // No validation happens here. An empty field reaches the listener as "", so any check
            // on the code is up to the listener.
            dismiss();
            if (viewClick != null) {
                // The text is read inside the click, so the listener gets it as it stood at the
                // tap, trimmed of surrounding spaces.
                viewClick.onViewClick(v, edit_content.getText().toString().trim());
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View v, String code);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
}
