/*
 * Gson model for token and profile data. Every field defaults to an empty string, so fields
 * missing from the JSON stay empty.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class AccessToken(
    val type: String = "",
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("token_type") val tokenType: String = "",
    val name: String = "",
    @SerializedName("unionId") val unionId: String = "",
    val avatar: String = ""
)
