/*
 * One recommended product as a list entry; itemType, required by MultiItemEntity, lets a
 * multi-type adapter choose each row's layout, and tags may be null.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecommendGoods(override val itemType:Int, val id:String, val oss_image_url:String, val name:String, val max_price:Number, val price:Number, val prime_price:Number, val remark:String, var shop_type:Int, var sold:Int, var tags:ArrayList<String>?):MultiItemEntity {

}
