/*
 * Holds three string values, active, attr and attr2, as an immutable value.
 */
package com.lanbeno.mall.kotlin.dataclass

data class UrlData(val active: String, val attr: String, val attr2: String)
