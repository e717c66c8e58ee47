package net.talritor.bluetticloud.http.env

import net.talritor.bluetticloud.data.api.FileApiService

/**
 * The backend environment and its endpoints. Each environment reads its hosts from settings
 * (Java system properties), each time a URL is asked for, so every URL points where the host that
 * runs the app says:
 * - `env.<env>.url`: the HTTP host of the environment (env = release, uat, test or dev); default
 *   `http://127.0.0.1:<http.port>`, port 8080 when unset.
 * - `env.<env>.<key>` for a single endpoint, key = api, login, primary, sso, h5, h5AfterSale;
 *   default the environment's HTTP host.
 * - `env.<env>.iot`: the MQTT server URI; default `ssl://127.0.0.1:<mqtts.port>` when that
 *   is set (the broker's TLS listener), else `tcp://127.0.0.1:<mqtt.port>`, port 1883 when unset.
 */
object EnvManager {

    enum class EnvType {
        RELEASE,
        UAT,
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
        @JvmName("baseUrl") get() = url("api")

    fun getBaseUrl(): String = baseUrl

    /** Host of the token and logout requests (Domain-Name domain_login). */
    val LOGIN_URL: String get() = url("login")

    /** Host of the requests with Domain-Name domain_primary. */
    val BASE_URL_PRIMARY: String get() = url("primary")

    /** Host of the social sign-in pages and requests (Domain-Name domain_sso). */
    val SSO_URL: String get() = url("sso")

    /** The MQTT server URI. */
    val LOT_URL: String
        get() = setting("iot") ?: System.getProperty("mqtts.port")?.let { "ssl://127.0.0.1:$it" }
            ?: "tcp://127.0.0.1:${System.getProperty("mqtt.port") ?: "1883"}"

    /** Host of the in-app web pages. */
    val H5_URL: String get() = url("h5")

    val h5_URL: String
        @JvmName("h5Url") get() = H5_URL

    /** Host of the after-sale web pages. */
    val H5_AFTER_SALE: String get() = url("h5AfterSale")

    /**
     * The download URL of a file that the file service stores under [id].
     */
    fun getUrlForId(id: String?): String =
        "$baseUrl${FileApiService.GATEWAY_PREFIX}/file/v1/getFile?id=${id ?: ""}"

    private fun url(key: String): String = setting(key) ?: setting("url")
    ?: "http://127.0.0.1:${System.getProperty("http.port") ?: "8080"}"

    private fun setting(key: String): String? =
        System.getProperty("env.${envType.name.lowercase()}.$key")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
}
