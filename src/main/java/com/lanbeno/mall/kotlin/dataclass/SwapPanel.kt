/*
 * Describes a swap panel parsed from JSON with Gson: the current product, the products to choose
 * from, the SKUs on offer and the swap name. @SerializedName maps snake_case keys to camelCase
 * properties; unannotated fields keep their own names.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class SwapPanel(
    val product: SwapProduct,
    val products: ArrayList<Product>,
    val skus: ArrayList<Sku>,
    @SerializedName("swap_name")val swapName:String
) {
    /**
     * Only skuDetail, skuNo, num and stock are nullable vars, so they can be filled in or changed
     * after parsing.
     */
    data class SwapProduct(
        val price: String,
        val name: String,
        @SerializedName("oss_image_url")val ossImageUrl: String,
        @SerializedName("price_tag")val priceTag: String,
        @SerializedName("shop_type")val shopType: Int,
        @SerializedName("product_no")val productNo: String,
        @SerializedName("color_base")val colorBase: String,
        @SerializedName("specs_base")val specsBase: String,
        val remark: String?,
        var skuDetail:String?,
        var skuNo:String?,
        var num:Int?,
        var stock:Int?
    )

    data class Product(
        @SerializedName("is_selected")val isSelected: Boolean,
        val name: String,
        @SerializedName("product_no")val productNo: String
    )

    /**
     * minCount is typed Number rather than Int, so callers must convert it before doing
     * arithmetic.
     */
    data class Sku(
        val minCount: Number,
        val specification: String,
        val stock: Int,
        @SerializedName("sku_no")val skuNo: String
    )
}
