package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.connect.bean.DeviceDisasterWarningInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelSimple
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every call goes through callRequest and handleResponse, so results and failures come back
 * wrapped in ApiResult.
 */
class DeviceBaseRepository(private val api: SmartProductService) : BaseRepository() {

    /**
     * 锂电老化测试 启动/停止
     * @param deviceSn 设备序列号
     * @param agingStatus 老化状态
     */
    suspend fun batteryAgingStatus(deviceSn: String, agingStatus: Int): ApiResult<Any> {
        val params =
            mutableMapOf(
                "deviceSn" to deviceSn,
                "agingStatus" to agingStatus
            )
        // Gson writes the map as a JSON object, so agingStatus stays a number, e.g.
        // {"deviceSn":"X","agingStatus":1}.
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

        return callRequest {
            val response = api.batteryAgingStatus(requestBody)
            handleResponse(response)
        }
    }

    /**
     * 锂电老化测试 查询历史记录
     * @param deviceSn 设备序列号
     */
    suspend fun batteryAgingRecords(deviceSn: String): ApiResult<List<Any>> {
        // Asks only for page 1 with up to 99 entries, so any history records beyond the first 99
        // are never fetched by this call.
        val params =
            mutableMapOf(
                "deviceSn" to deviceSn,
                // 分页
                "pageNo" to 1,
                "pageSize" to 99
            )
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

        return callRequest {
            val response = api.batteryAgingRecords(requestBody)
            handleResponse(response)
        }
    }

    /**
     * 获取设备预警信息
     * @param iotSn 设备序列号
     */
    suspend fun deviceDisasterWarningBySN(
        iotSn: String
    ): ApiResult<DeviceDisasterWarningInfo> {
        // Unlike the calls that build a JSON body, the serial is passed straight to the API
        // method.
        return callRequest {
            val response = api.deviceDisasterWarningBySN(iotSn)
            handleResponse(response)
        }
    }

    suspend fun getDeviceExtendField(deviceSn: String): ApiResult<DeviceExtendFieldBean> =
        callRequest {
            val response = api.getDeviceExtendField(deviceSn)
            handleResponse(response)
        }

    suspend fun updateDeviceExtendField(
        deviceSn: String,
        deviceExtendField: DeviceExtendFieldBean
    ): ApiResult<Any> {
        // The serial goes under the key "businessSn" here, not "deviceSn", and Gson serializes the
        // whole extend-field bean as a nested JSON object.
        val params =
            mutableMapOf(
                "businessSn" to deviceSn,
                "deviceExtendField" to deviceExtendField
            )
        val requestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

        return callRequest {
            val response = api.updateDeviceExtendField(requestBody)
            handleResponse(response)
        }
    }

    /**
     * 根据服务项获取设备型号列表
     */
    suspend fun getModelListByFuncId(
        function: Int
    ): ApiResult<List<DeviceModelSimple>> {
        return callRequest { handleResponse(api.getModelListByFuncId(function)) }
    }
}
