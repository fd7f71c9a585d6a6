/*
 * Describes a coupon parsed from JSON by Gson, with SerializedName mapping snake_case keys onto
 * camelCase properties.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Price, rate and threshold values stay strings as in the payload, received is the only mutable
 * property, and itemType and isExpired match JSON keys of the same name.
 */
data class Coupon(
    val itemType: Int,
    val id: String,
    val name: String,
    val type: String,
    @SerializedName("shop_type") val shopType: String,
    @SerializedName("brand_id") val brandId: String,
    val status: String,
    @SerializedName("discount_price") val discountPrice: String,
    @SerializedName("discount_rate") val discountRate: String,
    @SerializedName("expired_at") val expiredAt: String,
    @SerializedName("price_reach_discount") val priceReachDiscount: String,
    val remark: String,
    val isExpired: Boolean = false,
    @SerializedName("is_received") var received: Boolean = false,
    @SerializedName("score_price") val scorePrice: String? = null
)
