package com.lanbeno.mall.kotlin.dataclass

/**
 * json 数据传输模型
 * */
data class SendMessageEntity<T>(
    val action: String,
    val content: T
)
{
    /**
     * 历史记录实体
     * */
    data class HistoryEntry(
        val from_uuid:String,
        val to_uuid:String
    )
}
