/*
 * Holds one order as Gson maps it from JSON, with @SerializedName tying snake_case keys to the
 * Kotlin properties. Amounts such as amount, score, amountPayable and realPaidAmount are strings,
 * so any arithmetic must parse them first. The nested classes model shipping, payment, product
 * lines, status text, coupon or card use, and order messages. Only userAddress, sendAt, coupon,
 * card and payAt are typed as nullable, so only those may be declared missing.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

// 订单相关的数据类
data class OrderInfo(
        @SerializedName("order_no") val orderNo: String,
        @SerializedName("out_trade_no") val outTradeNo: String,
        // 订单的邮寄地址，可能为空
        @SerializedName("user_address") val userAddress: UserAddress?,
        @SerializedName("shop_type") val shopType: String,

        // 用户实证字段
        @SerializedName("user_name") val userName: String,
        @SerializedName("user_id_card") val userIdCard: String,

        // 订单价格
        val amount: String,   //原始总价
        val score: String,  //使用积分数
        @SerializedName("amount_promotion") val amountPromotion: String,  //优惠金额
        @SerializedName("amount_discount") val amountDiscount: String,  //折扣金额
        @SerializedName("amount_payable") val amountPayable: String,  //期望支付的金额
        @SerializedName("real_paid_amount") val realPaidAmount: String,  //实际支付的金额

        @SerializedName("amount_refund") val amountRefund: String,   //已经退款的金额
        @SerializedName("price_express") val priceExpress: String,   //运费
        @SerializedName("price_taxation") val priceTaxation: String, //税费

        // 备注模块
        @SerializedName("remark_buyer") val remarkBuyer: String,   //用户备注
        @SerializedName("remark_seller") val remarkSeller: String,  //管理人员
        val remark: String,   //也是管理人员备注

        // 状态
        val status: String,
        @SerializedName("pay_status") val payStatus: String,
        @SerializedName("created_at") val createdAt: String,

        // 发货时间
        @SerializedName("send_at") val sendAt: String?,

        // 状态文案
        @SerializedName("status_text") val statusText: StatusText,

        // 商品列表
        val products: ArrayList<Product>,

        // 配送信息
        val express: ExpressInfo,

        // 支付信息
        val pay: PayInfo,

        // 使用优惠券
        val coupon: UseCoupon?,

        // 使用年卡
        val card: UseCoupon?,

        // 订单消息
        val message: ArrayList<MessageInfo>
) {
    // Holds the recipient's contact details and split-up address together with the logistics
    // number and carrier fields, so delivery can be shown without reading userAddress.
    data class ExpressInfo(
            val name: String,
            val phone: String,
            val province: String,
            val city: String,
            val street: String,
            val address: String,

            // 物流单号
            @SerializedName("logistics_no") val logisticsNo: String,

            // 物流公司名称以及编码
            @SerializedName("express_name") val expressName: String,
            @SerializedName("express_text") val expressText: String

    )

    // One entry in the order's message list, keeping the message text, its sender and its
    // created_at time.
    data class MessageInfo(
            val message: String,
            val sender: String,
            @SerializedName("created_at") val createdAt: String
    )

    // Holds payment details. Here status is an Int, while the order's own status and payStatus are
    // strings. payAt is nullable, so callers must handle a missing payment time.
    data class PayInfo(
            // 支付方式
            @SerializedName("pay_type") val payType: String,
            val amount: String,
            @SerializedName("refund_amount") val refundAmount: String,
            // 支付状态
            val status: Int,
            @SerializedName("trade_no") val tradeNo: String,
            // 支付时间
            @SerializedName("pay_at") val payAt: String?

    )

    // One product line. Price, num and priceReal are strings, so a line total such as price "9.90"
    // times num "2" needs both values parsed first.
    data class Product(
            @SerializedName("shop_type") val shopType: String,
            @SerializedName("product_no") val productNo: String,
            val name: String,
            @SerializedName("sku_detail") val skuDetail: String,
            @SerializedName("oss_image_url") val ossImageUrl: String,
            val price: String,
            val num: String,
            @SerializedName("price_real") val priceReal: String
    )

    // Pairs the display text for a status with the class_name value that comes with it.
    data class StatusText(
            @SerializedName("class_name") val className: String,
            val text: String
    )

    // Groups a title with a list of KeyValueTag entries.
    data class RowInfo(
            val title: String,
            val list: ArrayList<KeyValueTag>
    )

    // Shared by both coupon and card, and carries only the discount amount, as a string.
    data class UseCoupon(
            @SerializedName("discount_amount") val discountAmount: String
    )

}
