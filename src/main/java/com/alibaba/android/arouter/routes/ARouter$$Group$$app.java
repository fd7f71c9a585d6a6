/*
 * Registers each screen of the "app" route group in a path-to-metadata table, so the router can
 * turn a string path such as "/app/product" into the activity class to start. The router passes a
 * map to loadInto, which writes one RouteMeta per path. Each entry records the route kind, the
 * target class, the path itself, the group name, an optional map of extra names to type codes used
 * for arguments, and two trailing numbers that are the same on every route. Nothing is kept
 * between calls, so calling it twice rewrites the same entries with equal values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbeno.mall.ui.about.AboutActivity;
import com.lanbeno.mall.ui.activity.ActivityListActivity;
import com.lanbeno.mall.ui.activity.ZoneActivity;
import com.lanbeno.mall.ui.brand.BrandActivity;
import com.lanbeno.mall.ui.brand.BrandGoodsActivity;
import com.lanbeno.mall.ui.comment.CommentActivity;
import com.lanbeno.mall.ui.comment.CommentListActivity;
import com.lanbeno.mall.ui.comment.CommentProductActivity;
import com.lanbeno.mall.ui.coupon.CouponActivity;
import com.lanbeno.mall.ui.coupon.UserCouponActivity;
import com.lanbeno.mall.ui.feedback.FeedbackActivity;
import com.lanbeno.mall.ui.flow.FlowActivity;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.im.UserSocketMessageActivity;
import com.lanbeno.mall.ui.login.BindPhoneActivity;
import com.lanbeno.mall.ui.login.CodeLoginActivity;
import com.lanbeno.mall.ui.login.JoinActivity;
import com.lanbeno.mall.ui.login.LoginActivity;
import com.lanbeno.mall.ui.message.MessageBoxActivity;
import com.lanbeno.mall.ui.message.MessageListActivity;
import com.lanbeno.mall.ui.order.ExpressActivity;
import com.lanbeno.mall.ui.order.OrderDetailActivity;
import com.lanbeno.mall.ui.order.OrderListActivity;
import com.lanbeno.mall.ui.order.SearchOrderActivity;
import com.lanbeno.mall.ui.order.TeamOrderActivity;
import com.lanbeno.mall.ui.pay.PayActivity;
import com.lanbeno.mall.ui.prime.PrimeActivity;
import com.lanbeno.mall.ui.product.ProductActivity;
import com.lanbeno.mall.ui.promotion.PromotionActivity;
import com.lanbeno.mall.ui.promotion.PromotionTypeActivity;
import com.lanbeno.mall.ui.rank.RankActivity;
import com.lanbeno.mall.ui.recommend.RecommendActivity;
import com.lanbeno.mall.ui.search.SearchActivity;
import com.lanbeno.mall.ui.setting.SettingActivity;
import com.lanbeno.mall.ui.splash.SplashActivity;
import com.lanbeno.mall.ui.user.AddAddressActivity;
import com.lanbeno.mall.ui.user.ResetPasswordActivity;
import com.lanbeno.mall.ui.user.ResetPhoneActivity;
import com.lanbeno.mall.ui.user.SafeActivity;
import com.lanbeno.mall.ui.user.ScoreActivity;
import com.lanbeno.mall.ui.user.ScoreLogActivity;
import com.lanbeno.mall.ui.user.TraceActivity;
import com.lanbeno.mall.ui.user.UserAddressActivity;
import com.lanbeno.mall.ui.user.UserCollectionActivity;
import com.lanbeno.mall.ui.user.UserInfoActivity;
import com.lanbeno.mall.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields and keeps no state, so every instance writes identical entries into whatever
 * map it is given.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Each put uses the path as the key and repeats it inside the RouteMeta, so both copies must
   * change together when a route is renamed. Putting an existing key replaces the earlier value,
   * so two lines with one path would leave only the last. Every path begins with "/app/", which
   * matches the group argument "app".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map declares no extras for the screen. The values -1 and -2147483648
    // (Integer.MIN_VALUE) fill the priority and extra slots of RouteMeta.build, and they are
    // identical on every route here.
    atlas.put("/app/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/about", "app", null, -1, -2147483648));
    // Each double-brace HashMap is an anonymous subclass whose initializer fills it with argument
    // names and their type codes. This one holds a single argument, activityKey, with code 8, the
    // code shared by most arguments in this table.
    atlas.put("/app/activity", RouteMeta.build(RouteType.ACTIVITY, ActivityListActivity.class, "/app/activity", "app", new HashMap<String, Integer>() {{put("activityKey", 8); }}, -1, -2147483648));
    // A screen can declare several arguments. HashMap keeps no order, so the order of these puts
    // has no effect on the result.
    atlas.put("/app/address/add", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/app/address/add", "app", new HashMap<String, Integer>() {{put("orderNo", 8); put("addressId", 8); }}, -1, -2147483648));
    atlas.put("/app/bind/user", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/app/bind/user", "app", new HashMap<String, Integer>() {{put("unionId", 8); }}, -1, -2147483648));
    atlas.put("/app/brand", RouteMeta.build(RouteType.ACTIVITY, BrandActivity.class, "/app/brand", "app", new HashMap<String, Integer>() {{put("shopType", 8); }}, -1, -2147483648));
    atlas.put("/app/brand/goods", RouteMeta.build(RouteType.ACTIVITY, BrandGoodsActivity.class, "/app/brand/goods", "app", new HashMap<String, Integer>() {{put("brandId", 8); put("query", 8); }}, -1, -2147483648));
    atlas.put("/app/comment", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/app/comment", "app", null, -1, -2147483648));
    atlas.put("/app/comment/list", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/app/comment/list", "app", new HashMap<String, Integer>() {{put("productNo", 8); }}, -1, -2147483648));
    atlas.put("/app/comment/product", RouteMeta.build(RouteType.ACTIVITY, CommentProductActivity.class, "/app/comment/product", "app", null, -1, -2147483648));
    atlas.put("/app/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/app/coupon", "app", null, -1, -2147483648));
    atlas.put("/app/coupon/user", RouteMeta.build(RouteType.ACTIVITY, UserCouponActivity.class, "/app/coupon/user", "app", null, -1, -2147483648));
    atlas.put("/app/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedback", "app", null, -1, -2147483648));
    atlas.put("/app/flow", RouteMeta.build(RouteType.ACTIVITY, FlowActivity.class, "/app/flow", "app", new HashMap<String, Integer>() {{put("orderNo", 8); }}, -1, -2147483648));
    // isLogin is declared with type code 0 while rootPath uses 8, so the two arguments of this
    // screen carry different types. Keep each code in step with how that extra is actually passed.
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home", "app", new HashMap<String, Integer>() {{put("isLogin", 0); put("rootPath", 8); }}, -1, -2147483648));
    atlas.put("/app/im", RouteMeta.build(RouteType.ACTIVITY, UserSocketMessageActivity.class, "/app/im", "app", new HashMap<String, Integer>() {{put("canConnect", 8); }}, -1, -2147483648));
    atlas.put("/app/join", RouteMeta.build(RouteType.ACTIVITY, JoinActivity.class, "/app/join", "app", null, -1, -2147483648));
    // pathHistory is the only argument in the table declared with code 10, while errorCode uses
    // the common code 8.
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", new HashMap<String, Integer>() {{put("pathHistory", 10); put("errorCode", 8); }}, -1, -2147483648));
    atlas.put("/app/login/code", RouteMeta.build(RouteType.ACTIVITY, CodeLoginActivity.class, "/app/login/code", "app", null, -1, -2147483648));
    atlas.put("/app/message/box", RouteMeta.build(RouteType.ACTIVITY, MessageBoxActivity.class, "/app/message/box", "app", null, -1, -2147483648));
    // canDel uses code 0, like isLogin on the home route, while id uses 8.
    atlas.put("/app/message/list", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/app/message/list", "app", new HashMap<String, Integer>() {{put("canDel", 0); put("id", 8); }}, -1, -2147483648));
    atlas.put("/app/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/order/detail", "app", new HashMap<String, Integer>() {{put("orderNo", 8); }}, -1, -2147483648));
    atlas.put("/app/order/express", RouteMeta.build(RouteType.ACTIVITY, ExpressActivity.class, "/app/order/express", "app", new HashMap<String, Integer>() {{put("orderNo", 8); }}, -1, -2147483648));
    atlas.put("/app/order/list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/app/order/list", "app", new HashMap<String, Integer>() {{put("orderType", 8); }}, -1, -2147483648));
    atlas.put("/app/order/search", RouteMeta.build(RouteType.ACTIVITY, SearchOrderActivity.class, "/app/order/search", "app", null, -1, -2147483648));
    atlas.put("/app/order/team", RouteMeta.build(RouteType.ACTIVITY, TeamOrderActivity.class, "/app/order/team", "app", null, -1, -2147483648));
    // All three arguments, referrer, orderNo and payType, use code 8. orderNo is also the sole
    // argument of the flow, order detail and express routes, and it appears next to addressId on
    // the address form.
    atlas.put("/app/pay", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/app/pay", "app", new HashMap<String, Integer>() {{put("referrer", 8); put("orderNo", 8); put("payType", 8); }}, -1, -2147483648));
    atlas.put("/app/prime", RouteMeta.build(RouteType.ACTIVITY, PrimeActivity.class, "/app/prime", "app", null, -1, -2147483648));
    // activityKey is also the argument of "/app/activity", so both screens declare it under the
    // same name and code.
    atlas.put("/app/product", RouteMeta.build(RouteType.ACTIVITY, ProductActivity.class, "/app/product", "app", new HashMap<String, Integer>() {{put("activityKey", 8); put("inviteCode", 8); put("productNo", 8); }}, -1, -2147483648));
    atlas.put("/app/promotion", RouteMeta.build(RouteType.ACTIVITY, PromotionActivity.class, "/app/promotion", "app", new HashMap<String, Integer>() {{put("promotionId", 8); }}, -1, -2147483648));
    atlas.put("/app/promotion/type", RouteMeta.build(RouteType.ACTIVITY, PromotionTypeActivity.class, "/app/promotion/type", "app", new HashMap<String, Integer>() {{put("promotionTab", 8); put("promotionTypeId", 8); }}, -1, -2147483648));
    atlas.put("/app/rank", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/app/rank", "app", null, -1, -2147483648));
    atlas.put("/app/recommend", RouteMeta.build(RouteType.ACTIVITY, RecommendActivity.class, "/app/recommend", "app", new HashMap<String, Integer>() {{put("recommendId", 8); }}, -1, -2147483648));
    atlas.put("/app/reset/password", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/app/reset/password", "app", null, -1, -2147483648));
    atlas.put("/app/reset/phone", RouteMeta.build(RouteType.ACTIVITY, ResetPhoneActivity.class, "/app/reset/phone", "app", null, -1, -2147483648));
    atlas.put("/app/safe", RouteMeta.build(RouteType.ACTIVITY, SafeActivity.class, "/app/safe", "app", null, -1, -2147483648));
    atlas.put("/app/score", RouteMeta.build(RouteType.ACTIVITY, ScoreActivity.class, "/app/score", "app", null, -1, -2147483648));
    // The keys in these maps are the extra names that callers attach when they navigate, and
    // lookups match them as exact strings.
    atlas.put("/app/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/search", "app", new HashMap<String, Integer>() {{put("keywords", 8); }}, -1, -2147483648));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, -2147483648));
    atlas.put("/app/trace", RouteMeta.build(RouteType.ACTIVITY, TraceActivity.class, "/app/trace", "app", null, -1, -2147483648));
    atlas.put("/app/user/address", RouteMeta.build(RouteType.ACTIVITY, UserAddressActivity.class, "/app/user/address", "app", null, -1, -2147483648));
    atlas.put("/app/user/collection", RouteMeta.build(RouteType.ACTIVITY, UserCollectionActivity.class, "/app/user/collection", "app", null, -1, -2147483648));
    atlas.put("/app/user/score/log", RouteMeta.build(RouteType.ACTIVITY, ScoreLogActivity.class, "/app/user/score/log", "app", null, -1, -2147483648));
    // This path uses an underscore where other multiword paths use slashes. Map lookups compare
    // the whole string, so callers must use exactly this spelling.
    atlas.put("/app/user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/app/user_info", "app", null, -1, -2147483648));
    // Declares a single url argument with code 8, following the same pattern as the search route's
    // keywords.
    atlas.put("/app/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/web", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    // This is the last route. A new screen in this group needs its own line with a unique path
    // under "/app/" and its class imported above.
    atlas.put("/app/zone", RouteMeta.build(RouteType.ACTIVITY, ZoneActivity.class, "/app/zone", "app", null, -1, -2147483648));
  }
}
