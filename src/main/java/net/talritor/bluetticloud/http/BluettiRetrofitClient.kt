package net.talritor.bluetticloud.http

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.http.interceptor.HeaderInterceptor
import net.talritor.lib_network.BaseRetrofitClient
import okhttp3.OkHttpClient

/**
 * The app's Retrofit client: BluettiApp calls init with EnvManager's base URL, and every request
 * carries the headers of HeaderInterceptor.
 */
object BluettiRetrofitClient : BaseRetrofitClient() {

    /**
     * The session token sent as Authorization. It is the one BluettiUtils keeps, so a token saved
     * at login or cleared on logout applies to the next request.
     */
    var token: String
        @JvmName("token") get() = BluettiUtils.getToken()
        @JvmName("token") set(value) = BluettiUtils.saveToken(value)

    fun setToken(token: String) {
        this.token = token
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(HeaderInterceptor())
    }
}
