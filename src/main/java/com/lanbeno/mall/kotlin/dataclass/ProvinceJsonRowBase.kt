/*
 * Gives a region level a name; CityItem and AreaItem implement it, while ProvinceJsonRow does not.
 */
package com.lanbeno.mall.kotlin.dataclass

interface ProvinceJsonRowBase {
    val name: String
}
