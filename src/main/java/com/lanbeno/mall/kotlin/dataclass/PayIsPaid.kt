/*
 * Holds the JSON reply to a payment check, which Gson maps from snake_case keys, including an
 * invite code, order numbers and an optional share block.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class PayIsPaid(
    @SerializedName("is_paid")
    val isPaid: Int,
    @SerializedName("invite_code")
    val inviteCode: String,
    @SerializedName("order_no")
    val orderNo: ArrayList<String>,
    @SerializedName("invite_share")
    val inviteShare: InviteShare?
) {
    /**
     * Invite share content; the JSON key invite_url fills the field named url.
     */
    data class InviteShare(
        val title: String,
        val remark: String,
        @SerializedName("oss_image_url")
        val ossImageUrl: String,
        @SerializedName("invite_url")
        val url: String
    )
}
