/*
 * Pages through a product's comments, ten at a time. initData requests the current page and also
 * serves as the load-more callback. Each successful response replaces the list on page 1 and
 * appends on later pages. It also passes that page's images to the adapter, updates the load-more
 * footer, and moves the page forward.
 */
package com.lanbeno.mall.ui.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetProductComment;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.CommentRow;
import com.lanbeno.mall.kotlin.dataclass.CommentItem;
import com.lanbeno.mall.kotlin.dataclass.HttpComment;
import com.lanbeno.mall.ui.comment.adapter.CommentAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

/**
 * 商品全部评价，滚动到底加载下一页
 */
public class CommentListActivity extends MyActivity implements OnHttpListener<HttpData<HttpComment<CommentItem>>> {

    /**
     * Page size; a page with fewer rows than this marks the end.
     */
    private final int limit = 10;
    private int page = 1;
    private CommentAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.comment_list_rv);
        mAdapter = new CommentAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Scrolling to the end calls initData again, which requests the page that page holds.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::initData);
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetProductComment().setProductNo(getString("productNo")).setPage(page).setLimit(limit), this);
    }

    @Override
    public void onSucceed(HttpData<HttpComment<CommentItem>> result) {
        ArrayList<CommentRow> rows = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        for (CommentItem item : result.getData().getData()) {
            rows.add(new CommentRow(CommentAdapter.COMMENT_ITEM, item));
            images.addAll(item.getOssImageUrls());
        }
        // 预览图片为全部评价的图片
        mAdapter.addImages(images);
        mAdapter.setEmptyView(R.layout.comment_empty);
        // Page 1 replaces the list, and later pages append.
        if (page == 1) {
            mAdapter.setList(rows);
        } else {
            mAdapter.addData(rows);
        }
        // Example: 7 rows with a limit of 10 ends loading. Exactly 10 rows allows one more
        // request, which may come back empty and then ends it.
        if (rows.size() < limit) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advanced only on success, so after a failure the next load-more asks for the same page
        // again.
        page++;
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
        // Returns the load-more footer to its normal state, so the user can trigger the request
        // again.
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }
}
