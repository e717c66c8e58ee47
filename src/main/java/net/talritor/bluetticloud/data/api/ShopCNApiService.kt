/*
 * Holds only a gateway path prefix constant and declares no endpoints.
 */
package net.talritor.bluetticloud.data.api

/**
 * 国内商城单个接口
 *
 */
interface ShopCNApiService {
    companion object {
        /**
         * 接口前缀
         */
        const val GATEWAY_PREFIX = "/api/blumc"
    }
}
