/*
 * Builds the user-centre page as a RecyclerView of section components driven by MinePageAdapter:
 * user, orders and menu, plus a banner and liked products when available. A collapsing toolbar
 * hides the name button while its scrim is shown. On every resume, getUserInfo either loads
 * GetUserMine for a logged-in user or resets the page to a logged-out state. Loading fills the
 * header, UserBind and the membership fields and inserts the banner and product sections. The
 * isAddPromotion and isAddProduct flags stop those sections from being inserted twice across
 * resumes and are cleared on logout. Header views and the adapter's order button all route their
 * clicks through onClick to router pages.
 */
package com.lanbeno.mall.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetUserMine;
import com.lanbeno.mall.base.TitleBarFragment;
import com.lanbeno.mall.databind.UserBind;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.helper.UserHelper;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.lanbeno.mall.kotlin.dataclass.UserMine;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.HomeActivity;
import com.lanbeno.mall.ui.home.adapter.MinePageAdapter;
import com.lanbeno.mall.weight.XCollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

/**
 * 个人 用户中心
 */
public class MineFragment extends TitleBarFragment<HomeActivity>
        implements XCollapsingToolbarLayout.OnScrimsListener {

    private MinePageAdapter minePageAdapter;
    /**
     * A single UserBind instance is kept for the fragment's lifetime and handed out by
     * getBindData; only its userMine field is replaced on each refresh.
     */
    private final UserBind userBind = new UserBind();
    /**
     * True once the banner section has been inserted into the adapter; reset on logout because
     * initWeight then rebuilds the list without it.
     */
    private boolean isAddPromotion = false;
    /**
     * True from the moment the liked-products request starts; cleared when that request fails or
     * the user logs out, so the request can run again.
     */
    private boolean isAddProduct = false;
    private TextView mUserLoginBtn;
    private ImageView mUserIcon;
    /**
     * Holds the banner from the latest user-info response, and stays null until one arrives;
     * onClick reads it for the promotion link and getBannerItem exposes it.
     */
    private BannerItem bannerItem;

    /**
     * These are observable fields, so any observer is notified when getUserInfo sets them; "立即开通"
     * is the default that logout restores.
     */
    public ObservableField<String> primeTitle = new ObservableField<>("立即开通");
    public ObservableField<String> primeExAt = new ObservableField<>("");

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.mine_child_rv);
        mUserLoginBtn = findViewById(R.id.user_name_login);
        mUserIcon = findViewById(R.id.user_icon);

        minePageAdapter = new MinePageAdapter(this);
        mRecyclerView.setAdapter(minePageAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));

        XCollapsingToolbarLayout mXCollapsingToolbarLayout = findViewById(R.id.mine_nav_bar);

        Toolbar toolbar = findViewById(R.id.tb_home_title);
        ImmersionBar.setTitleBar(getAttachActivity(), toolbar);

        // Only the order button inside the adapter rows is registered, and its child clicks are
        // forwarded to the same onClick used for the header views below.
        minePageAdapter.addChildClickViewIds(R.id.order_link_btn);
        minePageAdapter.setOnItemChildClickListener((mAdapter, view, position) -> onClick(view));

        mXCollapsingToolbarLayout.setOnScrimsListener(this);

        setOnClickListener(R.id.user_icon, R.id.user_name_login, R.id.setting_btn);
    }

    @Override
    protected void initData() {
        // Only the three base sections are laid out here; user data arrives later through
        // onResume.
        initWeight();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.setting_btn == viewId) { // 设置
            RouterHelper.openPage("/app/setting");
        } else if (R.id.menu_feedback_btn == viewId) { // 立即反馈
            RouterHelper.openPage("/app/feedback");
        } else if (R.id.web_promotion == viewId) { // 活动
            // The promotion link does nothing until a user-info response has supplied a banner.
            if (getBannerItem() != null) {
                RouterHelper.openWeb(getBannerItem().getLink());
            }
        } else if (R.id.user_icon == viewId || R.id.user_name_login == viewId
                || R.id.menu_user_btn == viewId) { // 导入登录
            // The same three views lead to the user-info page when logged in and to the login page
            // otherwise.
            if (CacheHelper.isLogin()) {
                RouterHelper.openAuthPage(getContext(), "/app/user_info");
            } else {
                RouterHelper.openPage("/app/login");
            }
        } else if (R.id.order_link_btn == viewId) { // 查看订单
            RouterHelper.openAuthPage(getContext(), "/app/order/list");
        } else if (R.id.menu_ke_btn == viewId) { // 在线客服
            RouterHelper.openAuthPage(getContext(), "/app/im");
        } else if (R.id.menu_active_btn == viewId) { // 优惠链接
            RouterHelper.openPage("/app/promotion/type");
        } else if (R.id.menu_pt_btn == viewId) { // 拼团链接
            RouterHelper.openWeb("https://www.shop.example/new_product");
        } else if (R.id.menu_address_btn == viewId) { // 收货地址
            RouterHelper.openAuthPage(getContext(), "/app/user/address");
        } else if (R.id.menu_message_btn == viewId) { // 消息中心
            RouterHelper.openAuthPage(getContext(), "/app/message/box");
        } else if (R.id.menu_aq_btn == viewId) { // 账号安全
            RouterHelper.openAuthPage(getContext(), "/app/safe");
        } else if (R.id.wait_pay == viewId) { // 待支付
            RouterHelper.openAuthPage(getContext(), "/app/order/list",
                    "orderType", "/order/wait_pay");
        } else if (R.id.wait_send == viewId) { // 待发货
            RouterHelper.openAuthPage(getContext(), "/app/order/list",
                    "orderType", "/order/wait_send");
        } else if (R.id.wait_receive == viewId) { // 待收货
            RouterHelper.openAuthPage(getContext(), "/app/order/list",
                    "orderType", "/order/wait_receive");
        } else if (R.id.wait_comment == viewId) { // 待评价
            RouterHelper.openAuthPage(getContext(), "/app/order/list",
                    "orderType", "/order/wait_comment");
        } else if (R.id.wait_service == viewId) { // 售后
            RouterHelper.openAuthPage(getContext(), "/app/order/list",
                    "orderType", "/order/service");
        } else if (R.id.prime_img_btn == viewId || R.id.prime_btn == viewId) { // 立即开通 | 招募加盟
            RouterHelper.openAuthPage(getContext(), "/app/prime");
        } else if (R.id.link_btn_collection == viewId) { // 我的收藏
            RouterHelper.openAuthPage(getContext(), "/app/user/collection");
        } else if (R.id.link_btn_score_log == viewId) { // 积分记录
            RouterHelper.openAuthPage(getContext(), "/app/user/score/log");
        } else if (R.id.link_btn_browses == viewId) { // 我的足迹
            RouterHelper.openAuthPage(getContext(), "/app/trace");
        } else if (R.id.link_btn_user_coupon == viewId) { // 用户优惠券
            RouterHelper.openAuthPage(getContext(), "/app/coupon/user");
        }
    }

    /**
     * Branches on the cached login state: it either requests GetUserMine and applies the response
     * to the views, the binding and the adapter, or it clears the cached user and rebuilds the
     * logged-out page synchronously.
     */
    private void getUserInfo() {
        if (CacheHelper.isLogin()) {
            HttpHandler.getInstance().lifecycle(this).doGet(new GetUserMine(),
                    new OnHttpListener<HttpData<UserMine>>() {
                        @Override
                        public void onSucceed(HttpData<UserMine> result) {
                            // The response's data is dereferenced without a null check, while the
                            // user inside it may be null and is checked below.
                            UserMine.User userMine = result.getData().getUser();
                            UserHelper.saveUserMine(userMine);
                            bannerItem = result.getData().getBanner();
                            // The banner section goes in at index 2. initWeight's list [user,
                            // order, menu] becomes [user, order, banner, menu], and the flag keeps
                            // later resumes from adding a second banner.
                            if (bannerItem != null && !isAddPromotion) {
                                minePageAdapter.addData(2, new PageComponent<>(MinePageAdapter.BANNER, null, null));
                                isAddPromotion = true;
                            }

                            if (userMine != null) {
                                mUserLoginBtn.setText(userMine.showName());
                                String showIcon = userMine.showIcon();
                                // The resize/format query is appended only when the icon URL has
                                // no "?", so a URL that already carries parameters is passed to
                                // Glide unchanged.
                                if (!showIcon.contains("?")) {
                                    // 注：此格式图片为自动优化图片
                                    showIcon += "?x-oss-process=image/resize,m_pad,h_280," +
                                            "w_280,color_FFFFFF/format,webp";
                                }
                                GlideHelper.getUserIcon(mUserIcon, showIcon);
                                userBind.userMine.set(result.getData());
                                // Without a user card, primeTitle and primeExAt keep their current
                                // values, which are the logout defaults unless a card was shown
                                // earlier.
                                if (userMine.getUserCard() != null) {
                                    String title;
                                    if (userMine.getUserCard().isExpired()) {
                                        title = "已过期";
                                    } else {
                                        title = "已开通";
                                    }
                                    primeTitle.set(title);
                                    primeExAt.set(userMine.getUserCard().getExpiredAt());
                                }
                                // The flag is set right after the request starts, not when it
                                // succeeds, so a resume while it is still in flight does not start
                                // a second one.
                                if (!isAddProduct) {
                                    findUserProduct();
                                    isAddProduct = true;
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast(e.getMessage());
                        }
                    });
        } else {
            // A placeholder user with empty strings and zero counters stands in for the logged-out
            // header.
            UserMine.User userMine = new UserMine.User(
                    "", "", "", "0", "0",
                    "0", "0", "0", "", null, null, "", 1, false);
            UserHelper.removeUserMine();
            isAddPromotion = false;
            isAddProduct = false;
            // Rebuilding the list drops any banner and product sections added earlier, which
            // matches the flags just cleared, so both can be added again after the next login.
            initWeight();
            primeTitle.set("立即开通");
            primeExAt.set("");
            // All six order counters are zero and there is no banner, so bound order badges show
            // nothing pending.
            userBind.userMine.set(new UserMine(new UserMine.OrderCounts(
                    0,
                    0,
                    0,
                    0,
                    0,
                    0
            ), userMine, null));
            GlideHelper.getUserIcon(mUserIcon,
                    R.drawable.icon_x200_y);
            mUserLoginBtn.setText(getString(R.string.mine_login_btn));
        }
    }

    public UserBind getBindData() {
        return userBind;
    }

    public BannerItem getBannerItem() {
        return bannerItem;
    }

    /**
     * Replaces the adapter's whole list with the user, order and menu sections, in that order;
     * getUserInfo's banner insertion at index 2 relies on this order.
     */
    private void initWeight() {
        ArrayList<PageComponent> componentArrayList = new ArrayList<>();
        PageComponent<String> pageComponent = new PageComponent<>(MinePageAdapter.MINE_USER, null, null);
        PageComponent<String> pageComponent2 = new PageComponent<>(MinePageAdapter.MINE_ORDER, null, null);
        PageComponent<String> pageComponent3 = new PageComponent<>(MinePageAdapter.MINE_MENU, null, null);
        componentArrayList.add(pageComponent);
        componentArrayList.add(pageComponent2);
        componentArrayList.add(pageComponent3);
        minePageAdapter.setList(componentArrayList);
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        // While the scrim covers the header, the name/login button is hidden, without giving up
        // its layout space.
        if (shown) {
            mUserLoginBtn.setVisibility(View.INVISIBLE);
        } else {
            mUserLoginBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The liked products become one MINE_PRODUCT section appended at the end of the list. A
     * success with null data still appends a section, with null content.
     */
    private void findUserProduct() {
        EasyHttp.get(this).api("/user/likes")
                .request(new OnHttpListener<HttpData<ArrayList<ProductItem>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<ProductItem>> result) {
                        PageComponent<ArrayList<ProductItem>> pageComponent = new PageComponent<>(MinePageAdapter.MINE_PRODUCT,
                                result.getData(), null);
                        minePageAdapter.addData(pageComponent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Clearing the flag lets the next getUserInfo call, on the following
                        // resume, request the products again.
                        isAddProduct = false;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a login or logout that happened on another page
        // since this one was last shown.
        getUserInfo();
    }
}
