/*
 * Holds one delivery address for Gson serialization; each annotated field maps to a snake_case
 * JSON key.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class AddressForm(
    val id: String?,
    //收货人姓名
    @SerializedName("recipient_name")
    var recipientName: String,
    //收货人电话
    @SerializedName("recipient_phone")
    var recipientPhone: String,
    //省
    @SerializedName("recipient_province")
    var recipientProvince: String,
    //市
    @SerializedName("recipient_city")
    var recipientCity: String,
    //区
    @SerializedName("recipient_street")
    var recipientStreet: String,
    //街道详细地址
    @SerializedName("recipient_address")
    var recipientAddress: String,
    //是否是默认地址
    @SerializedName("is_default")
    var default: Boolean
)
