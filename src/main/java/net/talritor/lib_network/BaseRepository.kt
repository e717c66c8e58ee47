/*
 * Turns server replies into ApiResult values for repositories that extend this class. A request
 * runs inside callRequest, which turns thrown exceptions into Error, and its BaseResponse goes to
 * handleResponse, which sorts it by code into Success or Error. Login and upgrade codes are also
 * posted on LiveEventBus so listeners elsewhere can react.
 */
package net.talritor.lib_network

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

import net.talritor.lib_network.exception.ApiException
import net.talritor.lib_network.exception.ErrorCode
import net.talritor.lib_network.exception.ExceptionHandle

/**
 * 仓库基类
 */
open class BaseRepository {

    /**
     * Any exception from call other than cancellation is logged and mapped through ExceptionHandle,
     * so callers get an Error instead of a throw; cancellation is rethrown.
     */
    suspend fun <T> callRequest(call: suspend () -> ApiResult<T>): ApiResult<T> {
        return try {
            call()
        } catch (e: CancellationException) {
            // Catching cancellation here would turn a cancelled coroutine into an ordinary Error
            // and let it keep running.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.Error(ExceptionHandle.handlerException(e))
        }
    }

    /** The same as handleResponse(this), for callers that write the response first. */
    suspend fun <T : Any> BaseResponse<T?>.handleResponse(): ApiResult<T> = handleResponse(this)

    /**
     * Runs inside coroutineScope so both blocks get a CoroutineScope receiver, and the call
     * returns only after any coroutines they launch have finished.
     */
    suspend fun <T : Any> handleResponse(
        response: BaseResponse<T?>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): ApiResult<T> {
        return coroutineScope {
            if (response.code == ErrorCode.SUCCESS) {
                // successBlock runs before the message is checked, so it also runs when a tip
                // message turns the result into an Error.
                successBlock?.let { it() }
                //code=0，msg以TipMessage的key开头时，返回其后的提示信息
                if (response.message.isNotEmpty() && response.message.startsWith(HttpConstant.TIPS_MESSAGE_KEY)) {
                    // split()[1] keeps the text after the first separator: "TipMessage:::Saved"
                    // gives ["TipMessage", "Saved"], so the Error carries "Saved" with the success
                    // code.
                    ApiResult.Error(
                        ApiException(
                            response.code,
                            response.message.split(HttpConstant.TIPS_MESSAGE_SEPARATOR)[1]
                        )
                    )
                } else {
                    ApiResult.Success(data = response.data)
                }
            } else {
                errorBlock?.let { it() }
                // The range is inclusive, so every code from TOKEN_EXPIRED through NOT_LOGIN
                // counts, as does SERVER_UPGRADING.
                if (response.code == ErrorCode.SERVER_UPGRADING || response.code in ErrorCode.TOKEN_EXPIRED..ErrorCode.NOT_LOGIN) {
                    //未登录，发送NO_LOGIN事件
                    val exception = ApiException(response.code, response.message)
                    LiveEventBus.get(HttpConstant.ACTION_NO_LOGIN, ApiException::class.java).post(exception)
                    ApiResult.Error(exception)
                } else {
                    //带msgId返回错误
                    ApiResult.Error(ApiException(response.code, response.message, response.msgId))
                }
            }
        }
    }
}
