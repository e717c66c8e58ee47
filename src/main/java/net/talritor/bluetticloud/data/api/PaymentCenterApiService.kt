/*
 * Declares three suspend Retrofit calls on the /api/midppayc gateway: listing payment channels for
 * an app key, creating a payment from a list of multipart parts, and querying payment status from
 * a request body. Each returns its payload inside BaseResponse.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.common.bean.PaymentCreateResult
import net.talritor.bluetticloud.ui.common.bean.PaymentResult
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

/**
 * The paths are literal strings rather than PartnerApiService.GATEWAY_PREFIX_PAY, so changing that
 * constant leaves these calls unchanged. A null appKey drops the appkey query parameter entirely.
 */
interface PaymentCenterApiService {

    /**
     * Get channel list.
     */
    @Headers("Domain-Name:domain_primary")
    @GET("/api/midppayc/payment/v1/ability")
    suspend fun getAbilityList(@Query("appkey") appKey: String?): BaseResponse<List<PaymentChannel>>

    /**
     * 创建支付请求
     */
    @Headers("Domain-Name:domain_primary")
    @POST("/api/midppayc/payment/v1/create")
    @Multipart
    suspend fun paymentCreate(@Part parts: List<MultipartBody.Part>?
    ): BaseResponse<PaymentCreateResult>

    /**
     * 查询支付状态
     */
    @Headers("Domain-Name:domain_primary")
    @POST("/api/midppayc/payment/v1/query")
    suspend fun paymentStatusQuery(@Body body: RequestBody): BaseResponse<PaymentResult>
}
