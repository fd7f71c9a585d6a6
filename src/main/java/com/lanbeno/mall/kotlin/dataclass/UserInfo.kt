/*
 * Holds a user profile decoded by Gson and picks a display label from it.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class UserInfo(
        val id: Int,
        val name: String,
        val phone: String,
        @SerializedName("oss_avatar")
        val ossAvatar: String,
        val gender: Int,
        val birthday: String,
        val avatar: String,
        @SerializedName("agent_type")
        val agentType: Int,
        @SerializedName("cs_uid")
        val csUid: String?,
        @SerializedName("ship_address_phone")
        val shipAddressPhone: String
) {
        /**
         * Returns phone only when name has zero length; a whitespace-only name such as " " is not
         * empty, so it is returned as it is.
         */
        fun showName(): String{
                return if (name.isEmpty()) {
                        phone
                }else {
                        name
                }
        }
}
