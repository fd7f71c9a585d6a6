/*
 * Configuration payload in which only the two wx fields are nullable.
 */
package com.lanbeno.mall.kotlin.dataclass

data class AppPublicConfig(
    val version: String,
    val searchData: ArrayList<String>,
    val categories: ArrayList<Categories>,
    val wxKfLink: String?,
    val wxCorpId: String?,
)
