package net.talritor.bluetticloud.http.interceptor

import net.talritor.bluetticloud.http.BluettiRetrofitClient
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.HttpConstant
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common request headers: the session token as Authorization, the app's language, and
 * the shop resource (x-app-resource) once login has set it. A header that the request already
 * names is left as it is.
 */
class HeaderInterceptor : Interceptor {

    companion object {
        private var xAppResource: String = ""

        /**
         * The shop id that the login found for the user's country.
         */
        fun setXAppResource(resource: String) {
            xAppResource = resource
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val headers = mapOf(
            "Authorization" to BluettiRetrofitClient.token,
            HttpConstant.LANGUAGE to CommonUtils.locale,
            "x-app-resource" to xAppResource
        )
        headers.forEach { (name, value) ->
            if (value.isNotEmpty() && request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
