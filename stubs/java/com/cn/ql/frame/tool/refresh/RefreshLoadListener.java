/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.tool.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface RefreshLoadListener {
    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
