/*
 * Mutable record of the chosen product, SKU, quantity and stock.
 */
package com.lanbeno.mall.kotlin.dataclass

data class ProductPanelSelect(
    var productNo: String,
    var skuNo: String,
    var buyNumber: Int,
    var stock: Int
)
