/*
 * Gson-mapped shipment data: a list of Item entries plus one Express record; snake_case JSON keys
 * map to fields through SerializedName.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderExpress(
    val list: ArrayList<Item>,
    val express: Express
) {
    data class Express(
        @SerializedName("express_name") val expressName: String,
        @SerializedName("logistics_no") val logisticsNo: String,
        @SerializedName("express_text") val expressText: String
    )

    /**
     * Each Item pairs a remark with its accept_at text.
     */
    data class Item(val remark: String, @SerializedName("accept_at") val acceptAt: String)
}
