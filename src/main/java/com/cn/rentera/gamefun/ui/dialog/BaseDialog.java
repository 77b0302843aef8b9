package com.cn.rentera.gamefun.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.widget.DialogView;

/**
 * Shared by the tip dialogs: shows layoutId() through DialogView and calls onDismiss() whenever
 * the dialog closes, by a button, the back key or a touch outside.
 */
abstract class BaseDialog {

    protected Context mContext;
    protected View view;
    private DialogView.Builder builder;

    protected abstract int layoutId();

    protected abstract void InitView();

    /** Whether back and a touch outside close the dialog. */
    protected boolean cancelable() {
        return true;
    }

    protected void onDismiss() {
    }

    public View show(Context context) {
        mContext = context;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(context, layoutId());
        builder.setOnDismissListener(dialog -> onDismiss());
        builder.show(cancelable());
        view = builder.getView();
        ViewTool.InitView(context, view, R.id.llParent, 40);
        InitView();
        return view;
    }

    public void dismiss() {
        //所在的Activity正在结束时直接返回
        if (mContext != null && mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        if (builder != null) {
            builder.dismiss();
        }
    }
}
