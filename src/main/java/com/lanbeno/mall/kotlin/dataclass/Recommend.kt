/*
 * Pairs a recommendation heading, given as an id and name, with the product items listed under it.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.ProductItem

data class Recommend(val recommend:RecommendName, val products:ArrayList<ProductItem>) {

  data class RecommendName(val id:Int, val name:String)
}
