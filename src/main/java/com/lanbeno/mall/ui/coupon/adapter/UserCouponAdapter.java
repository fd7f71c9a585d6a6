/*
 * Registers both coupon row providers and picks one by view type; the type constants declared here
 * are also used by the providers and by CouponAdapter.
 */
package com.lanbeno.mall.ui.coupon.adapter;

import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class UserCouponAdapter extends BaseProviderMultiAdapter<Coupon> {
    public static final int COUPON_TYPE_RECEIVE = 0;
    public static final int COUPON_TYPE_FULL = 1;

    public UserCouponAdapter() {
        addItemProvider(new UserCouponProvider());
        addItemProvider(new UserCouponReceiveProvider());
    }

    @Override
    protected int getItemType(List<? extends Coupon> list, int position) {
        // Every position takes its type from the first coupon, so the whole list renders with one
        // provider.
        return list.get(0).getItemType();
    }
}
