/*
 * Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves.
 * Recycler adapter over the caller's own list, with item click listeners.
 */
package com.cn.ql.frame.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.ql.frame.listener.itemclick.ItemViewOnClickListener;
import com.cn.ql.frame.listener.itemclick.ItemViewOnLongClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> datas;
    protected Context context;
    protected ItemViewOnClickListener<T> itemViewOnClickListener;
    protected ItemViewOnLongClickListener<T> itemViewOnLongClickListener;

    public BaseRecyclerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract int layoutId(int viewType);

    public List<T> getDatas() {
        return datas;
    }

    protected View getView(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(layoutId(viewType), parent, false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    public void setItemViewOnClickListener(ItemViewOnClickListener<T> listener) {
        this.itemViewOnClickListener = listener;
    }

    public void setItemViewOnLongClickListener(ItemViewOnLongClickListener<T> listener) {
        this.itemViewOnLongClickListener = listener;
    }

    public String getStr(String s) {
        return getStr(s, "");
    }

    public String getStr(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
