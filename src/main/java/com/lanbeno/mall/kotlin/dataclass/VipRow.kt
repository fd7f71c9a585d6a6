/*
 * Holds an integer icon id with title and label text.
 */
package com.lanbeno.mall.kotlin.dataclass

data class VipRow(val iconId:Int, val title:String,val label:String)
