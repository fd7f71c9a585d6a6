/*
 * Carries one SKU option row whose itemType, through MultiItemEntity, gives a multi-type list
 * adapter its view type.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SkuRowMultiItemEntity(override val itemType: Int, val name:String, val idx:String, val remark:String, val list:ArrayList<SkuBtnEntity>):
        MultiItemEntity
