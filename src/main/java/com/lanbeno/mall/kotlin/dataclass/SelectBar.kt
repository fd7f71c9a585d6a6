/*
 * Bar entry of label, value, tag and icon text; its click listener is optional and defaults to
 * null.
 */
package com.lanbeno.mall.kotlin.dataclass

import android.view.View

data class SelectBar(val label:String, val value:String, val tag:String, val icon:String, val onClock: View.OnClickListener? = null)
