/*
 * Holds order submission choices; order_no is fixed while address, coupon, express and payment
 * fields stay reassignable.
 */
package com.lanbeno.mall.kotlin.dataclass

import org.json.JSONObject

data class FlowForm(
    val order_no: String,
    var express_code: String,
    var user_address_id: Int,
    var user_coupon_id: Int,
    var pay_type: String,
    var user_certify: UserCertify,
    var expressSpx: JSONObject
)
