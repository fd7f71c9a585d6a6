package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 弹出的table表格显示的实体类
 */
data class AlertTableEntity(override val itemType: Int, val label: String, val value: String) :
    MultiItemEntity
