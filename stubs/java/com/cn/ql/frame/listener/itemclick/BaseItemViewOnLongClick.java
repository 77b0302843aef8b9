/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.listener.itemclick;

import android.view.View;

public class BaseItemViewOnLongClick<T> implements View.OnLongClickListener {

    private final ItemViewOnLongClickListener<T> listener;
    private final T item;
    private final int position;

    public BaseItemViewOnLongClick(ItemViewOnLongClickListener<T> listener, T item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onClick(v, item, position);
        }
        return true;
    }
}
