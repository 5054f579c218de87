// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), see RefreshLayout:
// told when the user pulls up at the end of the content to load more.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
