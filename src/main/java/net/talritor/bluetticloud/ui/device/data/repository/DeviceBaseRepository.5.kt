package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSocStatsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each call serialises its arguments into one JSON object and posts it as the request body. Any
 * failure is reported through the returned ApiResult.
 */
class DeviceBaseRepository : BaseRepository() {

    /**
     * The service is fetched once per repository instance and shared by every call.
     */
    private val api: SmartProductService = getService()

    suspend fun getDeviceAccessoryEnergyStatistics(
        deviceSn: String,
        flag: Int,
        typeFlag: String,
        queryType: Int,
        startDate: String,
        slaveDeviceSnList: List<String>?,
        remoteFlag: Boolean,
        installerFlag: Boolean
    ): ApiResult<EnergyStatisticsBean> {
        val map = mutableMapOf<String, Any?>(
            "flag" to flag,
            "typeFlag" to typeFlag,
            "queryType" to queryType,
            "startDate" to startDate,
            "remoteFlag" to remoteFlag,
            "installerFlag" to installerFlag
        )
        // Slave devices are sent when given, otherwise the single device
        if (!slaveDeviceSnList.isNullOrEmpty()) {
            // A non-empty list replaces deviceSn, so the body carries exactly one of the two keys.
            // An empty list counts as absent and falls back to deviceSn.
            map["slaveDeviceSnList"] = slaveDeviceSnList
        } else {
            map["deviceSn"] = deviceSn
        }
        // Each call builds its own Gson. Ints go out as JSON numbers and the flags as JSON true or
        // false.
        val json = Gson().toJson(map)
        // toRequestBody encodes the string as UTF-8, which matches the charset declared here.
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        val res = callRequest {
            handleResponse(api.getDeviceAccessoryEnergyStatistics(jsonBody))
        }
        return res
    }

    suspend fun exportDeviceEnergyStatistics(
        flag: Int,
        startDate: String,
        email: String,
        deviceSn: String,
        slaveDeviceSnList: List<String>? = null,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false
    ): ApiResult<Any?> {
        val map = mutableMapOf<String, Any?>(
            "flag" to flag, "startDate" to startDate,
            "email" to email, "remoteFlag" to remoteFlag, "installerFlag" to installerFlag
        )
        // Slave devices are sent when given, otherwise the single device
        if (!slaveDeviceSnList.isNullOrEmpty()) {
            // As in the statistics query, deviceSn is sent only when there is no slave list.
            map["slaveDeviceSnList"] = slaveDeviceSnList
        } else {
            map["deviceSn"] = deviceSn
        }
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.exportDeviceEnergyStatistics(jsonBody))
        }
    }

    suspend fun getDevicePowerStatistics(
        deviceSn: String,
        startDate: String,
        typeFlag: String,
        queryType: Int = 1,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false
    ): ApiResult<EnergyStatisticsBean> {
        val map = mutableMapOf<String, Any?>(
            "deviceSn" to deviceSn, "startDate" to startDate,
            "typeFlag" to typeFlag, "remoteFlag" to remoteFlag, "installerFlag" to installerFlag,
            "queryType" to queryType
        )
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.getDevicePowerStatistics(jsonBody))
        }
    }

    suspend fun getDeviceAccessoryPowerStatistics(
        deviceSn: String,
        startDate: String,
        typeFlag: String,
        queryType: Int = 1,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false
    ): ApiResult<EnergyStatisticsBean> {
        // This builds the same body as getDevicePowerStatistics, so only the endpoint differs. A
        // key added to one should likely be added to the other.
        val map = mutableMapOf<String, Any?>(
            "deviceSn" to deviceSn, "startDate" to startDate,
            "typeFlag" to typeFlag, "remoteFlag" to remoteFlag, "installerFlag" to installerFlag,
            "queryType" to queryType
        )
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.getDeviceAccessoryPowerStatistics(jsonBody))
        }
    }

    suspend fun getSoCStatistics(
        deviceSn: String,
        startDate: String,
        queryType: Int = 1,
        remoteFlag: Boolean = false
    ): ApiResult<List<DeviceSocStatsBean>> {
        // This body has no typeFlag or installerFlag, unlike the other queries.
        val map = mutableMapOf<String, Any?>(
            "deviceSn" to deviceSn, "startDate" to startDate,
            "queryType" to queryType, "remoteFlag" to remoteFlag
        )
        val json = Gson().toJson(map)
        val jsonBody = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return callRequest {
            handleResponse(api.getSoCStatistics(jsonBody))
        }
    }
}
