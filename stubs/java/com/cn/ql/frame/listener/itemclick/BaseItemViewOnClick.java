/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.listener.itemclick;

import android.view.View;

public class BaseItemViewOnClick<T> implements View.OnClickListener {

    private final ItemViewOnClickListener<T> listener;
    private final T item;
    private final int position;

    public BaseItemViewOnClick(ItemViewOnClickListener<T> listener, T item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v, item, position);
        }
    }
}
