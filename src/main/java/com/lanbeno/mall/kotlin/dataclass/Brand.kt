/*
 * Brand with its series list; Gson maps snake_case keys onto annotated properties.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

data class Brand(
    val id: String,
    val name: String,
    @SerializedName("oss_image_url")
    val ossImageUrl: String,
    @SerializedName("is_show")
    val show: Boolean,
    val series: ArrayList<Series>
) {
    /**
     * Series entry: name is read from sub_name, and the background image URL may be null.
     */
    data class Series(
        @SerializedName("brand_id")
        val brandId: String,
        @SerializedName("sub_name")
        val name: String,
        @SerializedName("brand_series_id")
        val brandSeriesId: String,
        @SerializedName("oss_background_image_url")
        val ossBackgroundImageUrl: String?
    )
}
