/*
 * Groups an integer code with api and href strings; only params may be null.
 */
package com.lanbeno.mall.kotlin.dataclass

data class WebJSHandler(val code:Int,val api: String, val href: String, val params: String?)
