/*
 * Holds one order row read by Gson, with @SerializedName binding each snake_case JSON key to its
 * camelCase property.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Counts, amounts and dates all arrive as Strings, so callers parse them before any arithmetic or
 * comparison.
 */
data class ChatOrderRow(
    @SerializedName("oss_image_url") val ossImageUrl:String,
    @SerializedName("order_no") val orderNo:String,
    @SerializedName("out_trade_no") val outTradeNo:String,
    @SerializedName("products_count") val productsCount:String,
    val status:String,
    @SerializedName("shop_type") val shopType:String,
    @SerializedName("amount_payable") val amountPayable:String,
    @SerializedName("logistics_no") val logisticsNo:String,
    @SerializedName("status_text") val statusText:String,
    @SerializedName("created_at") val createdAt:String
)
