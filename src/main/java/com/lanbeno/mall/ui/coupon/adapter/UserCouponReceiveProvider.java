/*
 * Binds a coupon to the selectable coupon row, filling the same name, remark, price, shop tag and
 * threshold fields as the full row. It also sets the action button's label and background from
 * whether the coupon has been received.
 */
package com.lanbeno.mall.ui.coupon.adapter;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserCouponReceiveProvider extends BaseItemProvider<Coupon> {
    @Override
    public int getItemViewType() {
        return UserCouponAdapter.COUPON_TYPE_RECEIVE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_select_row;
    }

    @Override
    public void convert(BaseViewHolder helper, Coupon item) {
        helper.setText(R.id.coupon_name, item.getName());
        helper.setText(R.id.coupon_remark, item.getRemark());
        helper.setText(R.id.coupon_dis_price, "¥" + item.getDiscountPrice());
        String text = "通用";
        if ("3".equals(item.getShopType())) {
            text = "海淘";
        }
        if ("1".equals(item.getShopType())) {
            text = "自营";
        }

        helper.setText(R.id.coupon_tag, text);
        if (Float.parseFloat(item.getPriceReachDiscount()) > 0) {
            helper.setText(R.id.coupon_price_reach, String.format("满%s可用", item.getPriceReachDiscount()));
        } else {
            helper.setText(R.id.coupon_price_reach, "");
        }

        // Both branches set label and background because the row view is reused for other coupons.
        if (item.getReceived()) {
            helper.setText(R.id.check_coupon, "去使用");
            helper.setBackgroundResource(R.id.check_coupon, R.drawable.coupon_btn_exp);
        } else {
            helper.setText(R.id.check_coupon, "待领取");
            helper.setBackgroundResource(R.id.check_coupon, R.drawable.coupon_btn_bg);
        }
    }
}
