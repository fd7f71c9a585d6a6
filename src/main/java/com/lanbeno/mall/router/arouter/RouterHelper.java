/*
 * Wraps ARouter so the rest of the app opens pages by calling one static method with typed extras
 * instead of building postcards itself. Most methods add their extras and navigate with
 * greenChannel, which bypasses ARouter interceptors. openAuthPage navigates without it, so
 * interceptors can block the route; onInterrupt then sends the user to login with a PathHistory
 * holding the blocked path. openWeb checks a URL and adds app query parameters before opening the
 * web page.
 */
package com.lanbeno.mall.router.arouter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbeno.base.Validator;
import com.lanbeno.mall.entity.PathHistory;
import com.lanbeno.mall.helper.WxUtils;

/**
 * 功能：页面路径统一处理
 */
public class RouterHelper {
    //普通打开页面
    public static void openPage(String path) {
        ARouter.getInstance().build(path)
                .greenChannel()
                .navigation();
    }

    //携带参数打开页面
    public static void openPage(String path, Bundle params) {
        ARouter.getInstance().build(path)
                .with(params)
                .greenChannel()
                .navigation();
    }

    //打开首页
    public static void openHome() {
        // All openHome overloads lead to the two-argument form. By default the root is
        // "/app/home/index" and isLogin is false. The route opened is always "/app/home", and the
        // root path travels only as the "rootPath" extra.
        openHome("/app/home/index", false);
    }

    //打开首页
    public static void openHome(boolean isLogin) {
        openHome("/app/home/index", isLogin);
    }

    //打开首页
    public static void openHome(String rootPath) {
        openHome(rootPath, false);
    }

    //打开首页
    public static void openHome(String rootPath, boolean isLogin) {
        ARouter.getInstance().build("/app/home")
                .withString("rootPath", rootPath)
                .withBoolean("isLogin", isLogin)
                .greenChannel()
                .navigation();
    }

    //携带参数打开页面
    public static void openPage(String path, String key, String value) {
        ARouter.getInstance().build(path)
                .withString(key, value)
                .greenChannel()
                .navigation();
    }

    //商品结算
    public static void submitOrder(String orderNo) {
        ARouter.getInstance().build("/app/flow")
                .withString("orderNo", orderNo)
                .greenChannel()
                .navigation();
    }

    //品牌商品
    public static void openBrandGoods(String brandId, String query) {
        ARouter.getInstance().build("/app/brand/goods")
                .withString("brandId", brandId)
                .withString("query", query)
                .greenChannel()
                .navigation();
    }

    //绑定用户
    public static void bindUser(String unionId) {
        ARouter.getInstance().build("/app/bind/user")
                .withString("unionId", unionId)
                .greenChannel()
                .navigation();
    }

    //验证权限
    public static void openAuthPage(Context context, String path) {
        // "/app/im" is never routed. It opens WeChat customer service through WxUtils instead.
        if ("/app/im".equals(path)) {//微信客服
            openWxKf(context);
        } else {
            openAuthPage(context, path, "", "");
        }
    }

    //打开微信客服
    public static void openWxKf(Context context) {
        WxUtils.wxOpenKf(context);
    }

    //验证权限
    public static void openAuthPage(Context context, String path, String key, String value) {
        // greenChannel is left out here so that interceptors run. That is the only way onInterrupt
        // can fire.
        ARouter.getInstance().build(path)
                .withString(key, value)
                .navigation(context, new NavigationCallback() {
                    // Only interception is acted on; the found, lost and arrival callbacks do
                    // nothing.
                    @Override
                    public void onFound(Postcard postcard) {
                        //路由路径被找到
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        //路由路径未找到
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        //路由已经到达
                    }

                    // Passes the blocked path, key and value on as the three PathHistory
                    // arguments, in that order.
                    @Override
                    public void onInterrupt(Postcard postcard) {
                        //路由被拦截器拦截，比如访问权限页面但没有登录时
                        goLogin(path, key, value);
                    }
                });
    }

    //开启支付页面
    public static void pay(String orderNo, String payType) {
        // The referrer defaults to "flow" when the caller gives none.
        pay(orderNo, payType, "flow");
    }

    //开启支付页面
    public static void pay(String orderNo, String payType, String referrer) {
        ARouter.getInstance().build("/app/pay")
                .withString("orderNo", orderNo)
                .withString("payType", payType)
                .withString("referrer", referrer)
                .greenChannel()
                .navigation();
    }

    //开启商品详情页
    public static void openProduct(String productNo) {
        // Without an activity key, an empty string is sent as "activityKey".
        openProduct(productNo, "");
    }

    //开启商品详情页
    public static void openProduct(String productNo, String activityKey) {
        ARouter.getInstance().build("/app/product")
                .withString("productNo", productNo)
                .withString("activityKey", activityKey)
                .greenChannel()
                .navigation();
    }

    //登录
    public static void goLogin() {
        // Opens login without a PathHistory, unlike the three-argument goLogin.
        ARouter.getInstance().build("/app/login")
                .greenChannel()
                .navigation();
    }

    //登录
    public static void goLogin(String lastVisitPath, String params, String referrer) {
        // The PathHistory object is sent to the login page as a Parcelable extra under
        // "pathHistory".
        PathHistory pathHistory = new PathHistory(lastVisitPath, params, referrer);
        ARouter.getInstance().build("/app/login")
                .withParcelable("pathHistory", pathHistory)
                .greenChannel()
                .navigation();
    }

    //跳转web页面
    public static void openWeb(String url) {
        // A URL that fails Validator.isUrl is dropped silently, and no page opens.
        if (!Validator.isUrl(url)) {
            return;
        }

        // The separator depends on whether the URL already has a query. A URL ending in page?id=3
        // becomes page?id=3&is_app=1&v=android, while one ending in page becomes
        // page?is_app=1&v=android.
        if (url.contains("?")) {
            url = url + "&is_app=1&v=android";
        } else {
            url = url +"?is_app=1&v=android";
        }

        ARouter.getInstance().build("/app/web")
                .withString("url", url)
                .greenChannel()
                .navigation();
    }
}
