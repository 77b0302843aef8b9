/*
 * Asks how many double cards to use and checks the entry against doubleCardNum and
 * useDoubleCardMax. A valid count goes to onUseViewClick, while text_exchange instead closes the
 * dialog and reports onViewClick. The three public fields feed the message and the checks, so they
 * must be set before show.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.ToastTool;

/**
 * How many double cards to use on a paper: at most the cards owned and the contest's limit.
 */
public class DoubleCardDialog extends BaseDialog {

    public long doubleCardNum;
    public int useDoubleCardMax;
    public int bonus;

    @Override
    protected int layoutId() {
        return R.layout.d_input;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_title)).setText("使用加倍卡");
        ((TextView) view.findViewById(R.id.text_content)).setText("答题正确可获得" + bonus + "金币，每张加倍卡可使奖励翻倍\n"
                + "您有" + doubleCardNum + "张加倍卡，本场最多使用" + useDoubleCardMax + "张");
        EditText edit_content = view.findViewById(R.id.edit_content);
        edit_content.setHint("使用张数（可不填）");
        TextView text_exchange = view.findViewById(R.id.text_exchange);
        text_exchange.setVisibility(View.VISIBLE);
        text_exchange.setOnClickListener(v -> {
            dismiss();
            if (viewClick != null) {
                viewClick.onViewClick(v);
            }
        });
        view.findViewById(R.id.btn1).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn2).setOnClickListener(v -> {
            String s = edit_content.getText().toString().trim();
            // A blank entry means 0 cards, which passes both checks below.
            int count = s.isEmpty() ? 0 : Integer.parseInt(s);
            // Cards owned are checked before the contest limit. Owning 3 with a limit of 5,
            // entering 4 shows the shortage message. Owning 10 with a limit of 5, entering 6 shows
            // the limit message.
            if (count > doubleCardNum) {
                ToastTool.showToast(mContext, "您的加倍卡不足");
                return;
            }
            if (count > useDoubleCardMax) {
                ToastTool.showToast(mContext, "本场最多使用" + useDoubleCardMax + "张加倍卡");
                return;
            }
            // The dialog closes before reporting, so the listener runs after it is already gone.
            dismiss();
            if (viewClick != null) {
                viewClick.onUseViewClick(v, count);
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View v);

        void onUseViewClick(View v, int count);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
}
