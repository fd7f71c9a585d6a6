/*
 * Models rows of selectable product options for Gson parsing, where snake_case JSON keys map onto
 * camelCase fields. A SkuRow carries a name, an idx string and a list whose element type is set by
 * T, such as the nested color, spec or SKU entries.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class SkuRow<T> (
        val name:String,
        val idx:String,
        val list:ArrayList<T>
) {
        data class ColorBase(
                val name:String,
                @SerializedName("color_image")
                val colorImage:String,
                @SerializedName("is_selected")
                val isSelected:Boolean
        )

        /**
         * canSelected is a separate flag from isSelected, so each spec entry reports both states
         * independently.
         */
        data class SpecsBase(
                val name:String,
                @SerializedName("is_selected")
                val isSelected:Boolean,
                @SerializedName("can_selected")
                val canSelected:Boolean
        )

        /**
         * When this is built in Kotlin, isSelected defaults to false if it is not passed.
         */
        data class SkuBase(val stock:Int, val name:String, @SerializedName("sku_no") val skuNo:String, @SerializedName("inventory_stock") val inventoryStock:Int,
                           @SerializedName("clear_stock") val clearStock:Int,
                           @SerializedName("is_selected") val isSelected:Boolean=false)
}
