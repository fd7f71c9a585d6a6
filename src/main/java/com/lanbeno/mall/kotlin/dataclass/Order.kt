/*
 * Describes one order record as Gson reads it from JSON: its identifiers, status codes, money
 * amounts kept as strings, the products bought and the group-buy details. Gson fills each property
 * from the snake_case key in its @SerializedName, or from the property name when there is none.
 * Nested classes hold the status label, each product line, its shipping details and the group
 * members' avatars.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Only status, payStatus and statusText are var, so they can change after parsing; teamNum, users
 * and inviteCode are nullable and need null checks.
 */
data class Order(
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("out_trade_no")
    val outTradeNo: String,
    var status: Int,
    //发货状态
    @SerializedName("declare_status")
    val declareStatus: Int,
    //拼团购买状态
    @SerializedName("team_buy_status")
    val teamBuyStatus: Int,
    //订单类型
    @SerializedName("shop_type")
    val shopType: String,
    //订单总额
    val amount: String,
    @SerializedName("amount_payable")
    //实际应付
    val amountPayable: String,
    //优惠金额
    @SerializedName("amount_promotion")
    val amountPromotion: String,
    //运费总额
    @SerializedName("price_express")
    val priceExpress: String,
    @SerializedName("pay_status")
    var payStatus: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("is_presale")
    val isPresale: Boolean,
    @SerializedName("status_text")
    var statusText: StatusText,
    val products: ArrayList<Product>,
    //团齐需要人数
    @SerializedName("team_num")
    val teamNum: Int?,
    //此订单凑齐人数的人员头像
    val users: ArrayList<UserItem>?,
    @SerializedName("invite_code")
    val inviteCode: String?
) {
    data class StatusText(
        @SerializedName("class_name")
        val className: String,
        val text: String
    )

    /**
     * Price and num are strings, so they must be parsed before any arithmetic; extends stays null
     * when the JSON has no shipping data.
     */
    data class Product(
        @SerializedName("product_no")
        val productNo: String,
        val name: String,
        @SerializedName("shop_type")
        val shopType: String,
        @SerializedName("sku_detail")
        val skuDetail: String,
        @SerializedName("oss_image_url")
        val ossImageUrl: String,
        val price: String,
        val extends: Extends? = null,
        val num: String
    )


    /**
     * Both fields are nullable, so a package number or send time may be missing.
     */
    data class Extends(
        @SerializedName("package_no")
        val packageNo: String?,
        @SerializedName("send_at")
        val sendAt: String?,
    )

    data class UserItem(
        var avatar: String
    )
}
