// Replacement for SmartRefreshLayout 1.x (not served): pull-to-refresh callback under its 1.x name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
