/*
 * Pairs a SKU number with a quantity and an activity key that defaults to an empty string.
 */
package com.lanbeno.mall.kotlin.dataclass

data class Cart(val sku_no : String , val num : Int, val activity_key : String = "")
