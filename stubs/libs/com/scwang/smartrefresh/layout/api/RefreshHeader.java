// Stand-in for SmartRefreshLayout 1.x: the 1.x header type, a 2.x kernel header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
