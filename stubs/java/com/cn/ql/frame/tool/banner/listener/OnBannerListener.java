/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. */
package com.cn.ql.frame.tool.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
