/*
 * Button text with a signed flag that stays mutable after creation.
 */
package com.lanbeno.mall.kotlin.dataclass

data class ScoreBtn(val title:String, val label:String, var signed:Boolean)
