/*
 * Groups a named promotion's products with an optional id and banner.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.BannerItem
import com.lanbeno.mall.entity.ProductItem

data class PromotionData(
    val name: String,
    val id: String?,
    val banner: BannerItem?,
    val products: ArrayList<ProductItem>
)
