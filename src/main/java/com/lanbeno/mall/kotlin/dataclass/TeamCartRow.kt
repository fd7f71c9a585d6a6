/*
 * Holds one cart row; only num is a var, so the quantity can change in place.
 */
package com.lanbeno.mall.kotlin.dataclass

data class TeamCartRow(
        // 图片链接地址
        val img: String,
        // 产品名称
        val name: String,
        // 产品属性
        val attr: String,
        val sku:String,
        // 产品数量
        var num: Int
)
