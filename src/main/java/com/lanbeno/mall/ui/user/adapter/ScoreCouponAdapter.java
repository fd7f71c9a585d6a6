/*
 * Fills score_coupon_cell rows for coupons bought with points, and ScorePageAdapter uses it as its
 * nested coupon grid.
 */
package com.lanbeno.mall.ui.user.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScoreCouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {
    public ScoreCouponAdapter() {
        super(R.layout.score_coupon_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Coupon coupon) {
        // Suffixes 元 (yuan) and 积分 (points), so a discount of 10 costing 500 reads "10元" and
        // "500积分".
        baseViewHolder.setText(R.id.score_coupon_price,coupon.getDiscountPrice()+"元");
        baseViewHolder.setText(R.id.score_coupon_text,
                coupon.getScorePrice()+"积分");
    }
}
