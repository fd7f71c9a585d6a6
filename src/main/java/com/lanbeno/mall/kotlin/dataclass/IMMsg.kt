/*
 * Models a chat message that Gson fills from snake_case JSON keys through @SerializedName, and
 * tells a multi-item list adapter which row kind to show through itemType. FaqItem and Faq carry
 * the nested question lists.
 */
package com.lanbeno.mall.kotlin.dataclass

import android.text.SpannableString
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class IMMsg(
    val avatar: String? = "",
    @SerializedName("from_uuid") val fromUuid: String,
    val message: String,
    @SerializedName("to_uuid") val toUuid: String,
    @SerializedName("created_at") val createdAt: Long? = 0,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("is_send") val send: Boolean = false,
    @SerializedName("custom_service_uuid") val customServiceUuid: String? = null,
    val list: ArrayList<Faq>? = null,

    var spannableString: SpannableString? = null

) : MultiItemEntity {
    /**
     * Picks the row kind from contentType and send. For example, "img" with send true gives
     * IM_SEND and with send false gives IM_UN_SEND. "FAQ" and "FAQ_PANEL" must match exactly, case
     * included. Any other value, such as "video", falls to IM_NORMAL.
     */
    override val itemType: Int
        get() = when (contentType) {
            "text", "img", "image" -> {
                if (send) {
                    IM_SEND
                } else {
                    IM_UN_SEND
                }
            }
            "FAQ" -> IM_FAQ
            "FAQ_PANEL" -> IM_FAQ_PANEL
            else -> IM_NORMAL
        }

    /**
     * The five codes are all different, so each row kind maps to one layout.
     */
    companion object {
        const val IM_SEND = 1
        const val IM_UN_SEND = 2
        const val IM_NORMAL = 3
        const val IM_FAQ = 4
        const val IM_FAQ_PANEL = 5
    }

    data class FaqItem(
        val kid: String,
        val title: String,
        val q: Que?
    ) {
        data class Que(
            @SerializedName("contentType") val content_type: String,
            val message: String,
            val image: String?,
            val link: String?,
            val list: ArrayList<Faq>?
        )
    }

    data class Faq(
        val message: String,
        val kid: String,
    )
}
