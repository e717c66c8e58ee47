/*
 * Exposes the shop backend as suspend functions that each return an ApiResult, so the rest of the
 * app never calls ShopApiServiceV2 directly. Every method follows the same path: the caller
 * supplies ids or a ready-made RequestBody, the method calls the service inside a callRequest
 * block, and the raw service response goes through handleResponse; callRequest's result is
 * returned. The only state is the injected service, so nothing is cached and calls can be made in
 * any order. Two methods do more than forward arguments: orderDetail picks one of two endpoints
 * based on the email, and promotionList builds its own JSON request body.
 */
package net.talritor.bluetticloud.ui.shop.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.ShopApiServiceV2
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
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
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * All methods are suspend functions, so they must be called from a coroutine. Request bodies are
 * passed through without being checked or rebuilt here, so their JSON shape is set entirely by the
 * caller.
 */
class ShopRepositoryV2(private val shopApiServiceV2: ShopApiServiceV2) : BaseRepository() {

    /**
     * Paged results come back as BasePageInfo with Any as the second type argument, so only the
     * item type is checked at compile time; the same pattern is used by bucksGoods, order,
     * exchangeRecord, the goods lists, couponList and orderList.
     */
    suspend fun couponDatas(body: RequestBody): ApiResult<BasePageInfo<CouponItem, Any>> =
        callRequest { handleResponse(shopApiServiceV2.couponDatas(body)) }

    suspend fun bucksGoods(body: RequestBody): ApiResult<BasePageInfo<BucksGoods, Any>> =
        callRequest { handleResponse(shopApiServiceV2.bucksGoods(body)) }

