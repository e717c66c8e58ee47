package net.talritor.lib_network

/**
 * 通常只需要这种格式
 * @property code Int
 * @property message String
 * @property data T
 */
data class BaseResponse<out T>(
    val code: Int,
    val msgId: String,
    val message: String,
    val data: T,
    val error: Any? = null
)
