// Replacement for SmartRefreshLayout 1.x (not served): the 1.x name of the refresh layout interface,
// handed on to the served 3.x kernel's interface (com.scwang.smart.refresh.layout.api.RefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
