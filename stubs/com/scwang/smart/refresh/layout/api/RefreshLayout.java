// Stand-in for SmartRefreshLayout's RefreshLayout interface (the library is not served): the
// members the app calls on the layout handed to its refresh and load-more listeners.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
