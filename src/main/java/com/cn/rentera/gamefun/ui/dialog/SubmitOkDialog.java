/*
 * A message dialog with one acknowledge button that closes it and then notifies the listener.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * A titled message with one button.
 */
public class SubmitOkDialog extends BaseDialog {

    /**
     * Defaults to a submit-success title. Assign it before show to change it, since InitView reads
     * it only once.
     */
    public String title = "提交成功";
    public String text;

    @Override
    protected int layoutId() {
        return R.layout.d_tip;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_title)).setText(title);
        ((TextView) view.findViewById(R.id.text_content)).setText(text);
        // Only btn2 stays visible. Back or an outside touch also closes the dialog but skips the
        // listener.
        view.findViewById(R.id.btn1).setVisibility(View.GONE);
        Button btn2 = view.findViewById(R.id.btn2);
        btn2.setText("我知道了");
        btn2.setOnClickListener(v -> {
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
