/*
 * Wraps each installer endpoint of InstallerApiService in a suspend call that returns an
 * ApiResult. Every method passes the service's response to handleResponse inside a callRequest
 * block, both inherited from BaseRepository. The two list queries send a JSON object built from a
 * map of their arguments. The installment add and edit calls send their whole parameter object
 * serialized by Gson. The methods share no state and need no particular call order.
 */
package net.talritor.bluetticloud.ui.installer.repo

import com.blankj.utilcode.util.GsonUtils
import net.talritor.bluetticloud.data.api.InstallerApiService
import net.talritor.bluetticloud.ui.installer.bean.ContinueInstallBean
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.ui.installer.bean.InstallmentParam
import net.talritor.bluetticloud.ui.installer.bean.PowerStationsEntity
import net.talritor.bluetticloud.ui.installer.bean.StationOverviewBean
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class InstallerRepository(private val installerApiService: InstallerApiService) : BaseRepository() {

  suspend fun checkInstallerPermission(uid: String?): ApiResult<Boolean> {
    return callRequest {
      val response = installerApiService.checkInstallerPermission(uid)
      handleResponse(response)
    }
  }

  suspend fun checkDeviceSnUseful(
    uid: String?,
    orderId: String?,
    sn: String?
  ): ApiResult<Boolean> {
    return callRequest {
      val response = installerApiService.checkDeviceSnUseful(uid, orderId, sn)
      handleResponse(response)
    }
  }

  suspend fun getPowerStationOverview(uid: String?): ApiResult<StationOverviewBean> {
    return callRequest {
      val response = installerApiService.getPowerStationOverview(uid)
      handleResponse(response)
    }
  }

  suspend fun getPowerStationList(
    deviceStatus: Int?,
    keywords: String?,
    pageNo: Int,
    pageSize: Int,
    allFlag: Boolean
  ): ApiResult<PowerStationsEntity> {
    // The body is built before callRequest runs, so for example pageNo 1, pageSize 20 and allFlag
    // true go out as a five-key object with those values; deviceStatus and keywords are put in the
    // map even when null.
    val requestBody = toJson(mutableMapOf<String, Any?>().apply {
      put("deviceStatus", deviceStatus)
      put("keywords", keywords)
      put("pageNo", pageNo)
      put("pageSize", pageSize)
      put("allFlag", allFlag)
    }).toRequestBody("application/json;charset=utf-8".toMediaType())
    return callRequest {
      val response = installerApiService.getPowerStationList(requestBody)
      handleResponse(response)
    }
  }

  suspend fun getContinueInstallList(
    keywords: String?,
    pageNo: Int,
    pageSize: Int
  ): ApiResult<ContinueInstallBean> {
    // Same shape as the station list body, but with only keywords and paging, so no status or
    // all-stations flag is sent.
    val requestBody = toJson(mutableMapOf<String, Any?>().apply {
      put("keywords", keywords)
      put("pageNo", pageNo)
      put("pageSize", pageSize)
    }).toRequestBody("application/json;charset=utf-8".toMediaType())
    return callRequest {
      val response = installerApiService.getContinueInstallList(requestBody)
      handleResponse(response)
    }
  }

  /**
   * The typed payload is Any?, so callers can only read success or failure from the ApiResult, not
   * a structured body.
   */
  suspend fun deletePowerStation(id: String?, uid: String?): ApiResult<Any?> {
    return callRequest {
      val response = installerApiService.deletePowerStation(id, uid)
      handleResponse(response)
    }
  }

  suspend fun getPowerStationDetails(id: String?, uid: String?): ApiResult<InstallmentDetail> {
    return callRequest {
      val response = installerApiService.getPowerStationDetails(id, uid)
      handleResponse(response)
    }
  }

  suspend fun addInstallmentOrder(params: InstallmentParam?): ApiResult<InstallmentDetail> {
    // Gson serializes the whole InstallmentParam, so the JSON keys follow that class's fields.
    val requestBody = GsonUtils.toJson(params)
      .toRequestBody("application/json;charset=utf-8".toMediaType())
    return callRequest {
      val response = installerApiService.addInstallmentOrder(requestBody)
      handleResponse(response)
    }
  }

  /**
   * Takes the same InstallmentDetail type that addInstallmentOrder and getPowerStationDetails
   * return, so a fetched detail can be changed and sent back.
   */
  suspend fun editInstallmentOrder(params: InstallmentDetail?): ApiResult<Any> {
    // Since serialization sits in the block, any exception from it arises within callRequest,
    // unlike the builders above.
    return callRequest {
      // The request body is built inside the request block
      val requestBody = GsonUtils.toJson(params)
        .toRequestBody("application/json;charset=utf-8".toMediaType())
      val response = installerApiService.editInstallmentOrder(requestBody)
      handleResponse(response)
    }
  }

}
