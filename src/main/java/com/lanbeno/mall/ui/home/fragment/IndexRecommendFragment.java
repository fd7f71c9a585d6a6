/*
 * Shows one vertical list of home-page rows whose content depends on the "type" argument. For
 * "hot" it builds image rows from banners already held in HttpCacheData. Any other type is sent to
 * GetIndexRecommend, and each returned RecommendGoods becomes a recommend row. Both paths end in
 * setAdapterData, which replaces the loading empty view set in initView with the no-results one
 * and fills mAdapter. Taps go to onItemClick, which hands image rows to the host activity's banner
 * handler and opens the recommend page for other rows. initData depends on the mAdapter that
 * initView creates.
 */
package com.lanbeno.mall.ui.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetIndexRecommend;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.IndexHotRow;
import com.lanbeno.mall.entity.RecommendGoods;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.GoodsListAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class IndexRecommendFragment extends MyFragment<HomeActivity>
        implements OnHttpListener<HttpData<ArrayList<RecommendGoods>>> {

    private GoodsListAdapter mAdapter;

    /**
     * The Bundle should carry a "type" string, because initData reads it through requireArguments,
     * which throws if no arguments were set.
     */
    public static IndexRecommendFragment newInstance(Bundle args) {
        IndexRecommendFragment mFragment = new IndexRecommendFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_recommend;
    }

    @Override
    protected void initView() {
        //创建线性布局控制器(垂直展示)
        LinearLayoutManager linearLayingMgr = new LinearLayoutManager(requireContext());

        mAdapter = new GoodsListAdapter(getAttachActivity());
        mAdapter.addFooterView(getFooterBottomView(27));

        mAdapter.addChildClickViewIds(R.id.indexGoodsImage1, R.id.gc2_click_btn);
        // Every entry the fragment adds is an IndexHotRow, on both the cached and the network
        // path, so this cast holds for every row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            IndexHotRow hotRow = (IndexHotRow) adapter.getData().get(position);
            onItemClick(hotRow);
        });

        RecyclerView mRecyclerView = findViewById(R.id.childRecyclerView);
        mRecyclerView.setLayoutManager(linearLayingMgr);
        mRecyclerView.setAdapter(mAdapter);

        // Starting with the loading layout and an empty list keeps that layout visible until one
        // of the data paths calls setAdapterData.
        mAdapter.setEmptyView(R.layout.loadding_page);
        mAdapter.setList(new ArrayList<>());
    }

    @Override
    protected void initData() {
        Bundle bundle = requireArguments();
        String type = bundle.getString("type");
        // The constant is compared first so that a missing type (null) does not throw; it falls
        // through to the network request, and null is passed on to setType.
        if ("hot".equals(type)) {
            initHotAsyncData();
        } else {
            HttpHandler.getInstance().lifecycle(this).doGet(
                    new GetIndexRecommend().setType(type), this);
        }
    }

    @Override
    public void onSucceed(HttpData<ArrayList<RecommendGoods>> result) {
        ArrayList<IndexHotRow> mList = new ArrayList<>();
        // A null data field gives an empty list, so the no-results layout is shown instead of the
        // loading one.
        if (result.getData() != null) {
            for (RecommendGoods child : result.getData()) {
                mList.add(new IndexHotRow(GoodsListAdapter.GOODS_RECOMMEND, child));
            }
        }
        setAdapterData(mList);
    }

    /**
     * 从缓存加载热销推荐数据
     */
    private void initHotAsyncData() {
        HttpCacheData httpCacheData = HttpCacheData.getInstance();
        ArrayList<BannerItem> bannerItems = httpCacheData.getHotBannerImages();
        ArrayList<IndexHotRow> mList = new ArrayList<>();
        if (bannerItems != null) {
            for (BannerItem banner : bannerItems) {
                mList.add(new IndexHotRow(GoodsListAdapter.GOODS_IMAGE, banner));
            }
        }
        setAdapterData(mList);
    }

    private void onItemClick(IndexHotRow hotRow) {
        // Only GOODS_IMAGE rows carry a BannerItem; every other row is treated as a recommend row
        // and routed by its goods id.
        if (hotRow.getItemType() == GoodsListAdapter.GOODS_IMAGE) {
            BannerItem item = hotRow.getBannerItem();
            getAttachActivity().onBannerClick(item);
        } else {
            RouterHelper.openPage("/app/recommend",
                    "recommendId", hotRow.getRecommendGoods().getId());
        }
    }

    private void setAdapterData(ArrayList<IndexHotRow> mList) {
        // The empty view is swapped before setList, so an empty result shows the search-empty
        // layout rather than the loading page.
        mAdapter.setEmptyView(R.layout.search_empty);
        mAdapter.setList(mList);
    }

    /**
     * Failures change nothing, so the list keeps showing the loading layout set in initView.
     */
    @Override
    public void onFail(Exception e) {
    }
}
