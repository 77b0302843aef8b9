/*
 * Uses the d_tip_ok layout. Both buttons go through click, which passes the pressed view to
 * ViewClick.onViewClick and then dismisses. The listener tells the two buttons apart by the view's
 * id, and the dismiss hook also calls ViewClick.dismiss.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;

import com.cn.rentera.gamefun.R;

/**
 * Not enough tickets: btn1_tipok goes to the membership page, btn2 closes.
 */
public class TipOkDialog extends BaseDialog {

    @Override
    protected int layoutId() {
        return R.layout.d_tip_ok;
    }

    @Override
    protected void InitView() {
        view.findViewById(R.id.btn1_tipok).setOnClickListener(this::click);
        view.findViewById(R.id.btn2).setOnClickListener(this::click);
    }

    /**
     * The listener runs before dismiss(), so it still sees the dialog open.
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
