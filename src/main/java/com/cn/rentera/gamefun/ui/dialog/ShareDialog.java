/*
 * A share sheet whose three targets all go through click; the listener tells them apart by the
 * view's id.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;

/**
 * Share sheet: WeChat friends, Moments or copying the link. Type 1 is the invitation.
 */
public class ShareDialog extends BaseDialog {

    public String url;
    /**
     * A value of 1 titles the sheet as an invitation; any other value gives the plain share title.
     */
    public int type = 0;

    @Override
    protected int layoutId() {
        return R.layout.d_share;
    }

    @Override
    protected void InitView() {
        ((TextView) view.findViewById(R.id.text_title)).setText(type == 1 ? "邀请好友" : "分享给好友");
        TextView text_content = view.findViewById(R.id.text_content);
        text_content.setText(url);
        // A null url hides the link line instead of showing an empty one.
        text_content.setVisibility(url == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.linear_friend).setOnClickListener(this::click);
        view.findViewById(R.id.linear_circle).setOnClickListener(this::click);
        view.findViewById(R.id.linear_link).setOnClickListener(this::click);
        view.findViewById(R.id.text_cancel).setOnClickListener(v -> dismiss());
    }

    private void click(View v) {
        // The sheet closes before reporting, so the listener runs after the sheet is gone.
        dismiss();
        if (viewClick != null) {
            viewClick.onViewClick(v);
        }
    }

    public interface ViewClick {
        void onViewClick(View v);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
}
