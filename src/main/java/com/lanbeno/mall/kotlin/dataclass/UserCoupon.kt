/*
 * Describes a coupon a user holds: the outer class carries the holding state (id, expiry, status)
 * and wraps a nested CouponItem with the coupon's own terms.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class UserCoupon(
    @SerializedName("coupon_id")
    val couponId: Int,
    val isExpired: Boolean,
    @SerializedName("expired_at")
    val expiredAt: String,
    val status: String,
    val coupon: CouponItem
) {
    /**
     * Prices and the rate are kept as strings, so callers must parse them before doing arithmetic.
     */
    data class CouponItem(
        val id: String,
        val name: String,
        @SerializedName("discount_price")
        val discountPrice: String,
        @SerializedName("discount_rate")
        val discountRate: String,
        @SerializedName("price_reach_discount")
        val priceReachDiscount: String,
        val remark: String,
        @SerializedName("shop_type")
        val shopType: String,
        @SerializedName("shop_type_text")
        val shopTypeText: String,
        val type: String,
        @SerializedName("type_text")
        val typeText: String
    )
}
