// Stand-in for BaseRecyclerViewAdapterHelper 3: load-more footer that asks its listener for the next page.
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private static final int COMPLETE = 0, LOADING = 1, END = 2, FAIL = 3;

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private int status = COMPLETE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean hasLoadMoreView() {
        return listener != null && !adapter.getData().isEmpty();
    }

    private int getLoadMoreViewPosition() {
        return adapter.getItemCount() - 1;
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        status = COMPLETE;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * The library's loadMoreEnd can also be told to hide the footer; this stub takes no such flag
     * and always shows the end text.
     */
    public void loadMoreEnd() {
        if (!hasLoadMoreView()) return;
        status = END;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        status = FAIL;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void reset() {
        status = COMPLETE;
    }

    /**
     * Unlike the library, the footer cannot be replaced here; it is always this plain 48 dp text
     * row.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff999999);
        return new BaseViewHolder(view);
    }

    public void bind(BaseViewHolder holder) {
        TextView view = (TextView) holder.itemView;
        if (status == COMPLETE) {
            // reaching the footer starts loading the next page
            status = LOADING;
            view.post(() -> {
                if (listener != null) listener.onLoadMore();
            });
        }
        // a failed page is asked for again when the footer is tapped
        view.setOnClickListener(status != FAIL ? null : v -> {
            status = COMPLETE;
            adapter.notifyItemChanged(getLoadMoreViewPosition());
        });
        view.setText(status == END ? "没有更多数据了" : status == FAIL ? "加载失败，请点我重试" : "正在加载中...");
    }
}
