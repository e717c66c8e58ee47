/*
 * Holds shared keys for network code: the tip-message prefix, the login event name and request
 * header names.
 */
package net.talritor.lib_network

/**
 * 网络常量
 */
object HttpConstant {

    /**
     * 提示信息前缀
     */
    const val TIPS_MESSAGE_KEY = "TipMessage:::"

    /**
     * TIPS_MESSAGE_KEY ends with this separator, so splitting such a message puts the tip text at
     * index 1.
     */
    const val TIPS_MESSAGE_SEPARATOR = ":::"

    /**
     * 刷新token
     */
    const val REFRESH_TOKEN = "REFRESH_TOKEN"

    /**
     * BaseRepository posts an ApiException on LiveEventBus under this key for login and upgrade
     * codes.
     */
    const val ACTION_NO_LOGIN = "NO_LOGIN"

    /**
     * 设置超时
     */
    const val DEFAULT_TIMEOUT = 20L

    /**
     * 设置缓存 20M
     */
    const val MAX_CACHE_SIZE = 1024L * 1024L * 20

    /**
     * 请求头
     */
    const val TOKEN = "Token"
    const val LANGUAGE = "Language"
    const val COOKIE_NAME = "Cookie"
    const val SET_COOKIE_KEY = "set-cookie"
    const val TTI = "TTI"
}
