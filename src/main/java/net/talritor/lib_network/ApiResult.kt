package net.talritor.lib_network

import net.talritor.lib_network.exception.ApiException

import okhttp3.Headers

/**
 * ResultStatus：
 */
sealed class ApiResult<out T> {
    /**
     * Success may carry null data, and headers stay null unless the caller passes them.
     */
    data class Success<out T>(val data: T?, val headers: Headers? = null) : ApiResult<T>()
    data class Error(val exception: ApiException) : ApiResult<Nothing>()
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
