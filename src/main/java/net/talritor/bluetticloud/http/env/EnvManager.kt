package net.talritor.bluetticloud.http.env

import net.talritor.bluetticloud.data.api.FileApiService

/**
 * The backend environment and its endpoints. The hosts come from settings (Java system
 * properties), read each time a URL is asked for, so they point where the host that runs the app
 * says: `api.baseUrl`, `api.loginUrl`, `api.primaryUrl`, `api.ssoUrl`, `api.h5Url` and `mqtt.url`.
 * The TEST and DEV environments first read the same name with `.test` / `.dev` appended, RELEASE
 * with `.release`. An unset HTTP host falls back to the environment's `api.baseUrl`, and that to
 * http://127.0.0.1:8080; an unset MQTT server to tcp://127.0.0.1:1883.
 */
object EnvManager {

    enum class EnvType {
        RELEASE,
        TEST,
        DEV
    }

    var envType: EnvType = EnvType.RELEASE
        @JvmName("envType") get

    fun getEnvType(): EnvType = envType

    /**
     * The default API host; requests without a Domain-Name header go here.
     */
    val baseUrl: String
        @JvmName("baseUrl") get() = setting("api.baseUrl") ?: "http://127.0.0.1:8080"

    fun getBaseUrl(): String = baseUrl

    /** Host of the token and logout requests (Domain-Name domain_login). */
    val LOGIN_URL: String get() = setting("api.loginUrl") ?: baseUrl

    /** Host of the requests with Domain-Name domain_primary. */
    val BASE_URL_PRIMARY: String get() = setting("api.primaryUrl") ?: baseUrl

    /** Host of the social sign-in pages and requests (Domain-Name domain_sso). */
    val SSO_URL: String get() = setting("api.ssoUrl") ?: baseUrl

    /** The MQTT server URI. */
    val LOT_URL: String get() = setting("mqtt.url") ?: "tcp://127.0.0.1:1883"

    /** Host of the in-app web pages. */
    val H5_URL: String get() = setting("api.h5Url") ?: baseUrl

    val h5_URL: String
        @JvmName("h5Url") get() = H5_URL

    /** Root of the after-sale web pages. */
    val H5_AFTER_SALE: String get() = "$H5_URL/after-sale"

    /**
     * The download URL of a file that the file service stores under [id].
     */
    fun getUrlForId(id: String?): String =
        "$baseUrl${FileApiService.GATEWAY_PREFIX}/file/v1/getFile?id=${id ?: ""}"

    private fun setting(name: String): String? =
        (System.getProperty("$name.${envType.name.lowercase()}") ?: System.getProperty(name))
            ?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
}
