/*
 * Wraps the is_collected flag from JSON as a Boolean.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class Collected(
    @SerializedName("is_collected") val collected:Boolean
)
