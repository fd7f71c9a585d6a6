/*
 * Describes a popup read from JSON; Gson fills show from is_show, others by name.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class FlowPopup(
    @SerializedName("is_show")
    val show: Boolean,
    val type: String,
    val link: String,
    val text: String,
    val cancel: String,
    val success: String
)
