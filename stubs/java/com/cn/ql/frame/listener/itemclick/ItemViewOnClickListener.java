/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.listener.itemclick;

import android.view.View;

public interface ItemViewOnClickListener<T> {
    void onClick(View v, T data, int position);
}
