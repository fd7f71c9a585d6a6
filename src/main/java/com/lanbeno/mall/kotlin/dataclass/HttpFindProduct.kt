/*
 * Maps a product search response with its status code, products and total count.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.ProductItem

data class HttpFindProduct(
    val code: Int,
    val message: ProductCount,
    val data: ArrayList<ProductItem>
) {
    /**
     * This is the type of the message field.
     */
    data class ProductCount(val total: Int)
}
