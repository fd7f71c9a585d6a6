/*
 * Carries one ordered item as Gson reads it, linking an order, product and SKU.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * isComment is read from is_comment as an Int, while every other field here is a String.
 */
data class CommentGoods(
    val id:String,
    @SerializedName("order_no") val orderNo:String,
    @SerializedName("product_no") val productNo:String,
    @SerializedName("sku_no") val skuNo:String,
    val name:String,
    @SerializedName("sku_detail") val skuDetail:String,
    @SerializedName("is_comment") val isComment:Int,
    @SerializedName("oss_image_url") val ossImageUrl:String,
    @SerializedName("shop_type") val shopType:String
)
