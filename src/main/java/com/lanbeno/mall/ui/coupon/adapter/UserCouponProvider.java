/*
 * Binds a coupon to the full user coupon row: name, remark, price, expiry, shop tag and
 * spending-threshold text. It then styles the row as used or expired, with a badge, grey
 * background and grey text, or restores the normal look.
 */
package com.lanbeno.mall.ui.coupon.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserCouponProvider extends BaseItemProvider<Coupon> {
    @Override
    public int getLayoutId() {
        return R.layout.user_coupon_row;
    }

    @Override
    public int getItemViewType() {
        return UserCouponAdapter.COUPON_TYPE_FULL;
    }

    @Override
    public void convert(BaseViewHolder helper, Coupon item) {
        helper.setText(R.id.coupon_name, item.getName());
        helper.setText(R.id.coupon_remark, item.getRemark());
        helper.setText(R.id.coupon_price, "¥" + item.getDiscountPrice());
        helper.setText(R.id.coupon_time, "到期时间：" + item.getExpiredAt());
        // Shop type "3" and "1" each pick their own tag; any other value, null included, keeps the
        // default.
        String text = "通用";
        if ("3".equals(item.getShopType())) {
            text = "海淘";
        }
        if ("1".equals(item.getShopType())) {
            text = "自营";
        }

        helper.setText(R.id.coupon_tag, text);
        // The threshold text must parse as a float; e.g. "100" shows 满100可用, while "0" clears the
        // field.
        if (Float.parseFloat(item.getPriceReachDiscount()) > 0) {
            helper.setText(R.id.coupon_price_reach, String.format("满%s可用", item.getPriceReachDiscount()));
        } else {
            helper.setText(R.id.coupon_price_reach, "");
        }

        Drawable drawable = null;
        if (item.isExpired()) {
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ygq, getContext().getTheme());
        }

        // This is checked after expiry, so a coupon that is both expired and has status "1" shows
        // the status "1" badge.
        if ("1".equals(item.getStatus())) {
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ysy, getContext().getTheme());
        }

        // Rows are recycled, so both branches set the badge, background and both text colours;
        // this keeps one coupon's style from carrying over to the next.
        if (drawable != null) {
            helper.setVisible(R.id.ygq_icon, true);
            helper.setImageDrawable(R.id.ygq_icon, drawable);
            helper.setBackgroundResource(R.id.coupon_bg, R.drawable.coupon_bg_exp);
            helper.setTextColorRes(R.id.coupon_tag, R.color.c999);
            helper.setTextColorRes(R.id.coupon_price, R.color.c999);
        } else {
            // This branch hides the badge and puts back the row's own background and text colours.
            helper.setVisible(R.id.ygq_icon, false);
            helper.setBackgroundResource(R.id.coupon_bg, R.drawable.coupon_btn_bg);
            helper.setTextColorRes(R.id.coupon_tag, R.color.white);
            helper.setTextColorRes(R.id.coupon_price, R.color.main_500);
        }
    }
}
