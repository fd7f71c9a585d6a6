/*
 * Lists purchased items still awaiting review and opens the review screen for the tapped one.
 * initData fetches one page of up to 30 entries with status 0, wraps each CommentGoods in a
 * CommentRow of type COMMENT_GOODS and replaces the adapter list. onResume calls initData, so the
 * list is fetched again each time the screen returns to the front. A tap packs the row's fields
 * into a Bundle under the keys CommentActivity reads and routes to "/app/comment".
 */
package com.lanbeno.mall.ui.comment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.CommentRow;
import com.lanbeno.mall.kotlin.dataclass.CommentGoods;
import com.lanbeno.mall.kotlin.dataclass.PagerListEntity;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.comment.adapter.CommentAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class CommentProductActivity extends MyActivity {
    /**
     * Rows without goods are ignored on tap.
     */
    private final OnItemClickListener listener = (baseAdapter, view, position) -> {
        CommentRow row = (CommentRow) baseAdapter.getData().get(position);
        if (row != null && row.getCommentGoods() != null) {
            commentGoods(row.getCommentGoods());
        }
    };
    private CommentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_product;
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.comment_goods_rv);
        adapter = new CommentAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout shows while the list has no rows.
        adapter.setEmptyView(R.layout.search_empty);
        View footView = getFooterBottomView(27);
        adapter.addFooterView(footView);
        adapter.setOnItemClickListener(listener);
    }

    @Override
    protected void initData() {
        // Only page 1 with page_size 30 is requested, so entries past the thirtieth are never
        // loaded here.
        EasyHttp.get(this).api("/comments?status=0&page=1&page_size=30").request(new OnHttpListener<HttpData<PagerListEntity<CommentGoods>>>() {
            @Override
            public void onSucceed(HttpData<PagerListEntity<CommentGoods>> result) {
                ArrayList<CommentGoods> data = result.getData().getData();
                ArrayList<CommentRow> commentRows = new ArrayList<>();
                for (CommentGoods commentGoods : data) {
                    commentRows.add(new CommentRow(CommentAdapter.COMMENT_GOODS, commentGoods));
                }
                // setList replaces the rows, so each reload on resume does not append duplicates.
                adapter.setList(commentRows);
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    private void commentGoods(CommentGoods row) {
        Bundle bundle = new Bundle();
        bundle.putString("productName", row.getName());
        bundle.putString("ossImageUrl", row.getOssImageUrl());
        bundle.putString("shopType", row.getShopType());
        bundle.putString("skuDetail", row.getSkuDetail());
        bundle.putString("orderNo", row.getOrderNo());
        bundle.putString("skuNo", row.getSkuNo());
        RouterHelper.openPage("/app/comment", bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume brings the list back in line with the server after the review
        // screen closes.
        initData();
    }
}
