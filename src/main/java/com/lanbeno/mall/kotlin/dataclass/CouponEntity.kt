/*
 * Represents one coupon row for a multi-type list adapter from BaseRecyclerViewAdapterHelper,
 * parsed from JSON by Gson.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * itemType fulfils MultiItemEntity so the adapter can pick a layout per row, and isReceived is a
 * var so the flag can change without building a new object.
 */
data class CouponEntity(
    override val itemType: Int,
    val id: String,
    val name: String,
    val type: String,
    @SerializedName("shop_type") val shopType: String,
    @SerializedName("discount_price") val discountPrice: String,
    @SerializedName("discount_rate") val discountRate: String,
    @SerializedName("price_reach_discount") val priceReachDiscount: String,
    val remark: String,
    @SerializedName("is_received") var isReceived: Boolean = false
) : MultiItemEntity
