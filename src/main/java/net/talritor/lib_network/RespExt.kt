package net.talritor.lib_network

/**
 * 成功或失败都处理
 * @receiver ApiResult<T>
 * @param onSuccess Function1<[@kotlin.ParameterName] T, Unit>
 * @param onError Function1<[@kotlin.ParameterName] String, Unit>
 */
inline fun <T> ApiResult<T>.checkResult(
    onSuccess: (data: T) -> Unit,
    onError: (msg: String) -> Unit
) {
    when {
        // The cast is unchecked, so null data reaches onSuccess even for a non-null T.
        this is ApiResult.Success<*> -> onSuccess(this.data as T)
        // Only the exception message reaches onError; code and msgId are dropped.
        this is ApiResult.Error -> onError("${this.exception.msg}")
        else -> {}
    }
}

/**
 * 只处理请求成功的
 * @receiver ApiResult<T>
 * @param success Function1<[@kotlin.ParameterName] T, Unit>
 */
inline fun <T> ApiResult<T>.checkSuccess(success: (data: T?) -> Unit) {
    // Error results are ignored.
    when (this) {
        is ApiResult.Success<*> -> success(this.data as T)
        else -> {}
    }
}
