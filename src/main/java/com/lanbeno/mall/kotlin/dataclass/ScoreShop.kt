/*
 * Groups coupons, a score summary and product items into one response object parsed by Gson.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.mall.entity.ProductItem
import com.google.gson.annotations.SerializedName

data class ScoreShop(val coupons:ArrayList<Coupon>, val detail:ScoreDetail, val products:ArrayList<ProductItem>) {

  /**
   * Scores arrive as a string, not a number; signed is read from is_signed and stays mutable after
   * parsing.
   */
  data class ScoreDetail(@SerializedName("user_scores") val userScores:String, @SerializedName("continue_count") val continueCount:Int, @SerializedName("is_signed") var signed:Boolean)
}
