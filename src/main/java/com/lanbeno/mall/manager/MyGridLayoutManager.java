/*
 * A vertical staggered grid layout manager whose detach-from-window callback is empty, so the
 * parent's detach handling never runs when the RecyclerView leaves the window.
 */
package com.lanbeno.mall.manager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyGridLayoutManager extends StaggeredGridLayoutManager {
    public MyGridLayoutManager(int spanCount) {
        super(spanCount, RecyclerView.VERTICAL);
    }

    //空实现，跳过父类的分离处理
    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    }
}
