/*
 * Describes a tab by its title; label, which may be null, and type default to empty strings.
 */
package com.lanbeno.mall.kotlin.dataclass

data class TabItemData(val title: String, val label: String? = "", val type: String = "")
