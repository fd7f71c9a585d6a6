/*
 * Holds one message box entry parsed by Gson, with snake_case JSON keys mapped onto camelCase
 * properties through SerializedName.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * unreadCount is the only var, so it can be changed after parsing; equals and hashCode include it,
 * so changing it changes equality.
 */
data class MessageBox(val id: String,
                      val title: String,
                      @SerializedName("last_message")
                      val lastMessage: String,
                      @SerializedName("icon_type")
                      val iconType: Int,
                      @SerializedName("unread_count")
                      var unreadCount: Int,
                      @SerializedName("created_at")
                      val createdAt: String,
                      @SerializedName("can_delete")
                      val canDelete: Boolean)
