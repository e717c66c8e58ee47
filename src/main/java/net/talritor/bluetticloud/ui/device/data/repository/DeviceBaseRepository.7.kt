package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceBindInfoBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Scene requests: generating a mesh id, matching devices, updating a scene name, adding a
// device to a scene, unbinding a scene and unbinding devices from a scene. Each request
// builds a JSON body and sends it through the API service.
class DeviceBaseRepository(private val api: SmartProductService) : BaseRepository() {

    suspend fun sceneGenerateMeshId(): ApiResult<String> {
        // Gson writes the empty map as "{}", so the request carries an empty JSON object rather
        // than no body.
        val body =
            Gson().toJson(mutableMapOf<String, Any>())
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneGenerateMeshId(body)
            handleResponse(response)
        }
    }

    /**
     * The list is serialized as a bare JSON array, not wrapped in an object; an empty list still
     * goes out as "[]".
     */
    suspend fun sceneMatchDcAc(deviceSnList: List<String>): ApiResult<List<DeviceBindInfoBean>> {
        val body =
            Gson().toJson(deviceSnList).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneMatchDcAc(body)
            handleResponse(response)
        }
    }

    /**
     * Both values are sent exactly as given; an empty name goes out as "".
     */
    suspend fun sceneUpdateName(sceneId: String, sceneName: String): ApiResult<Any> {
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "sceneId" to sceneId,
                    "sceneName" to sceneName,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneUpdateName(body)
            handleResponse(response)
        }
    }

    /**
     * The serial is sent under the key "dcAcSn", not "deviceSn"; renaming this map key changes the
     * request the server receives.
     */
    suspend fun sceneAddDevice(deviceSn: String, sceneId: String): ApiResult<DeviceBean> {
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "dcAcSn" to deviceSn,
                    "sceneId" to sceneId,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneAddDevice(body)
            handleResponse(response)
        }
    }

    suspend fun sceneUnbind(sceneId: String): ApiResult<Any> {
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "sceneId" to sceneId,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneUnbind(body)
            handleResponse(response)
        }
    }

    /**
     * snList is sent under "subDeviceSnList" as a JSON array; an empty list is sent as "[]" rather
     * than left out.
     */
    suspend fun sceneUnbindDevice(
        sceneId: String,
        snList: List<String>,
    ): ApiResult<DeviceBean> {
        val body =
            Gson().toJson(
                mutableMapOf<String, Any>(
                    "sceneId" to sceneId,
                    "subDeviceSnList" to snList,
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            val response = api.sceneUnbindDevice(body)
            handleResponse(response)
        }
    }
}
