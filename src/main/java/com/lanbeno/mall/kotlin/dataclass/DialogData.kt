/*
 * Holds dialog settings that Gson reads from JSON.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class DialogData(
    val type: String,
    @SerializedName("oss_image_url") val ossImageUrl: String,
    @SerializedName("ok_text") val okText: String,
    @SerializedName("cancel_text") val cancelText: String,
    @SerializedName("on_ok_click_key") val onOkClickKey: String,
    @SerializedName("can_show") val canShow: Boolean,
    val delayed: Int,
    val extend: String
)
