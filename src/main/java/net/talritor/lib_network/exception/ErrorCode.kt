package net.talritor.lib_network.exception

object ErrorCode {
    const val SUCCESS: Int = 0

    // 401：访问未授权;403:禁止访问;404:未找到;500:内部错误;501:服务未实现 502:网关错误503服务不可用504网关超时
    const val UNAUTHORIZED: Int = 401

    const val FORBIDDEN: Int = 403

    const val NOT_FOUND: Int = 404

    const val REQUEST_TIMEOUT: Int = 408

    const val INTERNAL_SERVER_ERROR: Int = 500

    const val BAD_GATEWAY: Int = 502

    const val SERVICE_UNAVAILABLE: Int = 503

    const val GATEWAY_TIMEOUT: Int = 504

    /**
     * 未知错误code
     */
    const val UNKNOW: Int = 1000 //未知错误code

    /**
     * 解析错误code
     */
    const val PARSE_ERROR: Int = 1001 //解析错误code

    const val UNKNOW_HOST: Int = 1003 //未知主机

    const val NUMBER_FORMAT_ERROR: Int = 1004 //数字转化异常

    /**
     * 证书出错
     */
    const val SSL_ERROR: Int = 3001 //证书出错

    /**
     * related to token
     */
    const val TOKEN_EXPIRED: Int = 800 // token_expired

    const val NO_TOKEN: Int = 801 // no token

    const val NO_TOKEN_REFRESH: Int = 802 // no refresh token

    const val INVALID_TOKEN: Int = 803 // invalid token


    const val INVALID_TOKEN_REFRESH: Int = 804 // invalid refresh token

    const val NOT_LOGIN: Int = 805 // not login

    const val SERVER_UPGRADING:Int=600//服务器升级
}
