/*
 * Models one activity row for Gson parsing: a banner plus named groups, each holding its own
 * product list.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.BannerItem
import com.lanbeno.mall.entity.ProductItem
import com.google.gson.annotations.SerializedName

data class ActivityGoodsRow(
    val banner: BannerItem,
    @SerializedName("activeProducts")
    val products: ArrayList<ActivityProduct>
) {
    data class ActivityProduct(
        val name: String,
        val products: ArrayList<ProductItem>,
    )
}
