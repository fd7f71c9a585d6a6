/*
 * Wraps one page of a list of any item type.
 */
package com.lanbeno.mall.kotlin.dataclass

/**
 * current_page matches its JSON key by name, not by annotation.
 */
data class HttpComment<T>(
    val current_page: Int,
    val data: ArrayList<T>
)
