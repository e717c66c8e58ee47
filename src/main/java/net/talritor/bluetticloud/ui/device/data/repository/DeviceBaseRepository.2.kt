package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceShareMember
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every method sends its service call through callRequest and handleResponse, so callers get back
 * an ApiResult.
 */
class DeviceBaseRepository(private val api: SmartProductService) : BaseRepository() {

    /**
     * 获取设备信息列表
     */
    suspend fun getDeviceInfoBySn(requestBody: RequestBody): ApiResult<List<DeviceBean>> {
        return callRequest { handleResponse(api.getDeviceInfoBySn(requestBody)) }
    }

    /**
     * 解绑设备
     * @param deviceId 为空时不传
     * @param iotSn 为空时不传
     * @param clearFlag 清除标记
     * */
    suspend fun deviceBaseUnBind(
        deviceId: String? = null,
        iotSn: String? = null,
        clearFlag: Boolean = false
    ): ApiResult<String> {
        val map = mutableMapOf<String, Any>()
        // clearFlag is always sent, and is false unless the caller sets it.
        map["clearFlag"] = clearFlag
        // A null or empty id leaves its key out of the JSON instead of sending null or "". With
        // both ids empty, the body is just {"clearFlag":false}.
        if (!deviceId.isNullOrEmpty()) map["deviceId"] = deviceId
        if (!iotSn.isNullOrEmpty()) map["iotSn"] = iotSn
        val json = Gson().toJson(map)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.deviceBaseUnBind(requestBody)) }
    }

    /**
     * The caller builds the body; it is passed through unchanged.
     */
    suspend fun deviceBaseUpdate(body: RequestBody): ApiResult<String> {
        return callRequest { handleResponse(api.deviceBaseUpdate(body)) }
    }

    /**
     * 获取设备分享二维码
     * @param deviceSn 设备序列号
     */
    suspend fun getDeviceShareQrCode(deviceSn: String): ApiResult<String> {
        return callRequest { handleResponse(api.getDeviceShareQrCode(deviceSn)) }
    }

    /**
     * 设备分享成员列表
     * @param deviceSn 设备序列号
     */
    suspend fun deviceShareMemberList(deviceSn: String): ApiResult<List<DeviceShareMember>> {
        return callRequest { handleResponse(api.deviceShareMemberList(deviceSn)) }
    }

    /**
     * 删除分享成员
     * @param deviceSn 设备序列号
     * @param memberUserId 删除用户id
     */
    suspend fun deleteShareMember(deviceSn: String, memberUserId: String): ApiResult<String> {
        // memberUserId goes out under the key "userId", next to "deviceSn".
        val map = mutableMapOf("deviceSn" to deviceSn, "userId" to memberUserId)
        val json = Gson().toJson(map)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.deleteShareMember(requestBody)) }
    }

    /**
     * 更新用户设备信息
     */
    suspend fun updateUserDeviceInfo(requestBody: RequestBody): ApiResult<Boolean> {
        return callRequest { handleResponse(api.updateUserDeviceInfo(requestBody)) }
    }
}
