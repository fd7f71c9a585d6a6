/*
 * Registers the app's web link patterns with MyRouter, each mapped to a tag, and installs the
 * callback that turns a matched tag into an in-app page. init fills the pattern table and sets the
 * callback in one call. The callback's notFound hands the URL to RouterHelper.openWeb. afterOpen
 * reads the tag from the Bundle under "myRouterTag", maps it to an ARouter path and forwards the
 * same Bundle to that page.
 */
package com.lanbeno.mall.router;

import android.os.Bundle;

import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.lanbeno.mall.router.myrouter.RouterCallback;

/**
 * 功能：路由解析配置
 */
public class MyRouterConfig {
    /**
     * Every pattern starts with this host, so only links under it can match a tag.
     */
    private static final String HOST = "https://www.mall.example";
    private static final String PRODUCT = "product";
    private static final String PRODUCT_ACTIVITY = "product_activity";
    private static final String ACTIVITY = "activity";
    private static final String BRAND = "brand";
    private static final String BRAND_ACTIVITY = "brand_activity";
    private static final String RECOMMEND = "recommend";
    private static final String PROMOTION = "promotion";
    private static final String CATEGORIES = "categories";
    private static final String PROMOTION_TYPE = "promotion_type";

    public static void init() {
        // The team-buy invite link has no parameters but is tagged PRODUCT, so it opens the same
        // page as a product link.
        MyRouter.add(HOST + "/team_buy/invite", PRODUCT);

        //专场活动 - 类型
        MyRouter.add(HOST + "/promotion/type/:promotionTypeId", PROMOTION_TYPE);

        //产品编码 + 活动标识
        MyRouter.add(HOST + "/product/:productNo/:activityKey", PRODUCT_ACTIVITY);

        //产品编码
        MyRouter.add(HOST + "/product/:productNo", PRODUCT);

        //活动标识
        MyRouter.add(HOST + "/activity/:activityKey", ACTIVITY);

        //品牌方 + 活动标识
        MyRouter.add(HOST + "/brand/:brandId/:activityKey", BRAND_ACTIVITY);

        //品牌方
        MyRouter.add(HOST + "/brand/:brandId", BRAND);

        //推荐商品
        MyRouter.add(HOST + "/recommend/:recommendId/products", RECOMMEND);

        //专场活动
        MyRouter.add(HOST + "/promotion/:promotionId", PROMOTION);

        //分类
        MyRouter.add(HOST + "/categories", CATEGORIES);

        setRouterCallback();
    }

    //路由回调处理
    private static void setRouterCallback() {
        MyRouter.setRouterCallback(new RouterCallback() {
            @Override
            public void notFound(String url) {
                RouterHelper.openWeb(url);
            }

            @Override
            public void afterOpen(Bundle params) {
                // path starts empty. A tag that matches none of the branches leaves it empty, and
                // the check at the end then opens nothing.
                String path = "";
                String routerTag = params.getString("myRouterTag");
                // Several tags share one page. PRODUCT and PRODUCT_ACTIVITY both open
                // "/app/product", BRAND and BRAND_ACTIVITY both open "/app/brand/goods", and
                // CATEGORIES opens the search page "/app/search".
                if (PRODUCT.equals(routerTag) || PRODUCT_ACTIVITY.equals(routerTag)) {//商品详情
                    path = "/app/product";
                } else if (ACTIVITY.equals(routerTag)) {//活动标识
                    path = "/app/activity";
                } else if (BRAND.equals(routerTag) || BRAND_ACTIVITY.equals(routerTag)) {//品牌专场
                    path = "/app/brand/goods";
                } else if (RECOMMEND.equals(routerTag)) {//推荐商品
                    path = "/app/recommend";
                } else if (PROMOTION.equals(routerTag)) {//专场活动
                    path = "/app/promotion";
                } else if (CATEGORIES.equals(routerTag)) {//分类
                    path = "/app/search";
                }  else if (PROMOTION_TYPE.equals(routerTag)) {//专场活动 - 类型
                    path = "/app/promotion/type";
                }

                if (!"".equals(path)) {
                    RouterHelper.openPage(path, params);
                }
            }
        });
    }
}
