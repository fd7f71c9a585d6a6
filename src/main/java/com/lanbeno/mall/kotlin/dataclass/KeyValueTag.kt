/*
 * Pairs a label with a CharSequence value, so styled text fits.
 */
package com.lanbeno.mall.kotlin.dataclass

data class KeyValueTag(
    val label: String,
    val value: CharSequence, // content
    val tag: String = "",
)
