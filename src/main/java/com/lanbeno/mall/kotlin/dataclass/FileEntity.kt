package com.lanbeno.mall.kotlin.dataclass

/**
 * Upload result: the stored file's path.
 */
data class FileEntity(val path: String)
