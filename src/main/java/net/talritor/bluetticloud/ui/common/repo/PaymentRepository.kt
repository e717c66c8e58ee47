/*
 * Wraps payment-center calls: creating a payment from caller-built multipart parts, querying an
 * order's status and listing the payment channels for an app key. Each call goes through
 * BaseRepository's callRequest and handleResponse and returns an ApiResult.
 */
package net.talritor.bluetticloud.ui.common.repo

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.PaymentCenterApiService
import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.common.bean.PaymentCreateResult
import net.talritor.bluetticloud.ui.common.bean.PaymentResult
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PaymentRepository(private var paymentService: PaymentCenterApiService) : BaseRepository() {

    suspend fun paymentCreate(parts: List<MultipartBody.Part>?): ApiResult<PaymentCreateResult> = callRequest {
        handleResponse(paymentService.paymentCreate(parts))
    }

    suspend fun paymentStatusQuery(appkey: String?, orderNo: String?): ApiResult<PaymentResult> {
        val params = mutableMapOf(
            "appkey" to appkey,
            "orderNo" to orderNo
        )
        // The status query sends a JSON body, for example {"appkey":"k1","orderNo":"A100"}, with
        // the content type application/json in UTF-8.
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(paymentService.paymentStatusQuery(body))
        }
    }

    suspend fun getAbilityList(appKey: String?): ApiResult<List<PaymentChannel>> = callRequest {
        handleResponse(paymentService.getAbilityList(appKey))
    }
}
