/*
 * Models a recipient address that Gson maps from snake_case JSON keys onto shorter Kotlin property
 * names.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so an instance can be edited in place, and fullAddress is stored as its
 * own field, not built from the parts.
 */
data class UserAddress (
    var id: String,
    @SerializedName("recipient_name")
    var name: String,
    @SerializedName("recipient_phone")
    var phone: String,
    @SerializedName("recipient_province")
    var province: String,
    @SerializedName("recipient_city")
    var city: String,
    @SerializedName("recipient_street")
    var street: String,
    @SerializedName("recipient_address")
    var address: String,
    @SerializedName("is_default")
    var default: Boolean,
    @SerializedName("full_address")
    var fullAddress: String
)
