/*
 * Packs a device's id, board serial number and new name into a JSON body, sends it through the
 * repository's update call and emits the result into the caller's LiveData scope.
 */
package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveDataScope

import com.google.gson.Gson

import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun deviceNameUpdate(
    scope: LiveDataScope<ApiResult<String>>,
    repo: DeviceBaseRepository,
    id: String?,
    boardSn: String?,
    name: String,
) {
    // Null id or boardSn values stay in the map, but a default Gson() leaves null entries out of
    // the JSON.
    val bodyParam = mutableMapOf<String, Any?>(
        "id" to id, "boardSn" to boardSn, "name" to name
    )
    val bodyJson = Gson().toJson(bodyParam)
    val body =
        bodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
    scope.emit(repo.deviceBaseUpdate(body))
}
