/*
 * Pairs a cart group with a view type so a multi-item list adapter can choose the row layout; the
 * group may be null.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CartRowEntity(

    override val itemType: Int,
    val data: CartGroup?

) : MultiItemEntity
