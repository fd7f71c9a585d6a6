package com.lanbeno.mall.kotlin.dataclass

// --------------- 分享信息请求结构 ---------------
data class ShareReq(
    val title: String,          // 必填
    val description: String     // 必填
)
