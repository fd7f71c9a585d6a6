/*
 * Generic wrapper holding a mutable ArrayList of items in data.
 */
package com.lanbeno.mall.kotlin.dataclass

import java.util.ArrayList

data class PagerListEntity<T>(val data: ArrayList<T>)
