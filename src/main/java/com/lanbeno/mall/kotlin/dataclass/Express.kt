/*
 * Carries one express delivery option decoded from JSON by Gson, with its prices kept as strings.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class Express(
    val id: String,
    val code: String,
    val name: String,
    val price: String,
    @SerializedName("price_reach_free") val priceReachFree: String,
    @SerializedName("shop_type") val shopType: String,
    @SerializedName("custom_code") val customCode: String,
    val remark: String
)
