/*
 * Gson-mapped category whose search_key becomes searchKey, holding its name and its rows.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Categories (
    val name: String,
    @SerializedName("search_key")
    val searchKey: String,
    val list: ArrayList<CategoriesRow>
)
