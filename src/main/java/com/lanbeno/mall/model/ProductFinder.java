/*
 * Runs the product query shared by the home categories and search screens, and keeps the result
 * count, sort and list/grid layout in a data-binding object. Sorting, resetting and filter changes
 * go through reFind. reFind queries at once, or, if a request is in flight, flags it so that the
 * stale result is dropped and a fresh query starts when that request ends. Only one request runs
 * at a time. A successful result sets the count, advances the query's page and hands the items to
 * the shared view model.
 */
package com.lanbeno.mall.model;

import androidx.lifecycle.ViewModelProvider;

import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.api.GetCategoriesGoods;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.databind.DataBindCount;
import com.lanbeno.mall.kotlin.dataclass.HttpFindProduct;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 * 商品查询（首页分类和搜索共用）：条件、数量、排序和单双列
 */
public class ProductFinder {

    private final MyActivity mActivity;
    private final AppViewModel mAppViewModel;
    private final DataBindCount mDataBind;
    private final GetCategoriesGoods mQuery = new GetCategoriesGoods();
    private boolean isAjax = false;
    //请求中条件改变：结果作废，结束后重新查询
    private boolean isReFind = false;

    public ProductFinder(MyActivity activity, boolean adapterList) {
        mActivity = activity;
        mAppViewModel = new ViewModelProvider(activity).get(AppViewModel.class);
        // Starts with count "0", the default "sort" key in ascending order, and the layout chosen
        // by the caller.
        mDataBind = new DataBindCount("0", "sort", "asc", adapterList);
    }

    public AppViewModel getAppViewModel() {
        return mAppViewModel;
    }

    public DataBindCount getDataBind() {
        return mDataBind;
    }

    public GetCategoriesGoods getQuery() {
        return mQuery;
    }

    public void sort(String sort, String sortType) {
        // 价格再次点击切换升降序
        if ("price".equals(sort) && sort.equals(mDataBind.sort.get())) {
            // Example: price currently asc and price clicked again gives desc. Any other key keeps
            // the direction that was passed in.
            sortType = "asc".equals(mDataBind.sortType.get()) ? "desc" : "asc";
        }
        mDataBind.sort.set(sort);
        mDataBind.sortType.set(sortType);
        mQuery.setSort(sort, sortType);
        reFind();
    }

    /**
     * 排序显示回到默认，再重新查询
     */
    public void reset() {
        mQuery.setSort("sort", "asc");
        mDataBind.sort.set("sort");
        mDataBind.sortType.set("asc");
        reFind();
    }

    public void changeAdapter() {
        // Updates both the bound flag and the view model, so observers of either one see the same
        // layout.
        boolean isList = !mDataBind.adapterList.get();
        mDataBind.adapterList.set(isList);
        mAppViewModel.setAdapterIsList(isList);
    }

    public void reFind() {
        // Set on every condition change, including when the query is deferred.
        mAppViewModel.isNewSearch = true;
        if (isAjax) {
            isReFind = true;
        } else {
            find();
        }
    }

    public void find() {
        // A call made while a request is busy does nothing, so a load-more during a request is
        // dropped.
        if (isAjax) return;
        isAjax = true;
        HttpHandler.getInstance().lifecycle(mActivity).doGet(mQuery, new OnHttpListener<HttpFindProduct>() {
            @Override
            public void onSucceed(HttpFindProduct result) {
                // A result for outdated conditions is discarded without touching the count or the
                // page.
                if (isReFind) return;
                mDataBind.count.set(String.valueOf(result.getMessage().getTotal()));
                mQuery.nextPage();
                mAppViewModel.setFindData(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                mActivity.toast(e.getMessage());
            }

            @Override
            public void onEnd(Call call) {
                // onEnd runs after the success or failure callback, so the busy flag is cleared
                // either way, and a deferred query then runs with the latest conditions.
                isAjax = false;
                if (isReFind) {
                    isReFind = false;
                    find();
                }
            }
        });
    }
}
