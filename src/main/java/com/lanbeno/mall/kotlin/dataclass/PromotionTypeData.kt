/*
 * Groups promotions under one title with an optional banner.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.BannerItem

data class PromotionTypeData(
    val title: String,
    val banner: BannerItem?,
    val activeProducts: ArrayList<PromotionData>
)
