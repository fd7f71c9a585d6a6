/*
 * Pairs a search key with the integer value chosen for it.
 */
package com.lanbeno.mall.kotlin.dataclass

data class FilterSelectRow(val searchKey: String, val value: Int)
