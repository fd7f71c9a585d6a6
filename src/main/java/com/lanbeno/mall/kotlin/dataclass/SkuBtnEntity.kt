/*
 * Holds one SKU option button for a multi-type list adapter: itemType from MultiItemEntity picks
 * its view type, and Gson maps JSON keys such as "sku_no" to fields via SerializedName.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only var, so selection can be toggled in place while the other fields stay
 * fixed.
 */
data class SkuBtnEntity(
    override val itemType: Int,            //item类型
    @SerializedName("is_selected")
    var isSelected: Boolean = false,       //是否被选中,默认为false
    val name: String,                     //sku名
    @SerializedName("color_image")
    val colorImage: String?,               //颜色缩略图
    @SerializedName("can_selected")
    val canSelected: Boolean = true,        //可被选中, 默认为true
    @SerializedName("sku_no")
    val skuNo: String?,                    //SkuNo
    val stock: Int?,                       //库存
    @SerializedName("inventory_stock")
    val inventoryStock: Int?,               //现货库存
    @SerializedName("clear_stock")
    val clearStock:Int?,                  //清仓库存
    val productNo:String?              //商品编号
): MultiItemEntity
