// Stand-in for SmartRefreshLayout 1.x's RefreshKernel: the handle a header is given when set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
