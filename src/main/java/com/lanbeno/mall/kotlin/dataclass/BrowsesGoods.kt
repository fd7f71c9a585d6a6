/*
 * Describes one browsed product as parsed by Gson, with every field held as a String, including
 * price and date.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * ossImageUrl maps to the JSON key image_url, not oss_image_url as in EmptyData.
 */
data class BrowsesGoods(
    @SerializedName("image_url")
    val ossImageUrl: String,
    val price: String,
    val name : String,
    @SerializedName("product_no")
    val productNo: String,
    @SerializedName("color_base")
    val colorBase: String,
    @SerializedName("specs_base")
    val specsBase: String,
    val date: String,
    @SerializedName("shop_type")
    val shopType: String

)
