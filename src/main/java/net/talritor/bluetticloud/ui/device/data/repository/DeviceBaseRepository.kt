package net.talritor.bluetticloud.ui.device.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.data.Locales
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceCategoryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Each call runs through the base repository's request helper.
class DeviceBaseRepository(
    private val api: SmartProductService,
    internal val commDao: DeviceCommDao,
) : BaseRepository() {

    suspend fun deviceCategoryList(hasManual: Boolean): ApiResult<List<DeviceCategoryBean>> {
        return callRequest { handleResponse(api.deviceCategoryList(hasManual)) }
    }


    /**
     * Unlike the other lookups, these filters go in a JSON request body, not as direct service
     * arguments.
     */
    suspend fun manualList(
        lang: String?,
        manualVer: String?,
        modelCode: String?
    ): ApiResult<List<AttachmentBean>> {
        val json = mutableMapOf<String, String?>().apply {
            this["lang"] = lang
            this["manualVer"] = manualVer
            this["modelCode"] = modelCode
        }
        // Gson leaves null entries out by default, so a null lang, manualVer or modelCode is
        // omitted from the body rather than sent as JSON null.
        val jsonString = Gson().toJson(json)
        val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.manualList(requestBody)) }
    }

    suspend fun deviceModelList(modelCode: String?): ApiResult<List<DeviceModelBean>> {
        return callRequest { handleResponse(api.deviceModelList(modelCode)) }
    }

    suspend fun deviceManualInfo(modelCode: String?): ApiResult<List<Locales>> {
        return callRequest { handleResponse(api.deviceManualInfo(modelCode)) }
    }

    suspend fun getDeviceModelInfo(model: String?): ApiResult<DeviceModelBean> {
        return callRequest { handleResponse(api.getDeviceModelInfo(model)) }
    }

    suspend fun getDeviceModelInfoV2(model: String?): ApiResult<DeviceModelBean> {
        return callRequest { handleResponse(api.getDeviceModelInfoV2(model)) }
    }

    suspend fun deviceBindBySn(sn: String?): ApiResult<DeviceBean> {
        val json = mutableMapOf<String, String?>().apply {
            // groupId is always sent as the string "-1"; only sn comes from the caller.
            this["groupId"] = "-1"
            this["sn"] = sn
        }
        // As in manualList, a null sn is dropped from the JSON, so the body then holds only
        // groupId.
        val jsonString = Gson().toJson(json)
        val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.deviceBindBySn(requestBody)) }
    }
}
