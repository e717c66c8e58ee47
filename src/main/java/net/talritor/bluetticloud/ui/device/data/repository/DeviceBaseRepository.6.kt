package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.connect.bean.DevicePVEnergyData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceAlarm
import net.talritor.bluetticloud.ui.device.data.bean.DeviceStatisticsSavingsBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every request runs through callRequest and handleResponse, so callers get an ApiResult rather
 * than the raw response.
 */
class DeviceBaseRepository : BaseRepository() {
	private val api: SmartProductService = APIManager.service

	suspend fun getDevicePVEnergyDetail(body: RequestBody): ApiResult<DevicePVEnergyData> {
		return callRequest {
			handleResponse(api.getDevicePVEnergyDetail(body))
		}
	}


	/**
	 * 能源页面统计数据（用电开销）
	 */
	suspend fun getElectricCostSaveStatistics(
		deviceSn: String,
		flag: Int,
		startDate: String,
		slaveDeviceSnList: List<String>? = null,
		remoteFlag: Boolean = false,
		installerFlag: Boolean = false
	): ApiResult<DeviceStatisticsSavingsBean> {
		val requestParams = mutableMapOf<String, Any>()
		requestParams["flag"] = flag
		requestParams["startDate"] = startDate
		requestParams["installerFlag"] = installerFlag
		requestParams["remoteFlag"] = remoteFlag
		// A non-empty slave list replaces deviceSn, so the two are never sent together. An empty
		// list counts as absent, and deviceSn is sent instead.
		if (!slaveDeviceSnList.isNullOrEmpty()) {
			requestParams["slaveDeviceSnList"] = slaveDeviceSnList
		} else {
			requestParams["deviceSn"] = deviceSn
		}
		// The flags go out as JSON booleans and flag as a number. With no slave list the body
		// looks like
		// {"flag":1,"startDate":…,"installerFlag":false,"remoteFlag":false,"deviceSn":…}.
		val jsonString = Gson().toJson(requestParams)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			handleResponse(api.getElectricCostSaveStatistics(requestBody))
		}
	}


	//设备告警
	suspend fun queryDeviceAlarm(
		deviceModel: String,
		deviceSn: String,
		faultCode: String,
		isLogin: Boolean
	): ApiResult<DeviceAlarm> {
		val jsonString = Gson().toJson(
			mutableMapOf(
				"deviceModel" to deviceModel,
				"deviceSn" to deviceSn,
				"faultCode" to faultCode
			)
		)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			//区分登录和匿名查看
			handleResponse(
				if (isLogin) {
					api.queryDeviceAlarmLoggedIn(requestBody)
				} else {
					api.queryDeviceAlarm(requestBody)
				}
			)
		}
	}
	//处理告警
	suspend fun handlingAlarm(
		deviceSn: String,
		alarmId: String,
		handlingStatus: Int
	): ApiResult<Boolean> {
		val jsonString = Gson().toJson(
			mutableMapOf(
				"deviceSn" to deviceSn,
				"alarmId" to alarmId,
				"handlingStatus" to handlingStatus
			)
		)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			handleResponse(api.handlingAlarm(requestBody))
		}
	}

	//获取产品说明书 deviceModel : 产品类型
	suspend fun getProductManual(deviceModel: String): ApiResult<String> {
		return callRequest {
			handleResponse(api.getProductManual(deviceModel))
		}
	}

	suspend fun sceneCreateBalconyPV(dcDcSn: String, dcAcSn: String? = null,  meshId: String? = null): ApiResult<String> {
		val gson = Gson()
		val requestMap = mutableMapOf<String, String>()
		requestMap["dcDcSn"] = dcDcSn

		// A null dcAcSn or meshId adds no key to the map, rather than one holding null. Only
		// dcDcSn is always present.
		dcAcSn?.let { requestMap["dcAcSn"] = it }
		meshId?.let { requestMap["meshId"] = it }

		val jsonString = gson.toJson(requestMap)
		val requestBody: RequestBody =
			jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
		return callRequest {
			handleResponse(api.sceneCreateBalconyPV(requestBody))
		}
	}
}
