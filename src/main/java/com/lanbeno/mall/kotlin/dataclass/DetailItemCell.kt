/*
 * Carries a view type and an optional title for a multi-type list row.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity

class DetailItemCell(
    override val itemType: Int,
    val title: String = ""
) : MultiItemEntity
