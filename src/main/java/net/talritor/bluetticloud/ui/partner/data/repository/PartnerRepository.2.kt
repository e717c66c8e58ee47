package net.talritor.bluetticloud.ui.partner.data.repository

import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.ui.partner.data.bean.OptionsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerArea
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

/**
 * Thin layer over PartnerApiService. Every method runs its call inside callRequest and passes the
 * response through handleResponse, so callers always receive an ApiResult. No method here adds
 * logic of its own.
 */
class PartnerRepository(private val partnerApiService: PartnerApiService) : BaseRepository() {

    suspend fun orderComplete(requestBody: RequestBody): ApiResult<String> = callRequest {
        partnerApiService.orderComplete(requestBody).handleResponse()
    }

    suspend fun requestSupport(requestBody: RequestBody): ApiResult<String> = callRequest {
        partnerApiService.requestSupport(requestBody).handleResponse()
    }

    /**
     * 查询partner账号信息
     */
    suspend fun partnerInfoQuery(): ApiResult<PartnerInfoDetailsBean> = callRequest {
        partnerApiService.partnerInfoQuery().handleResponse()
    }

    suspend fun partnerApply(requestBody: RequestBody): ApiResult<PartnerInfoDetailsBean> = callRequest {
        partnerApiService.partnerApply(requestBody).handleResponse()
    }

    /**
     * The id goes to the service unchanged, with no check here for an empty value.
     */
    suspend fun partnerApplicationCancel(id: String): ApiResult<String> = callRequest {
        partnerApiService.partnerApplicationCancel(id).handleResponse()
    }

    suspend fun yearRevenueTypes(): ApiResult<List<OptionsBean>> = callRequest {
        partnerApiService.yearRevenueTypes().handleResponse()
    }

    /**
     * Returns the same OptionsBean list shape as yearRevenueTypes.
     */
    suspend fun employeeTypes(): ApiResult<List<OptionsBean>> = callRequest {
        partnerApiService.employeeTypes().handleResponse()
    }

    suspend fun findAreaByPostCode(requestBody: RequestBody): ApiResult<PartnerArea> = callRequest {
        partnerApiService.findAreaByPostCode(requestBody).handleResponse()
    }
}
