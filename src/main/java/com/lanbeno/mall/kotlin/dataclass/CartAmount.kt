/*
 * Carries cart money amounts, each a Float, parsed by Gson from snake_case JSON keys.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Holds products, card discount, discount, promotion and promotion package amounts, with no
 * combined total field.
 */
data class CartAmount(
    @SerializedName("card_discount_amount")
    val cardDiscountAmount: Float,
    @SerializedName("discount_amount")
    val discountAmount: Float,
    @SerializedName("products_amount")
    val productsAmount: Float,
    @SerializedName("promotion_amount")
    val promotionAmount: Float,
    @SerializedName("promotion_package_amount")
    val promotionPackageAmount: Float
)
