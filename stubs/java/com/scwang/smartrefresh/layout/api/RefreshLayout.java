/* Stand-in for SmartRefreshLayout 1.x, which no registry serves. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
