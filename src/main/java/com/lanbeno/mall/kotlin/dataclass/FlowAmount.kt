/*
 * Holds an order's amount breakdown as Gson parses it: each @SerializedName maps a snake_case JSON
 * key to a camelCase Float property. Per-shop shipping and promotion figures sit in a nested list.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * shopsAmount is nullable, so a missing or null shops_amount gives null rather than an empty list.
 */
data class FlowAmount(
    @SerializedName("product_amount")
    val productAmount: Float,
    @SerializedName("tax_amount")
    val taxAmount: Float,
    @SerializedName("discount_amount")
    val discountAmount: Float,
    @SerializedName("price_express")
    val priceExpress: Float,
    @SerializedName("card_discount_amount")
    val cardDiscountAmount: Float,
    @SerializedName("coupon_discount")
    val couponDiscount: Float,
    @SerializedName("promotion_amount")
    val promotionAmount: Float,
    @SerializedName("promotion_package_amount")
    val promotionPackageAmount: Float,
    @SerializedName("amount_payable")
    val amountPayable: Float,
    @SerializedName("shops_amount")
    val shopsAmount: ArrayList<ExpressAmount>?
) {
    /**
     * One shop's express price and promotion amount, tagged by customCode.
     */
    data class ExpressAmount(
        @SerializedName("custom_code")
        val customCode: String,
        @SerializedName("express_price")
        val expressPrice: Float,
        @SerializedName("promotion_amount")
        val promotionAmount: Float
    )
}
