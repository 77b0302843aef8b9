/*
 * Confirms a gift-pack exchange, with physicalNum put into the message that InitView builds. The
 * cancel button dismisses. The confirm button only calls ViewClick.onViewClick and does not
 * dismiss, so the listener has to close the dialog.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * Asks before a gift pack is claimed for its stamina cost; confirm reaches ViewClick.
 */
public class TipExchangeDialog extends BaseDialog {

    /**
     * Read once in InitView. For example, 20 gives "兑换此礼包需要消耗20点体力值，确定兑换吗？".
     */
    public int physicalNum;

    @Override
    protected int layoutId() {
        return R.layout.d_tip;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_content)).setText("兑换此礼包需要消耗" + physicalNum + "点体力值，确定兑换吗？");
        view.findViewById(R.id.btn1).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn2).setOnClickListener(v -> {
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
