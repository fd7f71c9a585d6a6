/*
 * Plain value holding three non-null strings: action, id and query.
 */
package com.lanbeno.mall.kotlin.dataclass

data class Parsed(val action: String, val id: String, val query: String)
