/*
 * Declares the shop gateway's Retrofit endpoints as suspend functions, each returning the server
 * reply wrapped in BaseResponse. Home lists (banner, hot, recommended, news), categories, a
 * category's products and one product's details are fetched by GET, with ids placed in the path
 * through @Path. Checkout, order lookups, favorites, the paged favorites and order lists, and site
 * switching go by POST with an okhttp RequestBody that the caller serializes; the doc comments
 * name the bean or map each body comes from. Every path starts with GATEWAY_PREFIX and a leading
 * slash, so Retrofit resolves it against the base URL's host root, not the base URL's path.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.ShippingCountry
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCategory
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCheckoutBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrder
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrderDetails
import net.talritor.bluetticloud.ui.shop.data.bean.ShopArticleBean
import net.talritor.lib_network.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 商城单个接口
 *
 */
interface ShopApiService {

    /**
     * 商城首页banner
     * @return BaseResponse<List<GoodsBean>>
     */
    @GET("$GATEWAY_PREFIX/mall/home/v1/banner")
    suspend fun bannerList(): BaseResponse<List<GoodsBean>>

    /**
     * 商城首页热卖
     * @return BaseResponse<List<GoodsBean>>
     */
    @GET("$GATEWAY_PREFIX/mall/home/v1/hot")
    suspend fun hotList(): BaseResponse<List<GoodsBean>>

    /**
     * 商城首页推荐
     * @return BaseResponse<List<GoodsBean>>
     */
    @GET("$GATEWAY_PREFIX/mall/home/v1/recommend")
    suspend fun homeProductsRecommend(): BaseResponse<List<GoodsBean>>


    /**
     * 商城分类产品列表
     * @param collectionId 分类id
     * @return BaseResponse<List<GoodsBean>>
     */
    @GET("$GATEWAY_PREFIX/mall/category/v1/{collectionId}/products")
    suspend fun queryProducts(
        @Path("collectionId") collectionId: String,
    ): BaseResponse<List<GoodsBean>>


    /**
     * 商城分类
     * @return BaseResponse<List<GoodsCategory>>
     */
    @GET("$GATEWAY_PREFIX/mall/category/v1/all")
    suspend fun categoryList(
    ): BaseResponse<List<GoodsCategory>>

    /**
     * 商品详情
     * @param productId 商品ID
     * @return BaseResponse<GoodsDetailsBean>
     */
    @GET("$GATEWAY_PREFIX/mall/product/v1/{productId}")
    suspend fun productDetails(@Path("productId") productId: String): BaseResponse<GoodsDetailsBean>


    /**
     * 创建支付
     * @param requestBody GoodsPlaceOrderRequestBean
     * @return BaseResponse<GoodsCheckoutBean>
     */
    @POST("$GATEWAY_PREFIX/mall/checkout/v1/create")
    suspend fun checkoutCreate(@Body requestBody: RequestBody): BaseResponse<GoodsCheckoutBean>


    /**
     * H5支付回调
     * @param requestBody GoodsPlaceOrderRequestBean
     * @return BaseResponse<String>
     */
    @POST("$GATEWAY_PREFIX/mall/checkout/v1/create/callback")
    suspend fun checkoutCallback(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * 订单详情
     * @param requestBody GoodsOrderCallBackRequestBean
     * @return BaseResponse<GoodsOrderDetails>
     */
    @POST("$GATEWAY_PREFIX/mall/order/v1/detail")
    suspend fun orderDetailById(@Body requestBody: RequestBody): BaseResponse<GoodsOrderDetails>

    /**
     * 订单详情
     *
     * @param requestBody GoodsOrderCallBackRequestBean
     * @return BaseResponse<GoodsOrderDetails>
     */
    @POST("$GATEWAY_PREFIX/mall/order/v1/callback")
    suspend fun orderDetailByShopifyId(@Body requestBody: RequestBody): BaseResponse<GoodsOrderDetails>

    /**
     * 添加收藏
     * @param requestBody Map<String,Any>
     * @return BaseResponse<String>
     */
    @POST("$GATEWAY_PREFIX/mall/favorites/v1/add")
    suspend fun favoritesAdd(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * 取消收藏
     * @param requestBody Map<String,Any>
     * @return BaseResponse<String>
     */
    @POST("$GATEWAY_PREFIX/mall/favorites/v1/remove")
    suspend fun favoritesRemove(@Body requestBody: RequestBody): BaseResponse<String>


    /**
     * 商品收藏列表
     * @param requestBody Map<String, Any>
     * @return BaseResponse<BasePageInfo<GoodsBean, Any>>
     */
    @POST("$GATEWAY_PREFIX/mall/favorites/v1/list")
    suspend fun favoritesList(@Body requestBody: RequestBody): BaseResponse<BasePageInfo<GoodsBean, Any>>


    /**
     * 商品订单列表
     * @param requestBody GoodsOrderRequestBean
     * @return BaseResponse<BasePageInfo<GoodsOrder, Any>>
     */
    @POST("$GATEWAY_PREFIX/mall/order/v1/list")
    suspend fun orderList(
        @Body requestBody: RequestBody
    ): BaseResponse<BasePageInfo<GoodsOrder, Any>>

    /**
     * 首页最新博客
     * @return BaseResponse<List<ShopArticleBean>>
     */
    @GET("$GATEWAY_PREFIX/mall/home/v1/news")
    suspend fun getHomeArticleList(): BaseResponse<List<ShopArticleBean>>

    /**
     * 切换商城
     * @param requestBody Map<String, Any> 参数
     * @return BaseResponse<ShippingCountry>
     */
    @POST("$GATEWAY_PREFIX/mall/v1/which")
    suspend fun switchSite(@Body requestBody: RequestBody): BaseResponse<ShippingCountry>


    /**
     * GATEWAY_PREFIX must stay a const val because it is interpolated into the annotation strings
     * above, and annotations accept only compile-time constants. Changing it moves every endpoint
     * here and both URLs below, but not ShopCNApiService's separate prefix of the same value.
     * SHOP_ARTICLE_URL and GOODS_SPECIFICATION_URL are bare path strings that no method in this
     * interface uses. The %s in GOODS_SPECIFICATION_URL is filled with String.format; for example,
     * "123" gives "/api/blumc/mall/product/v1/123/specification", which follows productDetails'
     * segment layout plus a trailing specification segment.
     */
    companion object {
        /**
         * 接口前缀
         */
        const val GATEWAY_PREFIX = "/api/blumc"

        /**
         * 博客地址
         */
        const val SHOP_ARTICLE_URL = "$GATEWAY_PREFIX/mall/home/v1/getH5ByArticleId"

        /**
         * 配置参数规格url
         */
        const val GOODS_SPECIFICATION_URL = "$GATEWAY_PREFIX/mall/product/v1/%s/specification"


    }
}
