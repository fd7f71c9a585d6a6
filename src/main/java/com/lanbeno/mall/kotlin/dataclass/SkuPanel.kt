package com.lanbeno.mall.kotlin.dataclass

/**
 * SKU 面板模型
 * */

data class SkuPanel(
    val product: ProductDetail,
    val sku: SkuRow<SkuRow.SkuBase>,
    val colorBase: SkuRow<SkuRow.ColorBase>,
    val specsBase: SkuRow<SkuRow.SpecsBase>
)
