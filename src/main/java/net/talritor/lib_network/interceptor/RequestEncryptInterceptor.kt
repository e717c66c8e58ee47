/*
 * Rewrites outgoing requests for the host set as RetrofitUrlManager's base URL and passes every
 * other request on untouched. GET and DELETE calls that carry a query get a new URL with a single
 * `param` query parameter. Other methods have their body read as text, URL-decoded and put into a
 * new body. Multipart bodies, requests without a body and any step that throws leave the request
 * as it was.
 */
package net.talritor.lib_network.interceptor

import com.orhanobut.logger.Logger
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

/**
 * 请求加密拦截器
 */
class RequestEncryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val charset = Charset.forName("UTF-8")
        // Lowercased so the checks below match "get", "post" and so on whatever case the caller
        // used.
        val method = request.method.lowercase(Locale.getDefault()).trim()

        // OkHttp fills in the default port, so an https URL always gets ":443" here even when the
        // original URL had no port.
        val schemeHostPath =
            ("" + request.url.scheme + "://" + request.url.host + ":" + request.url.port + request.url.encodedPath).trim()
        // Port and path are dropped, so the base URL check compares only the scheme and the host.
        val baseUrl = (request.url.scheme + "://" + request.url.host + "/").trim()
        // Requests to any other host skip the rewriting.
        if (!baseUrl.startsWith(RetrofitUrlManager.getInstance().baseUrl.toString())) {
            return chain.proceed(request)
        }
        //带查询参数的get请求或delete请求
        if ((method == "get" || method == "delete") && request.url.encodedQuery != null) {
            try {
                //(加密get请求参数)
                val query = request.url.encodedQuery
                //这里调用加密的方法，自行修改
                val schemeHostPathNew =
                    "$schemeHostPath?param=这里调用加密的方法，自行修改"

                // The rebuilt URL drops the whole original query and keeps scheme, host, port and
                // path.
                request = request.newBuilder()
                    .url(schemeHostPathNew)
                    .build()

            } catch (e: Exception) {
                e.printStackTrace()
                // `request` is only reassigned after a successful build, so the original request
                // goes out here.
                return chain.proceed(request)
            }
        } else {
            //其他请求：处理请求体
            val requestBody = request.body
            if (requestBody != null) {
                val contentType = requestBody.contentType()
                // Falls back to UTF-8 when the content type names no charset.
                val charset1 = contentType?.charset(charset)
                val type = contentType?.type?.lowercase(Locale.getDefault())

                //如果是多文件上传，则直接返回
                if (type == "multipart") {
                    // Multipart bodies are sent unchanged.
                    return chain.proceed(request)
                }
                try {
                    val buffer = Buffer()
                    // Copies the body into a buffer so it can be read as a string.
                    requestBody.writeTo(buffer)
                    var postBodyString = buffer.readString(charset1!!)
                    // Form encoding is undone first, so "a=1%202" becomes "a=1 2".
                    postBodyString = URLDecoder.decode(postBodyString.trim(), "utf-8")

                    //这里调用加密的方法，自行修改
                    postBodyString = "这里调用加密的方法，自行修改"

                    val newRequestBody =
                        postBodyString.toRequestBody(contentType)
                    val encryptBuilder = request.newBuilder()
                    // Only POST and PUT get the new body; any other method is rebuilt with its
                    // original body.
                    when (method) {
                        "post" -> {
                            encryptBuilder.post(newRequestBody)
                        }
                        "put" -> {
                            encryptBuilder.put(newRequestBody)
                        }
                    }
                    request = encryptBuilder.build()
                } catch (e: Exception) {
                    Logger.e("加密异常>>>>>>>>>>>>>>>>>>$e")
                    // After any failure the exception is logged and the unmodified request
                    // proceeds.
                    return chain.proceed(request)
                }
            }
        }
        return chain.proceed(request)
    }
}
