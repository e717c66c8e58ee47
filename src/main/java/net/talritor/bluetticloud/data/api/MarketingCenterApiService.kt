/*
 * Declares the Retrofit suspend calls for the trade-in (recovery) feature: FAQ, the user's orders,
 * the country questionnaire and its evaluation, activity info, eligible devices, creating orders
 * and reading their details, a device page, and user actions to cancel, check and claim a coupon.
 * Every method sends Domain-Name: domain_primary. Country-scoped GETs take a countryId query.
 * Paged and state-changing calls take a RequestBody built by the caller. Unlike the other
 * services, this interface declares no GATEWAY_PREFIX companion.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.settings.bean.FaqQuestion
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInActivityInfo
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInEvaluationResult
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInQuestionnaire
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrder
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrderDetails
import net.talritor.lib_network.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketingCenterApiService {
    @GET("/api/blumktc//marketing/recovery/device/app/v1/faq/list")
    @Headers("Domain-Name: domain_primary")
    suspend fun tradeInFaq(): BaseResponse<out List<FaqQuestion>>

    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/marketing/recovery/v1/userRecoveryOrderPage")
    suspend fun tradeInUserOrder(@Body body: RequestBody): BaseResponse<BasePageInfo<TradeInRecycleOrder, Any>>

    @GET("/api/blumktc/marketing/recovery/questionnaire/app/v1/countryQuestionnaire")
    @Headers("Domain-Name: domain_primary")
    suspend fun tradeInQuestionnaire(@Query("countryId") countryId: String): BaseResponse<TradeInQuestionnaire>

    /**
     * This posts the caller-built body and returns a TradeInEvaluationResult. The questionnaire
     * structure to answer comes from tradeInQuestionnaire.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/marketing/recovery/questionnaire/app/v1/questionnaireLevel")
    suspend fun tradeInQuestionnaireLevel(@Body body: RequestBody): BaseResponse<TradeInEvaluationResult>

    @GET("/api/blumktc/marketing/recovery/v1/getRecoveryCountry")
    @Headers("Domain-Name: domain_primary")
    suspend fun tradeInActivityInfo(@Query("countryId") countryId: String): BaseResponse<TradeInActivityInfo>

    /**
     * The device list is scoped by countryId, the same query key that the questionnaire and
     * activity calls use.
     */
    @GET("/api/blumktc/marketing/recovery/v1/getUserCanRecoveryDeviceList")
    @Headers("Domain-Name: domain_primary")
    suspend fun tradeInUserDevice(@Query("countryId") countryId: String): BaseResponse<out List<TradeInDevice>>

    /**
     * Creation returns the same TradeInRecycleOrderDetails type that tradeInOrderDetails returns,
     * so one model covers both.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/marketing/recovery/v1/createRecoveryOrder")
    suspend fun tradeInOrderCreate(@Body body: RequestBody): BaseResponse<TradeInRecycleOrderDetails>

    /**
     * The Kotlin parameter is named orderId, but Retrofit sends it under the query key id.
     */
    @GET("/api/blumktc/marketing/recovery/v1/userRecoveryOrderDetail")
    @Headers("Domain-Name: domain_primary")
    suspend fun tradeInOrderDetails(@Query("id") orderId: String): BaseResponse<TradeInRecycleOrderDetails>

    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/marketing/recovery/device/app/v1/page")
    suspend fun tradeInDevicePage(@Body body: RequestBody): BaseResponse<BasePageInfo<TradeInDevice, Any>>

    /**
     * Like check and coupon below, this returns BaseResponse<Any>, so callers act on the status
     * only.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/marketing/recovery/v1/userCancelRecoveryOrder")
    suspend fun tradeInOrderUserCancel(@Body body: RequestBody): BaseResponse<Any>

    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/marketing/recovery/v1/userCheckRecoveryOrder")
    suspend fun tradeInOrderUserCheck(@Body body: RequestBody): BaseResponse<Any>

    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/marketing/recovery/v1/userGetCoupon")
    suspend fun tradeInGetCoupon(@Body body: RequestBody): BaseResponse<Any>
}
