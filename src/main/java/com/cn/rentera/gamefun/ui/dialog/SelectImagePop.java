/*
 * Bottom popup that offers two choices, text_1 and text_2, plus cancel. Either choice passes the
 * tapped view to the ViewClick, so the callback tells them apart by that view's id, and then the
 * popup closes. Cancel closes without calling back, and show closes any popup this instance
 * already has open.
 */
package com.cn.rentera.gamefun.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.R;
import com.cn.ql.frame.widget.PopupWindowView;

/**
 * 选择图片
 */
public class SelectImagePop {

    private Context mContext;
    private View view;

    private PopupWindowView.Builder builder;

    public View show(Context context, View showView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_image);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, showView);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {

        TextView text_1 = view.findViewById(R.id.text_1);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_cancel = view.findViewById(R.id.text_cancel);

        //设置点击事件
        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, and the popup is dismissed whether or not a callback is
                // set; the second option below behaves the same way.
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
                builder.dismiss();
            }
        });
        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
                builder.dismiss();
            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View v);
    }

    private ViewClick viewClick;

}
