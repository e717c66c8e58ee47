/*
 * Exposes the shop's server calls (banners, products, categories, articles, site switching,
 * favorites, checkout and orders) as suspend functions that return ApiResult. Every method calls
 * one ShopApiService endpoint and passes its response to handleResponse inside a callRequest
 * block, both inherited from BaseRepository. Seven methods take a RequestBody built by the caller.
 * The two paged queries build their JSON body here from pageSize and pageNo. No state is kept
 * besides the api reference, so the methods can be called in any order.
 */
package net.talritor.bluetticloud.ui.shop.data.repository

import net.talritor.bluetticloud.data.api.ShopApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.ShippingCountry
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCategory
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCheckoutBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrder
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrderDetails
import net.talritor.bluetticloud.ui.shop.data.bean.ShopArticleBean
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The only dependency; each method forwards to the ShopApiService endpoint of the same name,
 * except orderListPage, which calls api.orderList.
 */
class ShopRepository(private var api: ShopApiService) : BaseRepository() {

    suspend fun bannerList(): ApiResult<List<GoodsBean>> {
        return callRequest {
            handleResponse(api.bannerList())
        }
    }

    suspend fun hotList(): ApiResult<List<GoodsBean>> {
        return callRequest {
            handleResponse(api.hotList())
        }
    }

    /**
     * The id is passed through unchanged, with no check for an empty value.
     */
    suspend fun productDetails(id: String): ApiResult<GoodsDetailsBean> {
        return callRequest {
            handleResponse(api.productDetails(id))
        }
    }

    suspend fun categoryList(): ApiResult<List<GoodsCategory>> {
        return callRequest {
            handleResponse(api.categoryList())
        }
    }

    suspend fun queryProducts(categoryId: String): ApiResult<List<GoodsBean>> {
        return callRequest {
            handleResponse(api.queryProducts(categoryId))
        }
    }

    suspend fun homeProductsRecommend(): ApiResult<List<GoodsBean>> {
        return callRequest {
            handleResponse(api.homeProductsRecommend())
        }
    }

    suspend fun getHomeArticleList(): ApiResult<List<ShopArticleBean>> {
        return callRequest {
            handleResponse(api.getHomeArticleList())
        }
    }

    /**
     * The caller supplies the whole body, and the server's answer comes back as a ShippingCountry.
     */
    suspend fun switchSite(requestBody: RequestBody): ApiResult<ShippingCountry> {
        return callRequest {
            handleResponse(api.switchSite(requestBody))
        }
    }

    /**
     * favoritesAdd and favoritesRemove take the same kind of caller-built body and both yield a
     * String result.
     */
    suspend fun favoritesAdd(requestBody: RequestBody): ApiResult<String> {
        return callRequest {
            handleResponse(api.favoritesAdd(requestBody))
        }
    }

    suspend fun favoritesRemove(requestBody: RequestBody): ApiResult<String> {
        return callRequest {
            handleResponse(api.favoritesRemove(requestBody))
        }
    }

    suspend fun favoritesList(
        pageSize: Int,
        pageNo: Int
    ): ApiResult<BasePageInfo<GoodsBean, in Any>> {
        // The body is built before callRequest runs, so pageSize 20 and pageNo 1 are sent as one
        // JSON object holding those two keys.
        val body = mutableMapOf<String, Any>("pageSize" to pageSize, "pageNo" to pageNo)
        // Marked as UTF-8 JSON, matching the string toJson returns.
        val requestBody = body.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.favoritesList(requestBody))
        }
    }

    suspend fun checkoutCreate(requestBody: RequestBody): ApiResult<GoodsCheckoutBean> {
        return callRequest {
            handleResponse(api.checkoutCreate(requestBody))
        }
    }

    suspend fun checkoutCallback(requestBody: RequestBody): ApiResult<String> {
        return callRequest {
            handleResponse(api.checkoutCallback(requestBody))
        }
    }

    /**
     * Builds its body exactly like favoritesList but targets the order list, so the page items are
     * GoodsOrder.
     */
    suspend fun orderListPage(
        pageSize: Int,
        pageNo: Int
    ): ApiResult<BasePageInfo<GoodsOrder, in Any>> {
        val body = mutableMapOf<String, Any>("pageSize" to pageSize, "pageNo" to pageNo)
        val requestBody = body.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.orderList(requestBody))
        }
    }

    suspend fun orderDetailById(requestBody: RequestBody): ApiResult<GoodsOrderDetails> {
        return callRequest {
            handleResponse(api.orderDetailById(requestBody))
        }
    }

    /**
     * Differs from orderDetailById only in the endpoint called; both return GoodsOrderDetails from
     * a caller-built body.
     */
    suspend fun orderDetailByShopifyId(requestBody: RequestBody): ApiResult<GoodsOrderDetails> {
        return callRequest {
            handleResponse(api.orderDetailByShopifyId(requestBody))
        }
    }
}
