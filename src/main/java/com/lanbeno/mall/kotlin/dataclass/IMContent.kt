/*
 * Models chat messages as an action and content pair, with nested shapes for a support agent's
 * online notice and for chat history.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * content is kept as a plain string, separate from the nested types.
 */
data class IMContent(val action: String,val content: String){
    data class ServiceOnline(@SerializedName("custom_service_uuid") val customServiceUuid: String)
    /**
     * total is carried alongside list, apart from the messages in this batch.
     */
    data class History(val total: Int, val list: ArrayList<HistoryMsg>)
    /**
     * is_read maps to an Int named read, and both timestamps are kept as Long values.
     */
    data class HistoryMsg(
        val id: Int,
        @SerializedName("from_uuid")
        val fromUuid: String,
        @SerializedName("to_uuid")
        val toUuid: String,
        @SerializedName("quick_uuid")
        val quickUuid: String,
        @SerializedName("content_type")
        val contentType: String,
        val message: String,
        @SerializedName("is_read")
        val read: Int,
        @SerializedName("created_at")
        val createdAt: Long,
        @SerializedName("updated_at")
        val updatedAt: Long
    )
}
