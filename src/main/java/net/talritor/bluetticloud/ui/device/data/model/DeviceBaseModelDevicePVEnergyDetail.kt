/*
 * Builds the JSON request for a device's PV energy detail and emits the repository result into the
 * caller's LiveData scope. The device is identified either by a list of slave serial numbers or by
 * a single serial. The remote and installer flags are always sent.
 */
package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveDataScope

import com.google.gson.Gson

import net.talritor.bluetticloud.ui.connect.bean.DevicePVEnergyData
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getDevicePVEnergyDetail(
    scope: LiveDataScope<ApiResult<DevicePVEnergyData>>,
    repo: DeviceBaseRepository,
    slaveDeviceSnList: List<String>?,
    deviceSn: String?,
    remoteFlag: Boolean,
    installerFlag: Boolean,
) {
    val bodyParam = mutableMapOf<String, Any?>()
    // A non-empty slave list takes precedence and deviceSn is then left out. A null or empty list
    // falls back to deviceSn, so emptyList() with deviceSn "A1" sends only "deviceSn":"A1".
    if (!slaveDeviceSnList.isNullOrEmpty()) {
        bodyParam["slaveDeviceSnList"] = slaveDeviceSnList
    } else {
        bodyParam["deviceSn"] = deviceSn
    }
    bodyParam["remoteFlag"] = remoteFlag
    bodyParam["installerFlag"] = installerFlag
    val body = Gson().toJson(bodyParam)
    scope.emit(
        repo.getDevicePVEnergyDetail(
            body.toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    )
}
