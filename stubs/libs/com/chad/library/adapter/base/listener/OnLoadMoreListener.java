// Stand-in for BaseRecyclerViewAdapterHelper 3: asked for the next page.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
