/*
 * Fires three independent GET requests tied to one lifecycle owner and stores each successful
 * payload in the shared HttpCacheData singleton: index rank products, sold-rank product items and
 * province rows. Nothing orders the requests against each other, so any may finish first and each
 * cache slot fills on its own. Failures are ignored and leave that slot with whatever it held
 * before, and a response with null data is dropped the same way.
 */
package com.lanbeno.mall.helper;

import androidx.lifecycle.LifecycleOwner;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.api.GetIndexRankProduct;
import com.lanbeno.mall.api.GetProductSoldRank;
import com.lanbeno.mall.api.GetProvinceJsonData;
import com.lanbeno.mall.entity.IndexRankProducts;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.ProvinceJsonRow;
import com.lanbeno.mall.model.HttpCacheData;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

import timber.log.Timber;

public class AsyncHttpCacheHelper {

    /**
     * Call with a live lifecycle owner, because every request is bound to it through
     * HttpHandler.lifecycle before it is sent.
     */
    public static void start(LifecycleOwner lifecycleOwner) {
        HttpHandler.getInstance()
                .lifecycle(lifecycleOwner)
                .doGet(new GetIndexRankProduct(), new OnHttpListener<HttpData<IndexRankProducts>>() {

                    @Override
                    public void onSucceed(HttpData<IndexRankProducts> result) {
                        // The null guard keeps a response without data from overwriting a
                        // previously cached value.
                        if (result != null && null != result.getData()) {
                            HttpCacheData.getInstance().setIndexRankProducts(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });

        HttpHandler.getInstance()
                .lifecycle(lifecycleOwner)
                .doGet(new GetProductSoldRank(), new OnHttpListener<HttpData<ArrayList<ProductItem>>>() {

                    @Override
                    public void onSucceed(HttpData<ArrayList<ProductItem>> result) {
                        if (result != null && null != result.getData()) {
                            HttpCacheData.getInstance().setRankProductItems(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });

        HttpHandler.getInstance()
                .lifecycle(lifecycleOwner)
                .doGet(new GetProvinceJsonData(), new OnHttpListener<HttpData<ArrayList<ProvinceJsonRow>>>() {

                    @Override
                    public void onSucceed(HttpData<ArrayList<ProvinceJsonRow>> result) {
                        if (result != null && null != result.getData()) {
                            // Only the province request logs its success, and it does so before
                            // caching.
                            Timber.d("获取数据成功");
                            HttpCacheData.getInstance().setProvinceJson(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }
}
