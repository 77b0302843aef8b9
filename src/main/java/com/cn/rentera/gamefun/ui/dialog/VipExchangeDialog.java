/*
 * Shows a dialog that turns ordinary membership days into gold-member days. The caller sets
 * vip1Day, vip1To and vip2To before calling show(). show() inflates the layout and wires the
 * views. As the user types, the text watcher recomputes the ordinary-day cost into the day and
 * vip2Day fields. The confirm button checks those fields, passes vip2Day to the listener set
 * through setViewClick, then closes the dialog; the cancel button only closes it.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.tool.ToastTool;
import com.cn.ql.frame.tool.ViewTool;
import com.cn.ql.frame.utils.StringUtils;
import com.cn.ql.frame.widget.DialogView;

//VIP兑换
public class VipExchangeDialog {

    private Context mContext;
    /**
     * Read only when InitView fills the labels and computes costs, so set all three before show();
     * changing them later does not refresh text already on screen.
     */
    public long vip1Day = 0; //用户普通会员天数
    /**
     * vip1To ordinary days buy vip2To gold days; both the rate label and the cost formula use this
     * pair.
     */
    public long vip1To = 0; //几会员可兑换多少VIP天数
    public long vip2To = 0; //几会员可兑换多少VIP天数
    private DialogView.Builder builder;
    private View view;
    private ViewClick viewClick;
    /**
     * Cost in ordinary days and requested gold days from the latest edit; the text watcher writes
     * them and the confirm button reads them.
     */
    private long day, vip2Day;

    /**
     * Closes any dialog this object already showed before building a new one, so only the latest
     * stays open; the caller gets the inflated root to reach its views.
     */
    public View show(Context context) {
        this.mContext = context;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(context, R.layout.d_vip_exchange);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    /**
     * Leaves the dialog alone while the host Activity is finishing. mContext is cleared only when
     * a builder exists, so a later call skips the Activity check.
     */
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                return;
            }
        }
        if (builder != null) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 50);
        TextView text_tip = view.findViewById(R.id.text_tip);
        TextView text_minor = view.findViewById(R.id.text_minor);
        final TextView text_consumption = view.findViewById(R.id.text_consumption);
        final EditText edit_content = view.findViewById(R.id.edit_content);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strVip2Day = edit_content.getText().toString().trim();
                // Clearing the field resets only the label; day and vip2Day keep their last
                // values, and the confirm button rejects the empty text on its own.
                if (StringUtils.isEmpty(strVip2Day)) {
                    text_consumption.setText("消耗普通会员0天");
                } else {
                    // Integer division drops partial blocks: with vip1To 30 and vip2To 10, typing
                    // 25 gives (25 / 10) * 30 = 60 ordinary days, the same as typing 20.
                    vip2Day = Integer.parseInt(strVip2Day);

                    //根据输入天数计算需要的普通会员天数
                    day = (vip2Day / vip2To) * vip1To;

                    text_consumption.setText("消耗普通会员" + day + "天");
                }
            }
        });
        text_tip.setText("您的普通会员天数：" + vip1Day + "天");
        text_minor.setText(vip1To + "天普通会员可兑换" + vip2To + "天黄金会员");
        text_consumption.setText("消耗普通会员0天");

        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strVip2Day = edit_content.getText().toString().trim();
                if (StringUtils.isEmpty(strVip2Day)) {
                    ToastTool.showToast(mContext, "请先输入兑换天数");
                    return;
                }
                // Compares the cost from the last edit with the balance; with vip1Day at 50, the
                // cost of 60 from the example above is refused here.
                if (day > vip1Day) {
                    ToastTool.showToast(mContext, "兑换失败，普通会员天数不足");
                    return;
                }
                // The listener receives the requested gold days, not the ordinary-day cost; with
                // no listener set, the dialog just closes.
                if (viewClick != null) {
                    viewClick.onViewClick(view, vip2Day);
                }
                dismiss();
            }
        });
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view, long day);
    }
}
