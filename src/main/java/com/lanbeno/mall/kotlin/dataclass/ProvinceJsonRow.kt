/*
 * Nests provinces, cities and areas; cities and areas implement ProvinceJsonRowBase, so callers
 * can read the name of either one.
 */
package com.lanbeno.mall.kotlin.dataclass

data class ProvinceJsonRow(
    val name: String,
    val cityList: List<CityItem>
) {
    data class CityItem(
        override val name: String,
        val areaList: List<AreaItem>
    ): ProvinceJsonRowBase

    data class AreaItem(
        override val name: String
    ): ProvinceJsonRowBase
}
