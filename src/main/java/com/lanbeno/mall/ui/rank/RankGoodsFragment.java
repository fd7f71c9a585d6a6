/*
 * Shows one ranking tab's goods list. newInstance stores the bundle, initView sets up a one-column
 * GoodsListAdapter with a loading layout as its empty view, and initData requests
 * GetIndexRecommend for the bundle's "type". The fragment is its own HTTP listener. onSucceed
 * wraps each RecommendGoods in a GOODS_RANK IndexHotRow and replaces the list, and both onSucceed
 * and onFail switch the empty view to rank_empty.
 */
package com.lanbeno.mall.ui.rank;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetIndexRecommend;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.entity.IndexHotRow;
import com.lanbeno.mall.entity.RecommendGoods;
import com.lanbeno.mall.manager.MyGridLayoutManager;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.GoodsListAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class RankGoodsFragment extends MyFragment<HomeActivity> implements OnHttpListener<HttpData<ArrayList<RecommendGoods>>> {

    private GoodsListAdapter mAdapter;

    public static RankGoodsFragment newInstance(Bundle bundle) {
        RankGoodsFragment fragment = new RankGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_recommend;
    }

    @Override
    protected void initView() {
        final MyGridLayoutManager layoutManager = new MyGridLayoutManager(1);
        mAdapter = new GoodsListAdapter(getAttachActivity());
        mAdapter.addFooterView(getFooterBottomView(27));
        mAdapter.addChildClickViewIds(R.id.indexGoodsImage1, R.id.gc2_click_btn);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because this adapter is only given IndexHotRow lists, through
            // setAdapterData.
            IndexHotRow item = (IndexHotRow) adapter.getData().get(position);
            onItemClick(item);
        });

        final RecyclerView recyclerView = findViewById(R.id.childRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.loadding_page);
    }

    @Override
    protected void initData() {
        // requireArguments throws if no bundle was set, so the fragment must be created through
        // newInstance with a "type" string.
        final String type = requireArguments().getString("type");
        HttpHandler.getInstance().lifecycle(this).doGet(new GetIndexRecommend().setType(type), this);

    }

    @Override
    public void onSucceed(HttpData<ArrayList<RecommendGoods>> result) {

        final ArrayList<IndexHotRow> mList = new ArrayList<>();
        final ArrayList<RecommendGoods> indexRecommend = result.getData();
        // A null data list leaves mList empty, so the rank_empty view is shown instead of goods.
        if (indexRecommend != null) {
            for (RecommendGoods recommendGoods : indexRecommend) {
                mList.add(new IndexHotRow(GoodsListAdapter.GOODS_RANK, recommendGoods));
            }
        }

        mAdapter.setEmptyView(R.layout.rank_empty);
        setAdapterData(mList);
    }

    @Override
    public void onFail(Exception e) {
        // Replace the loader so a failed request does not leave it showing.
        mAdapter.setEmptyView(R.layout.rank_empty);
    }

    /**
     * 打开商品详情或推荐页
     */
    private void onItemClick(IndexHotRow item) {
        RecommendGoods recommendGoods = item.getRecommendGoods();
        // Goods with a product number open the product page; otherwise the recommend page opens
        // with the goods id as "recommendId".
        if (recommendGoods.getProductNo() != null) {
            RouterHelper.openProduct(recommendGoods.getProductNo());
        } else {
            RouterHelper.openPage("/app/recommend", "recommendId", recommendGoods.getId());
        }
    }

    /**
     * 设置列表数据
     *
     * @param mList mList
     */
    private void setAdapterData(ArrayList<IndexHotRow> mList) {
        mAdapter.setList(mList);
    }
}
