/*
 * Shows a modal dialog that asks for a real name and an 18-character ID number, then passes both
 * to a registered callback. Callers set isMinor and string_tip, and optionally setViewClick,
 * before show(), because InitView reads them only once when the layout is inflated. show replaces
 * any dialog this instance already has open, and dismiss does nothing while the hosting Activity
 * is finishing.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.ToastTool;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.DialogView;

public class InputIdentityDialog {

    private Context mContext;
    private View view;
    /**
     * When true, InitView makes the text_minor notice visible; otherwise it is GONE.
     */
    public boolean isMinor = false;
    /**
     * Tip text copied into text_tip when the dialog is built; changing it after show() does not
     * change an open dialog.
     */
    public String string_tip = "首次游戏需要进行身份证验证";

    private DialogView.Builder builder;

    public View show(Context context) {
        mContext = context;
        // Closes a dialog left open by an earlier show() on this same instance, so only one is
        // visible at a time.
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(context, R.layout.d_input_identity);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        //所在的Activity正在结束时直接返回
        if (mContext != null && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (builder != null) {
            builder.dismiss();
            // The context is released only when a dialog existed; the next show() assigns it
            // again.
            mContext = null;
        }
    }

    private void InitView() {

        ViewTool.InitView(mContext, view, R.id.llParent, 50);

        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        TextView text_tip = view.findViewById(R.id.text_tip);
        TextView text_minor = view.findViewById(R.id.text_minor);
        EditText edit_name = view.findViewById(R.id.edit_name);
        EditText edit_identity_card = view.findViewById(R.id.edit_identity_card);

        text_tip.setText(string_tip);
        if (isMinor) {
            text_minor.setVisibility(View.VISIBLE);
        } else {
            text_minor.setVisibility(View.GONE);
        }

        //设置点击事件
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so surrounding spaces neither count toward the
                // 18-character length nor reach the callback.
                String name = edit_name.getText().toString().trim();
                String identityCard = edit_identity_card.getText().toString().trim();

                if (StringUtils.isEmpty(name)) {
                    ToastTool.showToast(mContext, "请输入真实姓名");
                    return;
                }

                if (StringUtils.isEmpty(identityCard)) {
                    ToastTool.showToast(mContext, "请输入18位身份证号码");
                    return;
                }

                // Only the length is checked: any 18 characters, for example seventeen digits
                // followed by X, pass, and no digit or checksum rule is applied here.
                if (identityCard.length() != 18) {
                    ToastTool.showToast(mContext, "请输入18位身份证号码");
                    return;
                }

                // The dialog closes before the callback runs. The view handed on is the clicked
                // button, because the onClick parameter shadows the view field.
                dismiss();
                if (viewClick != null) {
                    viewClick.onViewClick(view, name, identityCard);
                }
            }
        });

    }

    public interface ViewClick {
        void onViewClick(View v, String name, String identityCard);
    }

    /**
     * Optional listener; when it is null the submit button still validates the input and closes
     * the dialog.
     */
    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

}
