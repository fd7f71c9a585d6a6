/*
 * Models one brand row: the brand, its products grouped under named lists, and an optional
 * empty-state image and text.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.ProductItem
import com.google.gson.annotations.SerializedName

data class BrandProductRow(
    val brand: Brand,
    val brandProducts: ArrayList<BrandProduct>,
    val emptyData: EmptyData?
) {
    data class BrandProduct(val name: String, val products: ArrayList<ProductItem>)

    /**
     * ossImageUrl is read from the JSON key oss_image_url.
     */
    data class EmptyData(
        @SerializedName("oss_image_url")
        val ossImageUrl: String,
        val text: String
    )
}
