/*
 * Multi-type adapter entry: itemType selects the layout, itemData holds any payload, and productNo
 * is optional.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity

class PageComponent<T>(
    override val itemType: Int,
    val itemData: T,
    val productNo: String? = null
) : MultiItemEntity
