/*
 * Holds API results in a process-wide singleton so screens can share them without fetching again.
 * Banner images, ranked products and the index rank object live only in memory. Categories and
 * search terms also fall back to strings stored through CacheHelper under "public_categories" and
 * "public_search_data". Those strings are parsed with Gson the first time the getter finds the
 * field null. Setters just replace the reference and never write back to CacheHelper.
 */
package com.lanbeno.mall.model;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.IndexRankProducts;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.Categories;
import com.lanbeno.mall.kotlin.dataclass.ProvinceJsonRow;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：接口缓存，共享数据
 */
public class HttpCacheData {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * cannot see a partly built instance.
     */
    private static volatile HttpCacheData sInstance;
    //首页-热门产品
    private ArrayList<BannerItem> mHotBannerImages = new ArrayList<>();
    private IndexRankProducts mIndexRankProducts;

    //首页-热门推荐产品
    private ArrayList<ProductItem> mRankProductItems = new ArrayList<>();

    //分类列表
    private ArrayList<Categories> mCategoriesList;

    //地址省
    private ArrayList<ProvinceJsonRow> mProvinceJson;

    //搜索分类
    private ArrayList<String> mSearchData;

    //单例
    public static HttpCacheData getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (HttpCacheData.class) {
                if (sInstance == null) {
                    sInstance = new HttpCacheData();
                }
            }
        }
        return sInstance;
    }

    //首页横幅图
    public ArrayList<BannerItem> getHotBannerImages() {
        return mHotBannerImages;
    }

    public void setHotBannerImages(ArrayList<BannerItem> data) {
        mHotBannerImages = data;
    }

    public IndexRankProducts getIndexRankProducts() {
        return mIndexRankProducts;
    }

    public void setIndexRankProducts(IndexRankProducts indexRankProducts) {
        mIndexRankProducts = indexRankProducts;
    }

    //分类列表
    public ArrayList<Categories> getCategoriesList() {
        // Loading is lazy. If the stored string is empty the field stays null, the getter returns
        // null, and the next call tries CacheHelper again. Once a parsed list is set, later calls
        // return it without reading the store.
        if (mCategoriesList == null) {
            String categoriesListString = CacheHelper.getValue("public_categories");
            if (!"".equals(categoriesListString)) {
                mCategoriesList = getCategoriesListData(categoriesListString);
            }
        }

        return mCategoriesList;
    }

    public void setCategoriesList(ArrayList<Categories> data) {
        mCategoriesList = data;
    }

    //首页-热门推荐产品
    public ArrayList<ProductItem> getRankProductItems() {
        return mRankProductItems;
    }

    public void setRankProductItems(ArrayList<ProductItem> productItems) {
        mRankProductItems = productItems;
    }

    //地址省
    public ArrayList<ProvinceJsonRow> getProvinceJson() {
        return mProvinceJson;
    }

    public void setProvinceJson(ArrayList<ProvinceJsonRow> data) {
        mProvinceJson = data;
    }

    //搜索分类
    public ArrayList<String> getSearchData() {
        // Follows the same lazy fallback as getCategoriesList, reading the "public_search_data"
        // key instead.
        if (mSearchData == null) {
            String searchDataString = CacheHelper.getValue("public_search_data");
            if (!"".equals(searchDataString)) {
                mSearchData = getSearchList(searchDataString);
            }
        }
        return mSearchData;
    }

    public void setSearchData(ArrayList<String> data) {
        mSearchData = data;
    }

    /********************** 数据解析 **************************/
    //搜索分类
    private ArrayList<String> getSearchList(String data) {
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime. Gson
        // builds an ArrayList for a List target, which the ArrayList return type relies on.
        Type type = new TypeToken<List<String>>(){}.getType();
        return GsonFactory.getSingletonGson().fromJson(data, type);
    }

    //分类列表
    private ArrayList<Categories> getCategoriesListData(String categoriesListString) {
        Type type = new TypeToken<List<Categories>>(){}.getType();
        return GsonFactory.getSingletonGson().fromJson(categoriesListString, type);
    }
}
