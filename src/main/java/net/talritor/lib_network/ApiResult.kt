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
    data class Error(val exception: ApiException) : Failure()

    /**
     * Any failed result, so a when over Success and Failure is complete. Error is its only kind.
     */
    sealed class Failure : ApiResult<Nothing>()

    /**
     * States that some screens also branch on: a pending request, a thrown exception and an error
     * text. BaseRepository reports failures as Error, so these have no instances, and a when over
     * Success and Error stays complete.
     */
    sealed class Loading : ApiResult<Nothing>()
    sealed class Exception : ApiResult<Nothing>()
    sealed class ErrorMsg : ApiResult<Nothing>()
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
