/*
 * Describes one product as Gson reads it; name has no annotation because its JSON key already
 * matches.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class  CollectionProduct(
    @SerializedName("product_no") val productNo:String,
    val name:String,
    @SerializedName("shop_type") val shopType:String,
    @SerializedName("color_base") val colorBase:String,
    @SerializedName("specs_base") val specsBase:String,
    @SerializedName("oss_image_url") val ossImageUrl:String
)
