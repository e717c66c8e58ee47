/*
 * Declares the Retrofit calls the app makes to its shop backend: catalog and search, cart,
 * coupons, bucks and levels, orders, after-sales refunds and logistics, checkout and payment, shop
 * info and referral codes. Each call is a suspend function, so it must run inside a coroutine, and
 * it returns the decoded body wrapped in BaseResponse. The interface holds no state, so calls need
 * not come in any set order. Checkout data moves through create, calc, validate and payment, each
 * returning ShopCheckoutResult. checkoutInfo and checkoutPaymentStatus look up a checkout by its
 * number, but send it under different query keys: checkout and checkoutNo.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.ui.shop.data.bean.BucksGoods
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevel
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevelBean
import net.talritor.bluetticloud.ui.shop.data.bean.BucksRecordBean
import net.talritor.bluetticloud.ui.shop.data.bean.CouponBean
import net.talritor.bluetticloud.ui.shop.data.bean.CouponDetailBean
import net.talritor.bluetticloud.ui.shop.data.bean.CouponItem
import net.talritor.bluetticloud.ui.shop.data.bean.CouponUsableResp
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeHistoryBean
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeRecord
import net.talritor.bluetticloud.ui.shop.data.bean.GiftListBean
import net.talritor.bluetticloud.ui.shop.data.bean.OrderDetail
import net.talritor.bluetticloud.ui.shop.data.bean.RefundDetails
import net.talritor.bluetticloud.ui.shop.data.bean.RefundOrderBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopBannerBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutAttributes
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutInfo
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutResult
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopHomeDataBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopInfoBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItemBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo
import net.talritor.bluetticloud.ui.shop.data.bean.ShoppingCartBean
import net.talritor.bluetticloud.ui.shop.data.bean.UserStatisticalBean
import net.talritor.lib_network.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ShopApiServiceV2 {
    // 分类接口
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/collection/v1/list")
    suspend fun goodsCollections(): BaseResponse<List<ShopGoodsCategory>>

    // 分类更多商品接口
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/goods/v1/search")
    suspend fun goodsSearch(@Body body: RequestBody): BaseResponse<BasePageInfo<ShopGoodsBean, Any>>

    /**
     * 获取购物车列表
     */
    @GET("/api/blushopc/app/shopping/cart/v1/query")
    @Headers("Domain-Name:domain_primary")
    suspend fun shoppingCartList(): BaseResponse<ShoppingCartBean>

    /**
     * 添加到购物车
     * @param body 请求参数
     */
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/shopping/cart/v1/add")
    suspend fun shoppingCartAdd(@Body body: RequestBody): BaseResponse<String>

    /**
     * 商品详情接口
     * @param goodsId 商品Id（或变体Id）
     * */
    @GET("/api/blushopc/app/goods/v1/goodsDetail")
    @Headers("Domain-Name:domain_primary")
    suspend fun goodsDetail(@Query("goodsId") goodsId: String): BaseResponse<ShopGoodsDetailsBean>

    /**
     * 按照id批量删除购物车
     * @param body 请求参数
     */
    @POST("/api/blushopc/app/shopping/cart/v1/batch/remove")
    @Headers("Domain-Name:domain_primary")
    suspend fun shoppingCartRemoveBatch(@Body body: RequestBody): BaseResponse<String>

    /**
     * 按照id删除购物车
     * @param variantId 商品ID
     */
    @POST("/api/blushopc/app/shopping/cart/v1/remove")
    @Headers("Domain-Name:domain_primary")
    suspend fun shoppingCartRemove(@Query("variantId") variantId: String): BaseResponse<String>

    /**
     * 清空购物车
     */
    @POST("/api/blushopc/app/shopping/cart/v1/clearCart")
    @Headers("Domain-Name:domain_primary")
    suspend fun shoppingCartClear(): BaseResponse<String>

    /**
     * 更新购物车
     * @param body 请求参数
     */
    @POST("/api/blushopc/app/shopping/cart/v1/modify")
    @Headers("Domain-Name:domain_primary")
    suspend fun shoppingCartUpdate(@Body body: RequestBody): BaseResponse<ShoppingCartBean>

    /**
     * 详情页推荐商品
     */
    @POST("/api/blushopc/app/goods/v1/list/hot")
    @Headers("Domain-Name:domain_primary")
    suspend fun hotList(): BaseResponse<List<ShopGoodsBean>>

    /**
     * 获取优惠券列表
     * @param body 请求参数
     */
    @POST("/api/blushopc/app/customer/coupon/v1/page")
    @Headers("Domain-Name:domain_primary")
    suspend fun couponList(@Body body: RequestBody): BaseResponse<BasePageInfo<CouponBean, Any>>

    /**
     * 获取可用的优惠券列表
     */
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/customer/v1/coupon/unused/list")
    suspend fun couponUsableList(@Body body: RequestBody): BaseResponse<CouponUsableResp>

    /**
     * 个人信息统计
     * @param countryId 国家Id
     */
    @GET("/api/blushopc/app/customer/v1/statistical")
    @Headers("Domain-Name:domain_primary")
    suspend fun statistical(@Query("countryId") countryId: String): BaseResponse<UserStatisticalBean>

    /**
     * 获取商店banner
     * */
    @POST("/api/blushopc/app/banner/v1/find/shop")
    @Headers("Domain-Name:domain_primary")
    suspend fun bannerList(): BaseResponse<List<ShopBannerBean>>

    /**
     * 获取商店首页活动数据
     * */
    @GET("/api/blushopc/app/activity/v1/home")
    @Headers("Domain-Name:domain_primary")
    suspend fun getHomeData(): BaseResponse<ShopHomeDataBean>

    /**
     * 订单列表
     * @param requestBody
     */
    @POST("/api/blushopc/app/customer/v1/order/list")
    @Headers("Domain-Name:domain_primary")
    suspend fun orderList(@Body requestBody: RequestBody): BaseResponse<BasePageInfo<ShopOrderItemBean, Any>>

    /**
     * 订单详情
     * @param requestBody
     */
    @POST("/api/blushopc/app/customer/v1/order/detail")
    @Headers("Domain-Name:domain_primary")
    suspend fun orderDetails(@Body requestBody: RequestBody): BaseResponse<ShopOrderDetailsBean>

    /**
     * 获取兑换bucks的历史记录列表
     */
    @POST("/api/blushopc/app/customer/v1/exchange/history")
    @Headers("Domain-Name:domain_primary")
    suspend fun history(@Body requestBody: RequestBody): BaseResponse<ExchangeHistoryBean>

    /**
     * 获取关联的赠品列表
     */
    @POST("/api/blushopc/app/goods/v1/list/gift")
    @Headers("Domain-Name:domain_primary")
    suspend fun giftList(@Body requestBody: RequestBody): BaseResponse<GiftListBean>

    /**
     * Sends a POST that declares no parameters and no body. Because POST requires a body, Retrofit
     * sends an empty one. Nothing in the call itself names which customer is added. The payload
     * type is Any, so callers get no typed data and can only read the BaseResponse wrapper. Like
     * the other calls here, a non-2xx status reaches the caller as a thrown
     * retrofit2.HttpException and a transport failure as an IOException, not as a BaseResponse.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/customer/v1/add")
    suspend fun customerAdd(): BaseResponse<Any>

    /**
     * 获取身份等级列表
     */
    @GET("/api/blushopc/app/customer/v1/level")
    @Headers("Domain-Name:domain_primary")
    suspend fun levelData(): BaseResponse<BucksLevelBean>

    /**
     * 获取兑换记录列表
     */
    @POST("/api/blushopc/app/bucks/v1/exchange/records")
    @Headers("Domain-Name:domain_primary")
    suspend fun exchangeRecord(@Body requestBody: RequestBody): BaseResponse<BasePageInfo<ExchangeRecord, Any>>

    /**
     * 获取bucks的使用记录列表
     */
    @POST("/api/blushopc/app/bucks/v1/customer/bucks/page")
    @Headers("Domain-Name:domain_primary")
    suspend fun bucksRecord(@Body requestBody: RequestBody): BaseResponse<BucksRecordBean>

    /**
     * 获取查询用户的usd获取的bucks列表
     */
    @POST("/api/blushopc/app/bucks/v1/bucks/goods")
    @Headers("Domain-Name:domain_primary")
    suspend fun bucksGoods(@Body requestBody: RequestBody): BaseResponse<BasePageInfo<BucksGoods, Any>>

    /**
     * 获取bucks等级列表
     */
    @GET("/api/blushopc/app/bucks/v1/level")
    @Headers("Domain-Name:domain_primary")
    suspend fun bucksLevel(): BaseResponse<List<BucksLevel>>

    /**
     * 获取优惠券列表
     */
    @POST("/api/blushopc/app/coupon/v1/page")
    @Headers("Domain-Name:domain_primary")
    suspend fun couponDatas(@Body requestBody: RequestBody): BaseResponse<BasePageInfo<CouponItem, Any>>

    /**
     * 兑换优惠券
     * @param requestBody
     */
    @POST("/api/blushopc/app/coupon/v1/exchange")
    @Headers("Domain-Name:domain_primary")
    suspend fun couponExchange(@Body requestBody: RequestBody): BaseResponse<String>

    //优惠券查询商城列表
    @GET("/api/blushopc/app/coupon/v1/detail")
    @Headers("Domain-Name:domain_primary")
    suspend fun couponGoodsDetails(@Query("id") couponId: String): BaseResponse<CouponDetailBean>

    //我的优惠券详情
    @GET("/api/blushopc/app/customer/coupon/v1/detail")
    @Headers("Domain-Name:domain_primary")
    suspend fun couponDetails(@Query("customerCouponId") id: String): BaseResponse<CouponDetailBean>

    //获取相应地区的地址列表
    @POST("/api/blushopc/app/preset/v1/country/list")
    @Headers("Domain-Name:domain_primary")
    suspend fun presetCountryList(@Body requestBody: RequestBody): BaseResponse<List<CountryItemBean>>

    //获取促销商品列表
    @POST("/api/blushopc/app/goods/v1/list/promotion")
    @Headers("Domain-Name:domain_primary")
    suspend fun promotionList(@Body requestBody: RequestBody): BaseResponse<BasePageInfo<ShopGoodsBean, Any>>

    //获取特产商品列表
    @POST("/api/blushopc/app/goods/v1/list/special")
    @Headers("Domain-Name:domain_primary")
    suspend fun specialList(@Body requestBody: RequestBody): BaseResponse<BasePageInfo<ShopGoodsBean, Any>>

    //获取售后原因
    @GET("/api/blushopc/app/order/refund/v1/reason")
    @Headers("Domain-Name:domain_primary")
    suspend fun reasonList(): BaseResponse<List<KeyValueBean>>

    //创建售后申请
    @Multipart
    @POST("/api/blushopc/app/order/refund/v1/create")
    @Headers("Domain-Name:domain_primary")
    suspend fun refundCreate(@Part parts: List<MultipartBody.Part>): BaseResponse<Any>

    //修改售后申请
    @Multipart
    @POST("/api/blushopc/app/order/refund/v1/update")
    @Headers("Domain-Name:domain_primary")
    suspend fun refundUpdate(@Part parts: List<MultipartBody.Part>): BaseResponse<Any>

    //售后订单列表
    @POST("/api/blushopc/app/order/refund/v1/page")
    @Headers("Domain-Name:domain_primary")
    suspend fun refundOrder(@Body requestBody: RequestBody): BaseResponse<RefundOrderBean>

    //获取是否有已经发货的售后订单
    @GET("api/blushopc/app/order/refund/v1/getNsLogistics")
    @Headers("Domain-Name:domain_primary")
    suspend fun getNsLogistics(@Query("orderId") orderId: String): BaseResponse<Boolean>

    //售后申请详情
    @GET("/api/blushopc/app/order/refund/v1/details")
    @Headers("Domain-Name:domain_primary")
    suspend fun refundDetails(@Query("id") id: String): BaseResponse<RefundDetails>

    //填写物流信息的地址
    @POST("/api/blushopc/app/order/refund/v1/create/logistics")
    @Headers("Domain-Name:domain_primary")
    suspend fun createLogistics(@Body requestBody: RequestBody): BaseResponse<Any>

    //修改物流信息的地址
    @POST("/api/blushopc/app/order/refund/v1/update/logistics")
    @Headers("Domain-Name:domain_primary")
    suspend fun updateLogistics(@Body requestBody: RequestBody): BaseResponse<Any>

    //撤销售后申请
    @GET("/api/blushopc/app/order/refund/v1/cancel")
    @Headers("Domain-Name:domain_primary")
    suspend fun repealApply(@Query("orderReturnId") orderReturnId: String): BaseResponse<Any>

    //查询可以售后的订单商品列表
    @GET("/api/blushopc/app/order/refund/v1/other/variant")
    @Headers("Domain-Name:domain_primary")
    suspend fun refundGoods(
        @Query("orderId") orderId: String,
        @Query("selfOrderReturnId") selfOrderReturnId: String
    ): BaseResponse<List<ShopOrderLineItem>>

    //外部运输售后状态：已收货
    @POST("/api/blushopc/app/order/v1/logistics/signing")
    @Headers("Domain-Name:domain_primary")
    suspend fun logisticsSign(@Body requestBody: RequestBody): BaseResponse<Any>

    //根据订单号和邮箱查询相应的订单信息
    @GET("/api/blushopc/app/order/v1/info")
    @Headers("Domain-Name:domain_primary")
    suspend fun orderInfo(@Query("orderNo") orderNo: String, @Query("email") email: String): BaseResponse<OrderDetail>

    //根据订单Id查询相应的订单信息
    @GET("/api/blushopc/app/order/v1/detail")
    @Headers("Domain-Name:domain_primary")
    suspend fun orderDetail(@Query("orderId") orderNo: String): BaseResponse<OrderDetail>

    //开具发票
    @POST("/api/blushopc/app/order/v1/createInvoice")
    @Headers("Domain-Name:domain_primary")
    suspend fun createInvoice(@Body requestBody: RequestBody): BaseResponse<Any>

    //售后状态：已收货
    @POST("/api/blushopc/app/order/v1/confirm/signing")
    @Headers("Domain-Name:domain_primary")
    suspend fun orderSign(@Body requestBody: RequestBody): BaseResponse<Any>

    //结算信息:计算配送方式和运输方式，设置配送地址，更新配送方式和运输方式

    //获取结算页面信息
    @Headers("Domain-Name:domain_primary")
    @GET("/api/blushopc/app/checkout/v1/info")
    suspend fun checkoutInfo(@Query("checkout") checkoutNo: String): BaseResponse<ShopCheckoutInfo>

    //查询支付状态（param: checkoutNo）
    @Headers("Domain-Name:domain_primary")
    @GET("/api/blushopc/app/checkout/v2/query")
    suspend fun checkoutPaymentStatus(@Query("checkoutNo") checkoutNo: String): BaseResponse<String>

    //获取结算属性
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/checkout/v1/attributes")
    suspend fun checkoutAttributes(@Body requestBody: RequestBody): BaseResponse<ShopCheckoutAttributes>

    //创建结算信息
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/checkout/v2/create")
    suspend fun checkoutCreate(@Body requestBody: RequestBody): BaseResponse<ShopCheckoutResult>

    //计算结算信息
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/checkout/v3/calc")
    suspend fun checkoutCalc(@Body requestBody: RequestBody): BaseResponse<ShopCheckoutResult>

    //校验结算信息
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/checkout/v2/validate")
    suspend fun checkoutValidate(@Body requestBody: RequestBody): BaseResponse<ShopCheckoutResult>

    // 订单支付
    @Headers("Domain-Name:domain_primary")
    @POST("/api/blushopc/app/checkout/v2/payment")
    suspend fun checkoutPayment(@Body requestBody: RequestBody): BaseResponse<ShopCheckoutResult>

    //订单列表
    @POST("/api/blushopc/app/order/v1/page")
    @Headers("Domain-Name:domain_primary")
    suspend fun order(@Body body: RequestBody): BaseResponse<BasePageInfo<ShopOrderItem, Any>>

    /**
     * Looks up the shop for the countryCode query value and returns it as ShopInfoBean inside
     * BaseResponse. The two referral calls that follow are keyed by shopId instead, and
     * referCodeCheck sends both code and shopId. Retrofit percent-encodes each query value, so
     * pass raw strings. Those referral calls declare nullable type arguments,
     * ShopReferralActivityInfo? and Any?, so the data inside the wrapper may be absent and callers
     * must null-check it; the BaseResponse itself is declared non-null.
     */
    @GET("/api/blushopc/app/shop/v1/info")
    @Headers("Domain-Name:domain_primary")
    suspend fun getShopInfo(@Query("countryCode") countryCode: String): BaseResponse<ShopInfoBean>

    /**
     * 获取推荐码活动信息
     */
    @Headers("Domain-Name:domain_primary")
    @GET("/api/blumktc/referral/v1/findReferralProgram")
    suspend fun referQueryByShopId(@Query("shopId") shopId: String): BaseResponse<ShopReferralActivityInfo?>

    // verify refer code
    @Headers("Domain-Name:domain_primary")
    @GET("/api/blumktc/referral/v1/checkCode")
    suspend fun referCodeCheck(@Query("code") code: String,@Query("shopId") shopId: String): BaseResponse<Any?>
}
