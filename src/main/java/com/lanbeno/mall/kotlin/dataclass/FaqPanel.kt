/*
 * Groups a message with its FAQ entries under a content type.
 */
package com.lanbeno.mall.kotlin.dataclass

import java.util.ArrayList

data class FaqPanel(
    val content_type: String,
    val message: String,
    val list: ArrayList<IMMsg.Faq>
)
