/*
 * Reads a gold amount and checks it against the minimum coin2 and the balance mineCoin2, then
 * reports the accepted amount. coin1 appears only in the message.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.ToastTool;
import com.cn.ql.frame.utils.StringUtils;

/**
 * Gold (coin2) to tickets (coin1) at coin2:coin1; the amount is checked against the balance.
 */
public class GoldExchangeDialog extends BaseDialog {

    public long coin2;
    public long coin1;
    /** 用户金币余额 */
    public long mineCoin2;

    @Override
    protected int layoutId() {
        return R.layout.d_input;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_title)).setText("金币兑换门票");
        ((TextView) view.findViewById(R.id.text_content)).setText(coin2 + "金币可兑换" + coin1 + "张门票\n您的金币：" + mineCoin2);
        EditText edit_content = view.findViewById(R.id.edit_content);
        edit_content.setHint("请输入兑换的金币数量");
        // Sets a number-only keyboard, so no sign or decimal point can be typed.
        edit_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        view.findViewById(R.id.btn1).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn2).setOnClickListener(v -> {
            String s = edit_content.getText().toString().trim();
            long number;
            // Blank, non-numeric or overlong input fails to parse and becomes -1. That is below
            // any positive coin2, so it shows the minimum message.
            try {
                number = Long.parseLong(s);
            } catch (NumberFormatException e) {
                number = -1;
            }
            // With coin2 of 100 and mineCoin2 of 250: entering "50" asks for at least 100, "300"
            // reports too little gold, and "150" closes the dialog and passes 150.
            if (StringUtils.isEmpty(s) || number < coin2) {
                ToastTool.showToast(mContext, "请输入至少" + coin2 + "金币");
                return;
            }
            if (number > mineCoin2) {
                ToastTool.showToast(mContext, "您的金币不足");
                return;
            }
            dismiss();
            // The amount passed is the gold entered, not the tickets it buys.
            if (viewClick != null) {
                viewClick.onViewClick(v, number);
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View v, long number);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
}
