/*
 * Holds the server base URLs, host names and relative endpoint paths that the request classes use,
 * all as string constants. Paths containing %s are String.format templates filled with one value,
 * as PutUserAddress does with ADDRESS_EDIT. The other paths contain no placeholder. Only
 * WEB_IM_PATH is computed, once at class load, from a system property.
 */
package com.lanbeno.mall.config;

public class ApiPath {

    /**
     * Base URLs have no trailing slash while every relative path starts with one, so joining a
     * base and a path gives exactly one slash between them.
     */
    public static final String HTTP_PATH = "https://api.mall.example";
    /**
     * Alternate base URL using plain http rather than https; nothing in this class chooses between
     * the two bases.
     */
    public static final String HTTP_TEST_PATH = "http://192.168.101.55/api";
    public static final String PHONE_LOGIN_CODE = "/auth/send_login_sms";
    public static final String RECOMMENDS = "/recommends";
    /**
     * Template with one %s segment; String.format(RECOMMEND_PRODUCTS, "7") gives
     * "/recommends/7/products".
     */
    public static final String RECOMMEND_PRODUCTS = "/recommends/%s/products";
    public static final String HANDLE_DIALOG = "/user/handle_dialog";
    public static final String REGISTER = "/auth/register";
    public static final String REGISTER_CODE = "/auth/send_register_sms";
    public static final String AUTH_LOGIN = "/auth/login";
    public static final String FORGET_PASSWORD_SMS = "/auth/send_change_password_sms";
    public static final String FORGET_PASSWORD = "/auth/change_password";
    public static final String CATEGORIES = "/common/categories";
    public static final String CART = "/cart";
    public static final String CART_COUNT = "/cart/count";
    public static final String CART_AMOUNT = "/cart/amount";
    public static final String USER_INFO = "/user";
    public static final String USER_MINE = "/user/mine";
    public static final String USER_SIGN = "/user-sign/sign";
    public static final String USER_SIGN_DETAIL = "/user-sign/detail";
    public static final String USER_CANCEL = "/user/cancel";
    public static final String FEEDBACK = "/feedback";
    public static final String PROVINCE_JSON = "/province_json";
    public static final String ACTIVITY_TODAY = "/activity/today";
    public static final String CART_CHANGE_PRODUCT = "/cart/%s";
    /**
     * Full WebSocket URL, not a relative path, so it is used as-is and not appended to a base;
     * the "shop.server" setting points it at that server (ws://.../socket_v2).
     */
    public static final String WEB_IM_PATH = System.getProperty("shop.server") == null
            ? "wss://www.mall.example/socket_v2"
            : System.getProperty("shop.server").replaceFirst("^http", "ws") + "/socket_v2";
    /**
     * Bare host names with no scheme or path, unlike the base URLs above.
     */
    public static final String WEB_HOST = "www.mall.example";
    public static final String WEB_HOST_M = "m.mall.example";
    public static final String MESSAGE_COUNT = "/message_center/unread_count";
    public static final String COUPON = "/coupon";
    public static final String USER_COUPON = "/coupon/user_coupon";
    public static final String COUPON_RECEIVE = "/coupon/receive/%s";
    /**
     * Same string as COUPON_RECEIVE, so both constants address one endpoint.
     */
    public static final String USER_COUPON_RECEIVE = "/coupon/receive/%s";
    public static final String USER_BIND_WX = "/socialite/wechat";
    public static final String USER_UNBIND_WX = "/socialite/unbind";
    public static final String SCORE_SHOP = "/user/score_shop";
    public static final String OPEN_PRIME_NO = "/user/open_vip";
    public static final String UPDATE_USER = "/user/update_user";
    /**
     * PRODUCT_DETAIL, ORDER and PANEL end in a slash and have no %s, so any segment that follows
     * is joined without adding another slash.
     */
    public static final String PRODUCT_DETAIL = "/product/";
    public static final String SEARCH_PRODUCT = "/product/index";
    public static final String USER_LIKES = "/user/likes";
    public static final String USER_BROWSES = "/user/browses";
    public static final String USER_COLLECTIONS = "/user/collections";
    public static final String PRODUCT_IS_COLLECTED = "/user/is_collected";
    public static final String PRODUCT_COLLECT = "/user/collect";
    public static final String ORDER_FLOW = "/order/flow";
    public static final String ORDER_SUBMIT = "/order/submit";
    public static final String ORDER_DETAIL = "/order/%s";
    public static final String ORDER_CANCEL = "/order/cancel";
    public static final String ORDER_PAY_STATE = "/order/is_paid";
    public static final String PAY_INFO = "/order/pay";
    public static final String ORDER_BUY_AGAIN = "/order/buy_again";
    public static final String CHAT_ORDER_LIST = "/order/chat";
    public static final String ORDER_CONFIRM = "/order/confirm";
    public static final String ORDER_COMMENT = "/order/comment";
    public static final String ORDER_RECEIVE = "/order/receive";
    public static final String ORDER_APPLY_SERVICE = "/order/apply_service";
    /**
     * These three put %s between two segments, so "9" gives "/order/9/express".
     */
    public static final String ORDER_EXPRESS = "/order/%s/express";
    public static final String ORDER_ADDRESS_INFO = "/order/%s/express_detail";
    public static final String ORDER_ADDRESS_UPDATE = "/order/%s/update_express";
    /**
     * ORDER_SEARCH and ORDER differ only by the trailing slash.
     */
    public static final String ORDER_SEARCH = "/order";
    public static final String ORDER_CHECK = "/order/check";
    public static final String ORDER = "/order/";
    public static final String ORDER_TEAM_WAIT_PAY = "/team_buy/wait_pay";
    public static final String ORDER_TEAM_GROUPING = "/team_buy/grouping";
    public static final String ORDER_TEAM_COMPLETE = "/team_buy/complete";
    public static final String ORDER_TEAM_FAIL = "/team_buy/fail";
    public static final String ORDER_WAIT_PAY = "/order/wait_pay";
    public static final String ORDER_WAIT_SEND = "/order/wait_send";
    public static final String ORDER_WAIT_RECEIVE = "/order/wait_receive";
    public static final String ORDER_WAIT_COMMENT = "/order/wait_comment";
    public static final String ORDER_WAIT_SERVICE = "/order/service";
    public static final String INDEX_DATA = "/index_data";
    public static final String ADDRESS = "/address";
    /**
     * Formatted by PutUserAddress.getApi with the address id; ADDRESS_TRANSPORT and
     * ADDRESS_EDIT_INFO add a further segment after that id.
     */
    public static final String ADDRESS_EDIT = "/address/%s";
    public static final String TEAM_BUY_NOW = "/order/team_buy_now";
    public static final String ORDER_BUY_NOW = "/order/buy_now";
    public static final String WX_BIND_USER_SEND_SMS = "/socialite/send_sms";
    public static final String BIND_WX_USER = "/socialite/bind";
    /**
     * Same string as USER_BIND_WX, so both constants address one endpoint.
     */
    public static final String WX_QUICK_LOGIN = "/socialite/wechat";
    public static final String QUICK_LOGIN = "/socialite/quick_login";
    public static final String PRODUCT_INVITE = "/team_buy/invite";
    public static final String PRODUCT_COMMENT = "/product/%s/comments";
    public static final String INDEX_RANK_PRODUCT = "/index_product";
    public static final String PRODUCT_SOLD_RANK = "/product/sold_rank";
    public static final String SWAP_PANEL = "/product/swap_panel";
    public static final String VALIDATE_PROMOTION = "/cart/validate_promotion";
    public static final String ADDRESS_TRANSPORT = "/address/%s/transport";
    public static final String RESTOCK = "/arrival_notice/apply";
    public static final String PUBLIC_CONFIG = "/config";
    public static final String RESET_PASSWORD = "/user/reset_pwd";
    public static final String APP_VERSION = "/app_version";
    public static final String UPLOAD = "/common/upload";
    public static final String ADDRESS_EDIT_INFO = "/address/%s/edit";
    public static final String PANEL = "/product/panel/";
    public static final String CHANGE_PASSWORD_SMS = "/user/send_change_pwd_sms";
    public static final String CHANGE_PHONE_SMS = "/user/send_change_phone_sms";
    public static final String CHANGE_PHONE = "/user/change_phone";
    public static final String USER_SCORE_LOG = "/user/score_log";
    public static final String BRANDS = "/brands";
    public static final String ACTIVE = "/activity/%s";
    /**
     * Bare host name like WEB_HOST, with no scheme.
     */
    public static final String IMAGE_HOST = "image.mall.example";

}
