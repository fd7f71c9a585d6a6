/*
 * Address value whose fields carry no Gson key annotations.
 */
package com.lanbeno.mall.kotlin.dataclass

data class AddressInfo(
    val name: String,
    val phone: String,
    val province: String,
    val city: String,
    val street: String,
    val address: String
)
