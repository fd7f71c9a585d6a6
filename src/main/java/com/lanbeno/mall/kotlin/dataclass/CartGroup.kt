/*
 * Holds one shop's group of cart items as Gson reads it from JSON, with optional full-discount and
 * swap offers; snake_case keys map through SerializedName and other fields match by name.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * fullDiscount and swap are nullable, so a group may carry neither offer.
 */
data class CartGroup(
    /*
     *  店铺名称
     */
    val shop: String,
    /*
     *  店铺类型
     */
    @SerializedName("shop_type") val shopType: Int,
    /*
     *  是否有优惠券
     */
    @SerializedName("has_coupon") val hasCoupon: Boolean,
    /*
     *  是否结算
     */
    @SerializedName("is_settlement") val isSettlement: Boolean,
    /*
     *  商品列表
     */
    val products: ArrayList<CartProduct>,
    /*
     *  满减信息
     */
    @SerializedName("full_discount") val fullDiscount: TagName?,
    /*
     *  换购信息
     */
    val swap: SwapItem?
) {
    /**
     * One swap offer attached to a group.
     */
    data class SwapItem(
        /*
         *  内容标签
         */
        val tag: String,
        val remark: String,
        /*
         *  id
         */
        @SerializedName("swap_id") val swapId: Int,
        /*
         *  按钮文字
         */
        @SerializedName("swap_btn_text") val swapBtnText: String
    )
}
