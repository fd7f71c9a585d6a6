/*
 * Turns an express option into a row for a multi-item list adapter.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The itemType override selects the row layout, and the mutable isReceived flag starts false.
 */
data class ExpressEntity(
    override val itemType: Int,
    val id: String,
    val code: String,
    val name: String,
    val price: String,
    val priceReachFree: String,
    val shopType: String,
    val customCode: String,
    val remark: String?,
    var isReceived: Boolean = false
) : MultiItemEntity
