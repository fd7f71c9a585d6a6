/*
 * One coupon tab inside UserCouponActivity, whose kind is the request path passed to newInstance.
 * The "/coupon" tab loads claimable coupons through GetCouponList; any other path is sent as-is as
 * the GET request and its response is read as UserCoupon records. Both responses are converted to
 * Coupon objects so one UserCouponAdapter renders every tab, and taps on the check_coupon child
 * view either claim or navigate as in CouponActivity. mCouponType is read in initView and used in
 * initData, so initView has to run first.
 */
package com.lanbeno.mall.ui.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetCouponList;
import com.lanbeno.mall.api.GetCouponReceive;
import com.lanbeno.mall.base.MyFragment;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.lanbeno.mall.kotlin.dataclass.UserCoupon;
import com.lanbeno.mall.kotlin.dataclass.UserUseCoupon;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.coupon.adapter.UserCouponAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class CouponFragment extends MyFragment<UserCouponActivity> {


    /**
     * Argument key under which newInstance stores the tab's request path.
     */
    private static final String COUPON_TYPE = "coupon_type";

    private String mCouponType;
    private UserCouponAdapter adapter;

    public static CouponFragment newInstance(String type) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(COUPON_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView() {
        mCouponType = getString(COUPON_TYPE);
        RecyclerView recyclerView = findViewById(R.id.coupon_rv);
        adapter = new UserCouponAdapter();
        adapter.addFooterView(getFooterBottomView(27));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        // Only taps on the check_coupon view reach useCoupon; unlike CouponActivity, no whole-item
        // click listener is set here.
        adapter.setEmptyView(R.layout.search_empty);
        adapter.addChildClickViewIds(R.id.check_coupon);
        adapter.setOnItemChildClickListener(onItemChildClickListener);

    }

    /**
     * Initialised when the fragment is constructed, so it already exists when initView registers
     * it.
     */
    private final OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        Coupon coupon = (Coupon) adapter.getData().get(position);
        useCoupon(coupon);
    };

    @Override
    protected void initData() {
        // Only the exact string "/coupon" selects the claimable list; "/coupon/user_coupon" and
        // its status variants all go to the else branch.
        if ("/coupon".equals(mCouponType)) {
            HttpHandler.getInstance().lifecycle(this)
                    .doGet(new GetCouponList(), userUseCouponListener);
        } else {
            // 获取优惠券信息
            HttpHandler.getInstance().lifecycle(this)
                    .doGet(mCouponType, userCouponListener);
        }

    }

    /**
     * Maps each owned coupon to Coupon with a leading 1, status and expiry taken from the user
     * record, and the second-last flag true. The claimable mapping below uses 0 and the received
     * flag instead, and the same cells render both.
     */
    private final OnHttpListener<HttpData<ArrayList<UserCoupon>>>
            userCouponListener = new OnHttpListener<HttpData<ArrayList<UserCoupon>>>() {
        @Override
        public void onSucceed(HttpData<ArrayList<UserCoupon>> result) {
            ArrayList<UserCoupon> userCoupons = result.getData();
            ArrayList<Coupon> coupons = new ArrayList<>();
            // An empty data list produces an empty coupon list, which shows the empty view set in
            // initView.
            for (UserCoupon userCoupon : userCoupons) {
                UserCoupon.CouponItem couponItem = userCoupon.getCoupon();
                Coupon coupon = new Coupon(
                        UserCouponAdapter.COUPON_TYPE_FULL,
                        couponItem.getId(),
                        couponItem.getName(),
                        couponItem.getType(),
                        couponItem.getShopType(),
                        "0",
                        userCoupon.getStatus(),
                        couponItem.getDiscountPrice(),
                        couponItem.getDiscountRate(),
                        userCoupon.getExpiredAt(),
                        couponItem.getPriceReachDiscount(),
                        couponItem.getRemark(),
                        userCoupon.isExpired(),
                        true,
                        "0");
                coupons.add(coupon);
            }
            adapter.setList(coupons);

        }

        @Override
        public void onFail(Exception e) {
        }
    };


    private final OnHttpListener<HttpData<ArrayList<UserUseCoupon>>>
            userUseCouponListener = new OnHttpListener<HttpData<ArrayList<UserUseCoupon>>>() {
        @Override
        public void onSucceed(HttpData<ArrayList<UserUseCoupon>> result) {
            ArrayList<UserUseCoupon> userUseCoupons = result.getData();
            ArrayList<Coupon> coupons = new ArrayList<>();
            for (UserUseCoupon useCoupon : userUseCoupons) {
                // A missing end date becomes an empty string before it is passed as the expiry
                // text.
                String endAt = useCoupon.getEndAt() == null ? "" : useCoupon.getEndAt();
                // Claimable coupons get status "0", expired false and the server's received flag,
                // so useCoupon decides from that flag whether a tap claims or navigates.
                Coupon coupon = new Coupon(
                        UserCouponAdapter.COUPON_TYPE_RECEIVE,
                        useCoupon.getId(),
                        useCoupon.getName(),
                        useCoupon.getType(),
                        useCoupon.getShopType(),
                        "0",
                        "0",
                        useCoupon.getDiscountPrice(),
                        useCoupon.getDiscountRate(),
                        endAt,
                        useCoupon.getPriceReachDiscount(),
                        useCoupon.getRemark(),
                        false,
                        useCoupon.getReceived(),
                        "0");
                coupons.add(coupon);
            }
            adapter.setList(coupons);

        }

        @Override
        public void onFail(Exception e) {
        }
    };


    private void useCoupon(Coupon coupon) {
        // Owned coupons were built with the received flag true, so only coupons from the "/coupon"
        // tab can reach the claim branch below.
        if (coupon.getReceived()) {
            // Routing matches CouponActivity.useCoupon: a brand id other than "0" first, then shop
            // type "1" or "3", else home.
            if (!"0".equals(coupon.getBrandId())) {
                RouterHelper.openPage(
                        "/app/brand/goods",
                        "brandId",
                        coupon.getBrandId()
                );
            } else {
                if ("1".equals(coupon.getShopType()) ||
                        "3".equals(coupon.getShopType())) {
                    RouterHelper.openPage(
                            "/app/brand",
                            "shopType",
                            coupon.getShopType()
                    );
                } else {
                    RouterHelper.openHome();
                }
            }
        } else {
            HttpHandler.getInstance().lifecycle(this)
                    .doGet(new GetCouponReceive().setId(coupon.getId()), new OnHttpListener<HttpData<String>>() {
                        @Override
                        public void onSucceed(HttpData<String> result) {
                            toast(result.getMessage());
                            // Marks the Coupon object held in the adapter's list as received so
                            // its cell redraws with the new flag and a second tap navigates; no
                            // list reload follows.
                            coupon.setReceived(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            toast(e.getMessage());
                        }
                    });
        }
    }
}
