/*
 * Carries a real name and ID card number, read from the real_name and id_card JSON keys.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class UserCertify(
    @SerializedName("real_name")
    var realName: String,
    @SerializedName("id_card")
    var idCard: String
)
