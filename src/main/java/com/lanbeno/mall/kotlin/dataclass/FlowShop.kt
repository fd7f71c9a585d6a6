/*
 * Describes one shop's share of a Gson-mapped checkout payload, with its cart products, delivery
 * options and price totals.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Prices arrive as strings; only expressPrice and promotionAmount can be reassigned.
 */
data class FlowShop(
    val shop: String,
    @SerializedName("shop_type")
    val shopType: String,
    @SerializedName("custom_code")
    val customCode: String,
    val products: ArrayList<CartProduct>,
    @SerializedName("express_price")
    var expressPrice: String,
    @SerializedName("promotion_amount")
    var promotionAmount: String,
    val expresses: ArrayList<Express>,
    val express: Express)
