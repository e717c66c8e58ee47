/*
 * Converts any Throwable into an ApiException with a numeric code and a localized message, so
 * callers deal with one error type. handlerException classifies the throwable by type and picks an
 * ErrorCode, or the HTTP status for an HttpException. getHttpErrorMsg then maps that code to a
 * string resource read through BaseApp's application Context. That context must be available
 * before either method runs for anything that is not already an ApiException.
 */
package net.talritor.lib_network.exception

import android.content.Context
import android.net.ParseException

import com.google.gson.JsonParseException

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException

import javax.net.ssl.SSLHandshakeException

import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_network.R

import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandle {
    private const val TAG = "ExceptionHandle"

    private val context: Context
        get() = BaseApp.context

    /**
     * Checks run top to bottom and the first match wins; an ApiException is returned as is,
     * keeping its code, msg and msgId.
     */
    fun handlerException(t: Throwable): ApiException {
        val ex: ApiException
        ex = if (t is ApiException) {
            t
        } else if (t is HttpException) {
            // The HTTP status becomes errCode, so a 502 response yields errCode 502 with the
            // server-error string.
            ApiException(t.code(), getHttpErrorMsg(t.code()), null)
        } else if (t is JsonParseException || t is JSONException || t is ParseException) {
            ApiException(ErrorCode.PARSE_ERROR, getHttpErrorMsg(ErrorCode.PARSE_ERROR), null)
        } else if (t is SocketException) {
            ApiException(ErrorCode.REQUEST_TIMEOUT, getHttpErrorMsg(ErrorCode.REQUEST_TIMEOUT), null)
        } else if (t is SocketTimeoutException) {
            ApiException(ErrorCode.REQUEST_TIMEOUT, getHttpErrorMsg(ErrorCode.REQUEST_TIMEOUT), null)
        } else if (t is SSLHandshakeException) {
            ApiException(ErrorCode.SSL_ERROR, getHttpErrorMsg(ErrorCode.SSL_ERROR), null)
        } else if (t is UnknownHostException || t is UnknownServiceException) {
            ApiException(ErrorCode.UNKNOW_HOST, getHttpErrorMsg(ErrorCode.UNKNOW_HOST), null)
        } else if (t is NumberFormatException) {
            ApiException(ErrorCode.NUMBER_FORMAT_ERROR, getHttpErrorMsg(ErrorCode.NUMBER_FORMAT_ERROR), null)
        } else {
            ApiException(ErrorCode.UNKNOW, getHttpErrorMsg(ErrorCode.UNKNOW), null)
        }

        return ex
    }


    /**
     * Maps a code to a string resource, and several codes share one: 502 and 503 both give the
     * server-error text, and 408 and 504 the timeout text.
     */
    fun getHttpErrorMsg(errorCode: Int): String {
        val context: Context = this.context
        val errorTypeString: Int = if (errorCode == ErrorCode.UNAUTHORIZED) {
            R.string.http_error_network
        } else if (errorCode == ErrorCode.REQUEST_TIMEOUT) {
            R.string.http_error_timeout
        } else if (errorCode == ErrorCode.INTERNAL_SERVER_ERROR) {
            R.string.http_error_server
        } else if (errorCode == ErrorCode.SSL_ERROR) {
            R.string.http_error_ssl
        } else if (errorCode == ErrorCode.FORBIDDEN || errorCode == ErrorCode.NOT_FOUND) {
            R.string.http_error_network
        } else if (errorCode == ErrorCode.UNKNOW) {
            R.string.http_error_unknow
        } else if (errorCode == ErrorCode.PARSE_ERROR) {
            R.string.http_error_parse
        } else if (errorCode == ErrorCode.UNKNOW_HOST) {
            R.string.http_error_connect
        } else if (errorCode == ErrorCode.NUMBER_FORMAT_ERROR) {
            R.string.http_error_parse
        } else if (errorCode == ErrorCode.BAD_GATEWAY || errorCode == ErrorCode.SERVICE_UNAVAILABLE) {
            R.string.http_error_server
        } else if (errorCode == ErrorCode.GATEWAY_TIMEOUT) {
            R.string.http_error_timeout
        } else {
            // Codes not listed, such as the token codes 800–805, fall back to the network-error
            // string, the same one 401, 403 and 404 get.
            R.string.http_error_network
        }
        // Resolved against the app Context, so the text follows the device locale.
        return context.getString(errorTypeString)
    }
}
