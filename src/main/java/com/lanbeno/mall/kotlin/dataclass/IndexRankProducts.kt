/*
 * Holds day, week and month product rankings, and any of the three lists may be null.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.ProductItem
import java.util.ArrayList

data class IndexRankProducts(
    val productsDay: ArrayList<ProductItem>? = null,
    val productsWeek: ArrayList<ProductItem>? = null,
    val productsMonth: ArrayList<ProductItem>? = null,
)
