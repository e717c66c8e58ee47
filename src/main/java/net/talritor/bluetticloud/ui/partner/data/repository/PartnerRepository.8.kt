package net.talritor.bluetticloud.ui.partner.data.repository

import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.ui.partner.activity.PrincicpalBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

/**
 * Each method builds the service call inside the callRequest block, so the request runs only when
 * callRequest invokes that block; new endpoints should keep the same shape.
 */
class PartnerRepository(private val partnerApiService: PartnerApiService) : BaseRepository() {

    suspend fun getPrincipalInfo(principalCode: String): ApiResult<PrincicpalBean> {
        return callRequest { handleResponse(partnerApiService.getPrincipalInfo(principalCode)) }
    }

    //立即支付
    suspend fun payCertificate(body: RequestBody): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.payCertificate(body)) }
    }

    //退款取消
    suspend fun refundCancel(orderReturnNumber: String): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.refundCancel(orderReturnNumber)) }
    }

    //订单取消
    suspend fun cancelOrder(orderNumber: String): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.cancelOrder(orderNumber)) }
    }

    /**
     * Unlike the other write calls here, this one yields a String rather than a Boolean.
     */
    suspend fun taxAdd(body: RequestBody): ApiResult<String> {
        return callRequest { handleResponse(partnerApiService.taxAdd(body)) }
    }

    //允许结算
    suspend fun allowedPay(body: RequestBody): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.allowedPay(body)) }
    }

    //更新交易渠道
    suspend fun setTransactionChannels(body: RequestBody): ApiResult<Any> {
        // The payload type is Any, so callers get no typed result from this call.
        return callRequest { handleResponse(partnerApiService.setTransactionChannels(body)) }
    }

    //合作商销售确认
    suspend fun signOrder(orderNumber: String): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.signOrder(orderNumber)) }
    }
}
