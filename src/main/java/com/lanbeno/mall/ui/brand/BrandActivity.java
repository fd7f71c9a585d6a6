/*
 * Lists brand series in a three-column grid for the shopType extra. The response is flattened into
 * one BrandSeries entry for each series of each brand marked as shown. Clicking an entry opens
 * that series' goods through the router, using the brand id and a series filter.
 */
package com.lanbeno.mall.ui.brand;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetBrandList;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.BrandSeries;
import com.lanbeno.mall.kotlin.dataclass.Brand;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.brand.adapter.BrandAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

/**
 * 品牌列表：按 shopType（1 自营 3 海淘）列出品牌的系列，点击打开系列商品
 */
public class BrandActivity extends MyActivity implements OnHttpListener<HttpData<ArrayList<Brand>>> {

    private BrandAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.brand_rv);
        mAdapter = new BrandAdapter();
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.loadding_page);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrandSeries series = (BrandSeries) adapter.getData().get(position);
            // Passes the brand id and a query string naming the series. For example, series 12
            // gives "brand_series_id=12".
            RouterHelper.openBrandGoods(series.getId(), "brand_series_id=" + series.getBrandSeriesId());
        });
    }

    @Override
    protected void initData() {
        // Only "3" changes the title; any other value keeps the title from the layout.
        if ("3".equals(getString("shopType"))) {
            setBarTitle("海淘品牌");
        }
        // The same shopType extra goes to the request, so the title and the list agree.
        HttpHandler.getInstance().lifecycle(this).doGet(new GetBrandList().setShopType(getString("shopType")), this);
    }

    @Override
    public void onSucceed(HttpData<ArrayList<Brand>> result) {
        ArrayList<BrandSeries> list = new ArrayList<>();
        for (Brand brand : result.getData()) {
            // A brand hidden by the server contributes none of its series.
            if (!brand.getShow()) continue;
            for (Brand.Series series : brand.getSeries()) {
                // 系列没有图片时用品牌图片
                String image = series.getOssBackgroundImageUrl() == null ? brand.getOssImageUrl() : series.getOssBackgroundImageUrl();
                list.add(new BrandSeries(series.getBrandId(), image, series.getName(), series.getBrandSeriesId()));
            }
        }
        // Replaces the loader only after the list is built. An empty list, including one where
        // every brand is hidden, shows the empty page.
        mAdapter.setEmptyView(R.layout.search_empty);
        mAdapter.setList(list);
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
