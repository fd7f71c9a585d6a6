/*
 * Describes one cart line item parsed from JSON by Gson, where each @SerializedName maps a
 * snake_case key to its camelCase property and unannotated properties use their own names. Prices
 * stay as strings while stock, clear stock and counts are integers. The var properties, such as
 * num, productNo and imageUrl, can be changed after parsing. The nullable fields (timeSendAt,
 * promotion, activityEntity, remark, maxCount, minCount) may hold null.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * The zero defaults for maxCount and minCount apply only when Kotlin code leaves those arguments
 * out. Equality and hashCode use every property, including the mutable num.
 */
data class CartProduct(
    val id: String,
    @SerializedName("product_no")
    var productNo: String,
    @SerializedName("sku_no")
    var skuNo: String,
    @SerializedName("image_url")
    var imageUrl: String,
    var name: String,
    @SerializedName("is_deliver_handle")
    val isDeliverHandle: Boolean,
    @SerializedName("color_base")
    var colorBase: String,
    @SerializedName("specs_base")
    var specsBase: String,
    var specification: String,
    @SerializedName("sku_detail")
    var skuDetail: String,
    val price: String,
    @SerializedName("price_underline")
    val priceUnderline: String,
    val stock: Int,
    @SerializedName("inventory_stock")
    val inventoryStock: Int,
    var num: Int,
    @SerializedName("is_invalid")
    val isInvalid: Boolean,
    @SerializedName("activity_key")
    val activityKey: String,
    @SerializedName("shop_type")
    val shopType: String,
    @SerializedName("time_send_at")
    val timeSendAt: String?,
    @SerializedName("clear_stock")
    val clearStock: Int,
    @SerializedName("max_count")
    val maxCount: Int? = 0,
    @SerializedName("min_count")
    val minCount: Int? = 0,
    val promotion: TagName?,
    @SerializedName("activity")
    val activityEntity: ProductDetail.ActivityEntity?,
    val remark: String?
)
