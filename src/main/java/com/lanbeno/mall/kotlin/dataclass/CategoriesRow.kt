/*
 * Name and integer pair, where the JSON key val maps to the property value.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class CategoriesRow (
    @SerializedName("name")
    val name: String,
    @SerializedName("val")
    val value: Int
)
