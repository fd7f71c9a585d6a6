/*
 * Pairs a tag's name with a remark that may be null.
 */
package com.lanbeno.mall.kotlin.dataclass

data class TagName(
        val name: String,
        val remark: String?
)
