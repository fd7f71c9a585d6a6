/*
 * One score history entry; Gson maps JSON keys score_type and created_at onto camelCase fields.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class ScoreLog(val id:String, val remark:String, val score:String, @SerializedName("score_type") val scoreType:String, @SerializedName("created_at") val createdAt:String) {

}
