/*
 * Builds requests for VPP sites, devices, programs, apply orders and dispatches, and sends them
 * through VppApiService. Every method wraps its call in callRequest and handleResponse from
 * BaseRepository, so callers always get an ApiResult and never the raw service response. Request
 * bodies are built in one of two ways: parameter objects are serialized with Gson, while methods
 * that take separate arguments put them in a map and convert it with the toJson extension. The
 * injected service is the only state, so the methods can be called in any order.
 */
package net.talritor.bluetticloud.ui.vpp.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.VppApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.vpp.data.CreateSiteModel
import net.talritor.bluetticloud.ui.vpp.data.CreateSiteParam
import net.talritor.bluetticloud.ui.vpp.data.DispatchListBean
import net.talritor.bluetticloud.ui.vpp.data.ProgramDetailModel
import net.talritor.bluetticloud.ui.vpp.data.SiteProgramBean
import net.talritor.bluetticloud.ui.vpp.data.UserDeviceModel
import net.talritor.bluetticloud.ui.vpp.data.VppApplyDetailBean
import net.talritor.bluetticloud.ui.vpp.data.VppApplyOrderParam
import net.talritor.bluetticloud.ui.vpp.data.VppDeviceEntryBean
import net.talritor.bluetticloud.ui.vpp.data.VppSitesModel
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VppRepository(private val vppApiService: VppApiService) : BaseRepository() {

    suspend fun getSites(): ApiResult<List<VppSitesModel>> =
        callRequest { handleResponse(vppApiService.getSites()) }

    /**
     * A new Gson instance is created on each call, and the whole CreateSiteParam object is
     * serialized into the request body.
     */
    suspend fun createSite(params: CreateSiteParam): ApiResult<List<CreateSiteModel>> = callRequest {
        val toJsonStr = Gson().toJson(params)
        val requestBody = toJsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        handleResponse(vppApiService.createSite(requestBody))
    }

    /**
     * Sends the same CreateSiteParam shape as createSite. The success payload is typed Any, so
     * callers should only rely on whether the call succeeded.
     */
    suspend fun modifySite(params: CreateSiteParam): ApiResult<Any> = callRequest {
        val toJsonStr = Gson().toJson(params)
        val requestBody = toJsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        handleResponse(vppApiService.modifySite(requestBody))
    }

    /**
     * The serial number is passed to the service as it is, and the result comes back as a page
     * wrapper of device entries.
     */
    suspend fun getDevicesEntry(sn: String): ApiResult<BasePageInfo<VppDeviceEntryBean, Any>> = callRequest {
        handleResponse(vppApiService.getDevicesEntry(sn))
    }

    suspend fun getUserDevices(): ApiResult<List<UserDeviceModel>> =
        callRequest { handleResponse(vppApiService.getUserDevices()) }

    suspend fun supportVpp(model: String): ApiResult<Boolean> =
        callRequest { handleResponse(vppApiService.supportVpp(model)) }

    /**
     * Both identifiers are needed to pick out the site-program pair. Neither value is checked here
     * before the call.
     */
    suspend fun deleteSiteDetail(siteId: String, programId: String): ApiResult<Boolean> = callRequest {
        handleResponse(vppApiService.deleteSiteDetail(siteId, programId))
    }

    suspend fun getSiteProgramDetail(siteId: String, programId: String): ApiResult<ProgramDetailModel> = callRequest {
        handleResponse(vppApiService.getSiteProgramDetail(siteId, programId))
    }

    suspend fun getAllSiteDetail(siteId: String, pageNo: Int, pageSize: Int): ApiResult<SiteProgramBean> = callRequest {
        // pageNo and pageSize go into the body unchanged. For example, page 1 with size 20 sends
        // those two numbers without any clamping or offset math.
        val body: RequestBody = mutableMapOf(
            "siteId" to siteId,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        handleResponse(vppApiService.getAllSiteDetail(body))
    }

    suspend fun vppCreateApplyOrder(param: VppApplyOrderParam): ApiResult<VppApplyDetailBean> = callRequest {
        val toJsonStr = Gson().toJson(param)
        val requestBody = toJsonStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        handleResponse(vppApiService.vppCreateApplyOrder(requestBody))
    }

    suspend fun modifyDispatch(
        dispatchId: String,
        isParticipating: Boolean,
        reservePercentage: Int,
    ): ApiResult<VppApplyDetailBean> = callRequest {
        // isParticipating stays a boolean in the map, and reservePercentage is sent as an Int with
        // no range check here.
        val body = mutableMapOf(
            "dispatchId" to dispatchId,
            "isParticipating" to isParticipating,
            "reservePercentage" to reservePercentage,
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        handleResponse(vppApiService.modifyDispatch(body))
    }

    suspend fun getDispatchList(
        deviceId: String,
        pageNo: Int,
        period: String,
        siteId: String,
        pageSize: Int,
    ): ApiResult<DispatchListBean> = callRequest {

        // All five arguments, including the period string, go into one body with no validation, so
        // any format rules for them are left to the server.
        val body: RequestBody = mutableMapOf(
            "deviceId" to deviceId,
            "pageNo" to pageNo,
            "period" to period,
            "siteId" to siteId,
            "pageSize" to pageSize,
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        handleResponse(vppApiService.getDispatchList(body))
    }
}
