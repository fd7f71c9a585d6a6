/*
 * Holds one coupon record for Gson, where each SerializedName maps a snake_case JSON key onto a
 * camelCase property.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Prices, rates and type codes stay as strings. endAt is the only nullable field, and is_received
 * is read into the Boolean received.
 */
data class UserUseCoupon(
    val id: String,
    val name: String,
    @SerializedName("discount_price") val discountPrice: String,
    @SerializedName("discount_rate") val discountRate: String,
    @SerializedName("price_reach_discount") val priceReachDiscount: String,
    val remark: String,
    @SerializedName("shop_type_text") val shopTypeText: String,
    @SerializedName("type_text") val typeText: String,
    val type: String,
    @SerializedName("shop_type") val shopType: String,
    @SerializedName("end_at") val endAt: String?,
    @SerializedName("is_received") val received: Boolean,
)
