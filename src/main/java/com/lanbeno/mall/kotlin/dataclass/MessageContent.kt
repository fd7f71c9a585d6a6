/*
 * Models a single message parsed by Gson, with nested types for order and activity payloads and
 * for label-value pairs.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * data is the only var and the only nullable field, so it may be absent from the JSON or set
 * later.
 */
data class MessageContent(val id: String,
                         val title: String,
                         val type: Int,
                         @SerializedName("params")
                         val params: String,
                         @SerializedName("created_at")
                         val createdAt: String,
                         var data: String?) {

    /**
     * list is nullable, so a missing key leaves it null rather than empty.
     */
    data class OrderMessage(val message: String,
                            @SerializedName("order_no")
                            val orderNo: String,
                            val list: ArrayList<LabelValue>?)

    data class ActivityMessage (val title: String,
                                val remark: String,
                                @SerializedName("oss_image_url")
                                val ossImageUrl: String,
                                val link: String)

    /**
     * Element type of OrderMessage.list.
     */
    data class LabelValue(val label: String,
                          val value: String)
}
