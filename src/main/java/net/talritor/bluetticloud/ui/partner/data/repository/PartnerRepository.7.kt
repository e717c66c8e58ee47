package net.talritor.bluetticloud.ui.partner.data.repository

import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

/**
 * Each call is wrapped in callRequest and handleResponse from BaseRepository, with no checks of
 * its own, so callers must build each request body in full.
 */
class PartnerRepository(private val partnerApiService: PartnerApiService) : BaseRepository() {

    suspend fun depositOffline(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.depositOffline(body))
    }
    suspend fun returnGoodsList(orderNumber: String) = callRequest {
        handleResponse(partnerApiService.returnGoodsList(orderNumber))
    }
    
    suspend fun orderAdd(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.orderAdd(body))
    }
    suspend fun balancePay(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.balancePay(body))
    }
    suspend fun orderPayThrid(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.orderPayThrid(body))
    }
    suspend fun taxExemptList(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.taxExemptList(body))
    }

    /**
     * The id is passed through as given; an empty id is not rejected here.
     */
    suspend fun deleteTax(id: String) = callRequest {
        handleResponse(partnerApiService.deleteTax(id))
    }

    suspend fun refundAdd(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.refundAdd(body))
    }
}
