/*
 * Shows one period's product ranking as a three-column grid, picking the period from the "type"
 * fragment argument. Data is read first from the shared HttpCacheData holder, and a GET request is
 * sent only when that cache is empty. A successful response is stored back into the cache, so
 * later instances of this fragment, whatever their type, can reuse it without another request. The
 * adapter is built in initView and filled by initAsyncData, so initView must run before initData.
 * Tapping a product opens it by its product number.
 */
package com.lanbeno.mall.ui.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetIndexRankProduct;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.entity.IndexRankProducts;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.RankListAdapter;
import com.lanbeno.mall.weight.GridRowAndItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class IndexRankFragment extends MyFragment<HomeActivity> {

    private RankListAdapter mRvAdapter;

    /**
     * The arguments are expected to hold the "type" string, because getProductList calls
     * requireArguments, which throws if no arguments were set.
     */
    public static IndexRankFragment newInstance(Bundle args) {
        IndexRankFragment fragment = new IndexRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_rank;
    }

    @Override
    protected void initView() {

        // The span count of 3 must match the column count given to GridRowAndItemDecoration and
        // the full-row width returned by the span lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);

        mRvAdapter = new RankListAdapter(getAttachActivity());
        mRvAdapter.addChildClickViewIds(R.id.rank_goods);
        mRvAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClick((ProductItem) adapter.getData().get(position)));

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Returns the full row if the adapter does not exist yet, so layout cannot fail on
                // a null adapter.
                if (mRvAdapter == null) return 3;
                int type = mRvAdapter.getItemViewType(position);
                // header, load more, footer and empty views span the full row
                if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) {
                    return 3;
                } else {
                    // Product cells take one span each, so three products fit in a row.
                    return 1;
                }
            }
        });

        RecyclerView rvList = findViewById(R.id.rank_rv);
        rvList.addItemDecoration(new GridRowAndItemDecoration(18,3,0));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mRvAdapter);
        // The empty list makes the loading layout appear as the empty view until data arrives.
        mRvAdapter.setEmptyView(R.layout.loadding_page);
        mRvAdapter.setList(new ArrayList<>());
    }

    @Override
    protected void initData() {
        initAsyncData();
    }

    private void onItemClick(ProductItem item) {
        RouterHelper.openProduct(item.getProductNo());
    }

    private void initAsyncData() {
        IndexRankProducts indexProducts = HttpCacheData.getInstance().getIndexRankProducts();
        if (indexProducts != null) {
            mRvAdapter.setList(getProductList(indexProducts));
        } else {
            httpGetData();
        }
    }

    private void httpGetData() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetIndexRankProduct(), new OnHttpListener<HttpData<IndexRankProducts>>() {
            @Override
            public void onSucceed(HttpData<IndexRankProducts> result) {
                // A null result or null data is ignored, so the loading view stays on screen.
                if (result != null && result.getData() != null) {
                    HttpCacheData.getInstance().setIndexRankProducts(result.getData());
                    mRvAdapter.setList(getProductList(result.getData()));
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    private ArrayList<ProductItem> getProductList(IndexRankProducts indexProducts) {
        // For example, "6month" returns the six-month list, while a missing or unknown type, such
        // as null, falls through to the weekly list.
        String type = requireArguments().getString("type");
        if ("day".equals(type)) {
            return indexProducts.getProductsDay();
        } else if ("month".equals(type)) {
            return indexProducts.getProductsMonth();
        } else if ("6month".equals(type)) {
            return indexProducts.getProducts6Month();
        } else {
            return indexProducts.getProductsWeek();
        }
    }
}
