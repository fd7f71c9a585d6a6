/*
 * Lists coupons through one provider: every position reports the receive type, so each row is
 * bound by UserCouponReceiveProvider with its select layout.
 */
package com.lanbeno.mall.ui.coupon.adapter;

import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class CouponAdapter extends BaseProviderMultiAdapter<Coupon> {

    public CouponAdapter() {
        addItemProvider(new UserCouponReceiveProvider());
    }

    @Override
    protected int getItemType(List<? extends Coupon> list, int position) {
        return UserCouponAdapter.COUPON_TYPE_RECEIVE;
    }
}
