/*
 * List entry for a multi-item adapter that holds a view type, a name and an optional list of check
 * rows. It is not a data class, so two entries are equal only when they are the same object.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.CategoriesCheckRow
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.ArrayList

class CategoriesItem(
    override val itemType: Int,
    val name: String,
    val list: ArrayList<CategoriesCheckRow>?
) : MultiItemEntity
