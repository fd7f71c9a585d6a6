/*
 * Gson model pairing an activity's tag with its product list. SerializedName annotations map the
 * JSON's snake_case keys to the Kotlin properties.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class Active(val activity: TagName, val products : ArrayList<Product>) {
    /**
     * name:tag名称
     */
    data class TagName(val name : String)
    /**
     * Prices stay strings exactly as they arrive in the JSON. Only team_num is read as an Int.
     */
    data class Product(
        @SerializedName("product_no") val productNo : String,                 //product_no
        @SerializedName("shop_type") val shopType : String,                   //shop_type
        @SerializedName("team_num") val teamNum : Int,
        @SerializedName("oss_image_url") val ossImageUrl : String,            //oss_image_url
        val name : String,
        val price : String,
        @SerializedName("origin_price") val originPrice : String             //origin_price
    )
}
