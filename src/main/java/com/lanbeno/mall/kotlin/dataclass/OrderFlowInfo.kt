/*
 * Gson-mapped order flow data that gathers address, certification, coupons, shops, express and
 * payment fields, a popup and amounts; snake_case JSON keys map through SerializedName.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderFlowInfo(
    @SerializedName("order_no") val orderNo: String,
    @SerializedName("user_address") val userAddress: UserAddress?,
    @SerializedName("shop_type") val shopType: String,
    @SerializedName("user_certify") val userCertify: UserCertify,
    val coupons: ArrayList<Coupon>,
    @SerializedName("user_coupon_id") val userCouponId: String,
    val shops: ArrayList<FlowShop>,
    @SerializedName("express_text") val expressText: String,
    @SerializedName("express_code") val expressCode: String,
    @SerializedName("pay_type") val payType: String,
    val popup: FlowPopup,
    val amount: FlowAmount
)
