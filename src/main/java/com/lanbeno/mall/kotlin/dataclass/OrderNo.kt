/*
 * Wraps a single order_no JSON field, which Gson reads into orderNo.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class OrderNo(@SerializedName("order_no")val orderNo: String)
