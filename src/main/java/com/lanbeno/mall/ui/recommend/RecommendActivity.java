/*
 * Loads one recommendation list by the id handed to the page and shows its products as cards in a
 * three-column grid, with the list's name as the bar title. Tapping a card opens that product by
 * its number.
 */
package com.lanbeno.mall.ui.recommend;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetRecommend;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.Recommend;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.adapter.ListGoodsAdapter;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.hjq.http.listener.OnHttpListener;

/**
 * 推荐清单：标题为推荐名称，商品三列显示
 */
public class RecommendActivity extends MyActivity implements OnHttpListener<HttpData<Recommend>> {

    private ListGoodsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.recommend_rv);
        mAdapter = new ListGoodsAdapter(ListGoodsAdapter.PRODUCT_CARD, this);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.addItemDecoration(new GridItemDecoration(18, 3));
        rv.setAdapter(mAdapter);
        // Shows the loading layout until the first response arrives.
        mAdapter.setEmptyView(R.layout.loadding_page);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                RouterHelper.openProduct(((ProductItem) adapter.getData().get(position)).getProductNo()));
    }

    @Override
    protected void initData() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetRecommend().setRecommendId(getString("recommendId")), this);
    }

    @Override
    public void onSucceed(HttpData<Recommend> result) {
        setBarTitle(result.getData().getRecommend().getName());
        // The switch to the empty layout happens just before the products are set, so an empty
        // product list shows the empty-result state.
        mAdapter.setEmptyView(R.layout.search_empty);
        mAdapter.setList(result.getData().getProducts());
    }

    @Override
    public void onFail(Exception e) {
        // A failure only shows the error; the loading layout stays in place.
        toast(e.getMessage());
    }
}
