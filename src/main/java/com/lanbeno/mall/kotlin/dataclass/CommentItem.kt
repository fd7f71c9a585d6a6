/*
 * Models one product review that Gson parses from JSON, where SerializedName maps snake_case keys
 * onto the camelCase properties.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class CommentItem(
    val content: String,
    val star: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("oss_image_urls") val ossImageUrls: ArrayList<String>,
    @SerializedName("sku_detail") val skuDetail: String,
    val extends: Extend
) {
    /**
     * Reviewer avatar and name, read from the nested extends object.
     */
    data class Extend(
        @SerializedName("user_avatar") val userAvatar: String,
        @SerializedName("user_name") val userName: String
    )
}
