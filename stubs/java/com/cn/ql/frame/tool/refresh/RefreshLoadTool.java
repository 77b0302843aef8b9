/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. Wires pull-to-refresh and load-more. */
package com.cn.ql.frame.tool.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshLoadTool {

    public static void InitRefreshLoad(SmartRefreshLayout layout, boolean loadMore, RefreshLoadListener listener) {
        if (layout == null) {
            return;
        }
        layout.setEnableLoadMore(loadMore);
        layout.setOnRefreshListener(listener::onRefresh);
        layout.setOnLoadMoreListener(listener::onLoadmore);
    }

    public static void finishRefreshAndLoad(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.finishRefresh();
            layout.finishLoadMore();
        }
    }
}
