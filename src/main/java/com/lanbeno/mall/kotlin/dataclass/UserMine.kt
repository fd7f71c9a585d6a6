/*
 * Data classes for a user profile response read with Gson, where @SerializedName maps snake_case
 * JSON keys onto camelCase properties. UserMine holds order counts by status with an optional user
 * and banner. User nests an optional auth record and an optional card record, and its two helpers
 * pick a display name and avatar, preferring the auth record when present.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.BannerItem
import com.google.gson.annotations.SerializedName

data class UserMine(
    val orderCounts: OrderCounts,
    val user: User?,
    val banner: BannerItem?
) {
    data class OrderCounts(
        val service: Int,
        @SerializedName("team_buy")
        val teamBuy: Int,
        @SerializedName("wait_comment")
        val waitComment: Int,
        @SerializedName("wait_pay")
        val waitPay: Int,
        @SerializedName("wait_receive")
        val waitReceive: Int,
        @SerializedName("wait_send")
        val waitSend: Int
    )

    /**
     * Count-like fields such as productsCount and messagesCount are typed String, not Int, so
     * callers must parse them before doing arithmetic.
     */
    data class User(
        val id: String,
        val name: String,
        val phone: String,
        @SerializedName("products_count")
        val productsCount: String,
        val score: String,
        @SerializedName("brose_count")
        val broseCount: String,
        @SerializedName("user_coupon_count")
        val userCouponCount: String,
        @SerializedName("messages_count")
        val messagesCount: String,
        @SerializedName("oss_avatar")
        val ossAvatar: String,
        @SerializedName("user_auth")
        val userAuth: UserAuth?,
        @SerializedName("user_card")
        val userCard: UserCard?,
        val birthday: String,
        val gender: Int,
        @SerializedName("can_update_birthday")
        var canUpdateBirthday: Boolean

    ){
        // Prefers the auth name over the account name; falls back to the phone number when empty
        fun showName(): String {
            // When userAuth exists, its name wins even if empty: an auth name "" with account name
            // "Bob" yields phone, not "Bob".
            val displayName = if (userAuth != null) userAuth.name else name
            return if (displayName.isEmpty()) phone else displayName
        }

        /**
         * Unlike showName, there is no emptiness fallback, so an auth record with an empty avatar
         * returns "" rather than ossAvatar.
         */
        fun showIcon(): String {
            return if(userAuth != null){
                userAuth.avatar
            }else{
                ossAvatar
            }
        }
    }

    data class UserAuth(
        val avatar: String,
        val name: String,
        val type: String
    )

    /**
     * isExpired comes straight from the payload and is never derived from expiredAt here.
     */
    data class UserCard(
        @SerializedName("expired_at")
        val expiredAt: String,
        @SerializedName("is_expired")
        val isExpired: Boolean,
        @SerializedName("is_agent")
        val isAgent: Boolean
    )
}
