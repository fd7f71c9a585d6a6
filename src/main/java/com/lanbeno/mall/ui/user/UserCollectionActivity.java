/*
 * Lists the products the user has collected, loaded once from "/user/collections" in initData, and
 * opens a product's page by its product number when its row is tapped. The adapter field is
 * assigned in initView, and the response callback in initData writes into it, so it must be set
 * before the response arrives.
 */
package com.lanbeno.mall.ui.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.CollectionProduct;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.user.adapter.UserCollectionGoodsAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class UserCollectionActivity extends MyActivity {

    /**
     * Null until initView runs; both the click handler and the request callback read it.
     */
    private UserCollectionGoodsAdapter userCollectionGoodsAdapter;

    @Override
    protected void initView() {
        RecyclerView collectionRV = findViewById(R.id.list_rv);
        userCollectionGoodsAdapter = new UserCollectionGoodsAdapter();
        collectionRV.setLayoutManager(new LinearLayoutManager(getContext()));
        collectionRV.setAdapter(userCollectionGoodsAdapter);
        userCollectionGoodsAdapter.addFooterView(getFooterBottomView(27));
        //添加点击监听
        userCollectionGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position indexes straight into the adapter's data list to find the
            // product.
            RouterHelper.openProduct(userCollectionGoodsAdapter.getData().get(position).getProductNo());
        });
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this)
                .doGet("/user/collections", new OnHttpListener<HttpData<ArrayList<CollectionProduct>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<CollectionProduct>> result) {
                        // The empty view is set only once a response has arrived, so the empty
                        // layout does not flash while the request is still running.
                        userCollectionGoodsAdapter.setEmptyView(R.layout.search_empty);
                        userCollectionGoodsAdapter.setList(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request shows only a toast and leaves the list as it was.
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_collection;
    }
}