    /**
     * Calls typed ApiResult<Any> give the caller no typed payload, so callers can only use them to
     * tell success from failure.
     */
    suspend fun orderSign(body: RequestBody): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.orderSign(body)) }

    suspend fun logisticsSign(body: RequestBody): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.logisticsSign(body)) }

    /**
     * Picks the endpoint by the email. When email is null or has zero length, it calls
     * orderDetail(orderNo). Otherwise it calls orderInfo(orderNo, email). For example, passing
     * null and passing a zero-length string both take the first branch, and any other value is
     * forwarded with the order number. Both branches run inside the same callRequest block and
     * both give an OrderDetail.
     */
    suspend fun orderDetail(orderNo: String, email: String?): ApiResult<OrderDetail> =
        callRequest {
            // isNullOrEmpty treats null and a zero-length email the same way, so a caller cannot
            // force the email-based endpoint without a non-empty value.
            if (email.isNullOrEmpty())
                handleResponse(shopApiServiceV2.orderDetail(orderNo))
            else handleResponse(shopApiServiceV2.orderInfo(orderNo, email))
        }

    suspend fun order(body: RequestBody): ApiResult<BasePageInfo<ShopOrderItem, Any>> =
        callRequest { handleResponse(shopApiServiceV2.order(body)) }

    suspend fun createInvoice(body: RequestBody): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.createInvoice(body)) }

    suspend fun refundOrder(body: RequestBody): ApiResult<RefundOrderBean> =
        callRequest { handleResponse(shopApiServiceV2.refundOrder(body)) }

    suspend fun exchangeRecord(body: RequestBody): ApiResult<BasePageInfo<ExchangeRecord, Any>> =
        callRequest { handleResponse(shopApiServiceV2.exchangeRecord(body)) }

    suspend fun bucksRecord(body: RequestBody): ApiResult<BucksRecordBean> =
        callRequest { handleResponse(shopApiServiceV2.bucksRecord(body)) }

    /**
     * Takes no arguments, so whatever customer it adds is decided by the service call alone.
     */
    suspend fun customerAdd(): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.customerAdd()) }

    /**
     * The country id is forwarded as a plain string, and no format check is done here.
     */
    suspend fun statistical(countryId: String): ApiResult<UserStatisticalBean> =
        callRequest { handleResponse(shopApiServiceV2.statistical(countryId)) }

    suspend fun getShopInfo(countryCode: String): ApiResult<ShopInfoBean> =
        callRequest { handleResponse(shopApiServiceV2.getShopInfo(countryCode)) }

    suspend fun bannerList(): ApiResult<List<ShopBannerBean>> =
        callRequest { handleResponse(shopApiServiceV2.bannerList()) }

    suspend fun getHomeData(): ApiResult<ShopHomeDataBean> =
        callRequest { handleResponse(shopApiServiceV2.getHomeData()) }

    suspend fun hotList(): ApiResult<List<ShopGoodsBean>> =
        callRequest { handleResponse(shopApiServiceV2.hotList()) }

    /**
     * Unlike the other list calls, this one takes no body from the caller and always asks for the
     * same page. Any items past the first 99 are never fetched through this method.
     */
    suspend fun promotionList(): ApiResult<BasePageInfo<ShopGoodsBean, Any>> {
        // Fixed paging values: pageNo = 1 and pageSize = 99. A new Gson instance is created on
        // each call.
        val json = Gson().toJson(BasePageParams(pageNo = 1, pageSize = 99))
        // The JSON text is wrapped with the media type application/json;charset=utf-8, so the
        // server reads it as UTF-8 JSON.
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        // Only the network call is inside callRequest; the body is built beforehand, outside that
        // block.
        return callRequest { handleResponse(shopApiServiceV2.promotionList(body)) }
    }

    suspend fun specialList(body: RequestBody): ApiResult<BasePageInfo<ShopGoodsBean, Any>> =
        callRequest { handleResponse(shopApiServiceV2.specialList(body)) }

    suspend fun goodsDetail(goodsId: String): ApiResult<ShopGoodsDetailsBean> =
        callRequest { handleResponse(shopApiServiceV2.goodsDetail(goodsId)) }

    suspend fun goodsCollections(): ApiResult<List<ShopGoodsCategory>> =
        callRequest { handleResponse(shopApiServiceV2.goodsCollections()) }

    suspend fun goodsSearch(body: RequestBody): ApiResult<BasePageInfo<ShopGoodsBean, Any>> =
        callRequest { handleResponse(shopApiServiceV2.goodsSearch(body)) }

    suspend fun couponList(body: RequestBody): ApiResult<BasePageInfo<CouponBean, Any>> =
        callRequest { handleResponse(shopApiServiceV2.couponList(body)) }

    suspend fun couponDetails(id: String): ApiResult<CouponDetailBean> =
        callRequest { handleResponse(shopApiServiceV2.couponDetails(id)) }

    suspend fun couponGoodsDetails(couponId: String): ApiResult<CouponDetailBean> =
        callRequest { handleResponse(shopApiServiceV2.couponGoodsDetails(couponId)) }

    suspend fun couponUsableList(body: RequestBody): ApiResult<CouponUsableResp> =
        callRequest { handleResponse(shopApiServiceV2.couponUsableList(body)) }

    /**
     * Coupon exchange and the cart-changing calls return their payload as a String, which is
     * passed to the caller without parsing.
     */
    suspend fun couponExchange(body: RequestBody): ApiResult<String> =
        callRequest { handleResponse(shopApiServiceV2.couponExchange(body)) }

    suspend fun shoppingCartAdd(body: RequestBody): ApiResult<String> =
        callRequest { handleResponse(shopApiServiceV2.shoppingCartAdd(body)) }

    /**
     * Unlike shoppingCartAdd, the update call returns a whole ShoppingCartBean, so a caller can
     * refresh the cart from this result without calling shoppingCartList.
     */
    suspend fun shoppingCartUpdate(body: RequestBody): ApiResult<ShoppingCartBean> =
        callRequest { handleResponse(shopApiServiceV2.shoppingCartUpdate(body)) }

    suspend fun shoppingCartList(): ApiResult<ShoppingCartBean> =
        callRequest { handleResponse(shopApiServiceV2.shoppingCartList()) }

    /**
     * Removes a single entry chosen by variant id. shoppingCartRemoveBatch takes a body instead,
     * and shoppingCartClear takes no arguments.
     */
    suspend fun shoppingCartRemove(variantId: String): ApiResult<String> =
        callRequest { handleResponse(shopApiServiceV2.shoppingCartRemove(variantId)) }

    suspend fun shoppingCartRemoveBatch(body: RequestBody): ApiResult<String> =
        callRequest { handleResponse(shopApiServiceV2.shoppingCartRemoveBatch(body)) }

    suspend fun shoppingCartClear(): ApiResult<String> =
        callRequest { handleResponse(shopApiServiceV2.shoppingCartClear()) }

    suspend fun giftList(body: RequestBody): ApiResult<GiftListBean> =
        callRequest { handleResponse(shopApiServiceV2.giftList(body)) }

    suspend fun bucksLevel(): ApiResult<List<BucksLevel>> =
        callRequest { handleResponse(shopApiServiceV2.bucksLevel()) }

    suspend fun levelData(): ApiResult<BucksLevelBean> =
        callRequest { handleResponse(shopApiServiceV2.levelData()) }

    /**
     * checkoutCreate, checkoutCalc, checkoutValidate and checkoutPayment all give a
     * ShopCheckoutResult, so callers can handle the result of each checkout step with the same
     * code.
     */
    suspend fun checkoutCreate(body: RequestBody): ApiResult<ShopCheckoutResult> =
        callRequest { handleResponse(shopApiServiceV2.checkoutCreate(body)) }

    suspend fun checkoutCalc(body: RequestBody): ApiResult<ShopCheckoutResult> =
        callRequest { handleResponse(shopApiServiceV2.checkoutCalc(body)) }

    suspend fun checkoutValidate(body: RequestBody): ApiResult<ShopCheckoutResult> =
        callRequest { handleResponse(shopApiServiceV2.checkoutValidate(body)) }

    /**
     * Looks up checkout data by a checkoutNo string. checkoutPaymentStatus takes the same kind of
     * key and returns its status as a raw String.
     */
    suspend fun checkoutInfo(checkoutNo: String): ApiResult<ShopCheckoutInfo> =
        callRequest { handleResponse(shopApiServiceV2.checkoutInfo(checkoutNo)) }

    suspend fun checkoutAttributes(body: RequestBody): ApiResult<ShopCheckoutAttributes> =
        callRequest { handleResponse(shopApiServiceV2.checkoutAttributes(body)) }

    suspend fun checkoutPayment(body: RequestBody): ApiResult<ShopCheckoutResult> =
        callRequest { handleResponse(shopApiServiceV2.checkoutPayment(body)) }

    suspend fun checkoutPaymentStatus(checkoutNo: String): ApiResult<String> =
        callRequest { handleResponse(shopApiServiceV2.checkoutPaymentStatus(checkoutNo)) }

    /**
     * The preset country list is requested with a caller-built body and comes back as a plain
     * list, not a page.
     */
    suspend fun presetCountryList(body: RequestBody): ApiResult<List<CountryItemBean>> =
        callRequest { handleResponse(shopApiServiceV2.presetCountryList(body)) }

    suspend fun orderList(body: RequestBody): ApiResult<BasePageInfo<ShopOrderItemBean, Any>> =
        callRequest { handleResponse(shopApiServiceV2.orderList(body)) }

    suspend fun orderDetails(body: RequestBody): ApiResult<ShopOrderDetailsBean> =
        callRequest { handleResponse(shopApiServiceV2.orderDetails(body)) }

    suspend fun history(body: RequestBody): ApiResult<ExchangeHistoryBean> =
        callRequest { handleResponse(shopApiServiceV2.history(body)) }

    /**
     * selfOrderReturnId is optional for callers. When it is left out, the default value is sent to
     * the service unchanged together with orderId.
     */
    suspend fun refundGoods(
        orderId: String,
        selfOrderReturnId: String = "",
    ): ApiResult<List<ShopOrderLineItem>> =
        callRequest { handleResponse(shopApiServiceV2.refundGoods(orderId, selfOrderReturnId)) }

    /**
     * Gets the refund reasons as KeyValueBean pairs, with no arguments.
     */
    suspend fun reasonList(): ApiResult<List<KeyValueBean>> =
        callRequest { handleResponse(shopApiServiceV2.reasonList()) }

    suspend fun refundDetails(id: String): ApiResult<RefundDetails> =
        callRequest { handleResponse(shopApiServiceV2.refundDetails(id)) }

    /**
     * The extra parentheses around body change nothing; the body is passed as is, and the same
     * holds for updateLogistics.
     */
    suspend fun createLogistics(body: RequestBody): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.createLogistics((body))) }

    suspend fun updateLogistics(body: RequestBody): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.updateLogistics((body))) }

    /**
     * Cancels by the return id alone, and only the success of the result tells the caller
     * anything.
     */
    suspend fun repealApply(orderReturnId: String): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.repealApply(orderReturnId)) }

    /**
     * Multipart parts are forwarded as a list in the order the caller built them; nothing is added
     * or reordered here. refundUpdate works the same way.
     */
    suspend fun refundCreate(parts: List<MultipartBody.Part>): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.refundCreate(parts)) }

    suspend fun refundUpdate(parts: List<MultipartBody.Part>): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.refundUpdate(parts)) }

    /**
     * Returns a Boolean for the given order id. Its meaning is set by the service's response.
     */
    suspend fun getNsLogistics(orderId: String): ApiResult<Boolean> =
        callRequest { handleResponse(shopApiServiceV2.getNsLogistics(orderId)) }

    /**
     * Referral data is looked up by shop id alone. referCodeCheck then checks a code against a
     * shop.
     */
    suspend fun referQueryByShopId(shopId: String): ApiResult<ShopReferralActivityInfo> =
        callRequest { handleResponse(shopApiServiceV2.referQueryByShopId(shopId)) }

    /**
     * Arguments are forwarded in the order code, then shopId, so callers must not swap them even
     * though both are strings.
     */
    suspend fun referCodeCheck(code: String, shopId: String): ApiResult<Any> =
        callRequest { handleResponse(shopApiServiceV2.referCodeCheck(code, shopId)) }
}
