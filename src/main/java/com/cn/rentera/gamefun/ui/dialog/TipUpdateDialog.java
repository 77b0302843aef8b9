/*
 * Offers an update described by appVersion, which must be set before the dialog is built, because
 * cancelable and InitView both dereference it. Both text views go through click, which calls
 * ViewClick.onViewClick without dismissing, so whether the dialog closes is left to the listener.
 * The dismiss hook calls ViewClick.dismiss.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.rentera.gamefun.bean.AppVersion;

/**
 * Offers a newer version: text_1 is "later", text_2 updates. A forced update can't be cancelled
 * with the back key.
 */
public class TipUpdateDialog extends BaseDialog {

    public AppVersion appVersion;

    @Override
    protected int layoutId() {
        return R.layout.d_tip_update;
    }

    @Override
    protected boolean cancelable() {
        // Reads appVersion.force, so a null appVersion throws here.
        return !appVersion.force;
    }

    @Override
    protected void InitView() {
        TextView text_title = view.findViewById(R.id.text_title);
        TextView text_content = view.findViewById(R.id.text_content);
        // The title is "发现新版本 V" followed directly by appVersion.version, and the content is
        // appVersion.remark.
        text_title.setText("发现新版本 V" + appVersion.version);
        text_content.setText(appVersion.remark);
        view.findViewById(R.id.text_1).setOnClickListener(this::click);
        view.findViewById(R.id.text_2).setOnClickListener(this::click);
    }

    /**
     * No dismiss here, unlike the other tip dialogs.
     */
    private void click(View v) {
        if (viewClick != null) {
            viewClick.onViewClick(v);
        }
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
