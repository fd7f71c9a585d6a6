/*
 * Holds one product attribute, where JSON key val fills value; the unannotated isActive defaults
 * to false.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class ProductAttr(
    @SerializedName("name")
    val name: String,
    @SerializedName("val")
    val value: String,
    var isActive: Boolean = false
)
