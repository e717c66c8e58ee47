/*
 * Turns device-version, upgrade-record and manual requests into one-shot LiveData streams backed
 * by DeviceVersionRepository. Methods that post data first serialize their arguments into a JSON
 * request body when they are called. Each then wraps a single repository call in a flow that emits
 * once and is exposed through asLiveData, so the network call only starts when the LiveData gets
 * an active observer. Every invocation builds a new LiveData, so calling a method twice issues two
 * requests. The repository is the only shared state, and no call order is required.
 */
package net.talritor.bluetticloud.ui.device.data.model

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.connect.bean.FirmwareVerReq
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerResp
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceUpgradeBroadcastBean
import net.talritor.bluetticloud.ui.device.data.Kvalue
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.device.data.bean.ManualBean
import net.talritor.bluetticloud.ui.device.data.bean.ManualDetailBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceVersionRepository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceVersionModel(private val deviceVersionRepository: DeviceVersionRepository) :
    ViewModel() {

    fun firmwareVerList(reqBean: FirmwareVerReq): LiveData<ApiResult<List<DeviceFmVer>>> {
        val paramsJson = Gson().toJson(reqBean)
        // The JSON body is built here, outside the flow, so a serialization failure on reqBean
        // throws to the caller instead of reaching the LiveData.
        val body = paramsJson.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(deviceVersionRepository.firmwareVerList(body))
        }.asLiveData()
    }


    /**
     * Follows the same pattern as firmwareVerList, but the request is a free-form map and the
     * response is a single DeviceSoftwareVerResp rather than a list.
     */
    fun firmwareVerListV3(reqBean: Map<String, Any>): LiveData<ApiResult<DeviceSoftwareVerResp>> {
        val paramsJson = Gson().toJson(reqBean)
        val body = paramsJson.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(deviceVersionRepository.firmwareVerListV3(body))
        }.asLiveData()
    }


    /**
     * The list of per-device maps is serialized as one JSON array, so one request queries several
     * devices and the reply is a list of DeviceSoftwareVerResp.
     */
    fun firmwareVerListBatch(reqBean: List<Map<String, Any>>): LiveData<ApiResult<List<DeviceSoftwareVerResp>>> {

        // 创建 Gson 对象
        val gson = Gson()
        // 将对象转换为 JSON 字符串
        val jsonDevices = gson.toJson(reqBean)

        // 创建 RequestBody 参数
        val body = jsonDevices.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(deviceVersionRepository.firmwareVerListBatch(body))
        }.asLiveData()
    }


    /**
     * Builds the same JSON array body as firmwareVerListBatch and differs only in calling the
     * repository's firmwareVerListBatchV2.
     */
    fun firmwareVerListBatchV2(reqBean: List<Map<String, Any>>): LiveData<ApiResult<List<DeviceSoftwareVerResp>>> {
        // 创建 Gson 对象
        val gson = Gson()
        // 将对象转换为 JSON 字符串
        val jsonDevices = gson.toJson(reqBean)
        // 创建 RequestBody 参数
        val body = jsonDevices.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(deviceVersionRepository.firmwareVerListBatchV2(body))
        }.asLiveData()
    }

    /**
     * 补充手机型号和系统信息后保存升级记录
     */
    fun upgradeRecordSave(paramsMap: MutableMap<String, Any>): LiveData<ApiResult<Any>> {
        // The caller's map is changed in place, so these keys remain in it after the call and
        // overwrite any entries with the same names; for BRAND "acme" and MODEL "X1" the value is
        // "acme X1".
        paramsMap["mobileModel"] = "${Build.BRAND} ${Build.MODEL}"
        // os is always sent as the fixed value 2, whatever the caller put under that key.
        paramsMap["os"] = 2
        paramsMap["osVer"] = Build.VERSION.RELEASE
        val body = paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(deviceVersionRepository.upgradeRecordSave(body))
        }.asLiveData()
    }




    /**
     * 把升级广播消息转发给云端
     */
    fun upgradeRecordBroadcastSave(paramsMap: MutableMap<String, Any>): LiveData<ApiResult<DeviceUpgradeBroadcastBean>> {
        paramsMap["mobileModel"] = "${Build.BRAND} ${Build.MODEL}"
        paramsMap["os"] = 2
        paramsMap["osVer"] = Build.VERSION.RELEASE
        // upgradeType 升级类型
        paramsMap["upgradeType"] = 1
        // Besides the device fields it shares with upgradeRecordSave, this method forces
        // upgradeType to 1, replacing any value the caller supplied.
        val body = paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(deviceVersionRepository.upgradeRecordBroadcastSave(body))
        }.asLiveData()
    }




    /**
     * Builds its own map, so unlike the upgrade-record methods it leaves the caller's data
     * untouched; request is embedded as given under the "request" key.
     */
    fun remoteUpgrade(masterSn: String, model: String, request: List<Map<String, Any>?>): LiveData<ApiResult<String>> {
        val paramsMap: MutableMap<String, Any> = mutableMapOf()
        paramsMap["masterSn"] = masterSn
        paramsMap["model"] = model
        paramsMap["request"] = request
        val body = paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(deviceVersionRepository.remoteUpgrade( body))
        }.asLiveData()
    }




    /**
     * These lookups take plain arguments and pass them straight to the repository with no request
     * body; saleType defaults to 1.
     */
    fun findModels(saleType: Int = 1): LiveData<ApiResult<List<String>>> = flow {
        emit(deviceVersionRepository.findModels( saleType))
    }.asLiveData()

    fun findCountries( model: String = ""): LiveData<ApiResult<List<Kvalue>>> = flow {
        emit(deviceVersionRepository.findCountries( model))
    }.asLiveData()

    /**
     * Selects one ManualDetailBean by model and country, whereas getManualDetail fetches one by
     * contentId.
     */
    fun findManual( model: String, countryId: String): LiveData<ApiResult<ManualDetailBean>> = flow {
        emit(deviceVersionRepository.findManual( model, countryId))
    }.asLiveData()


    fun getManualDetail( contentId: String): LiveData<ApiResult<ManualDetailBean>> = flow {
        emit(deviceVersionRepository.getManualDetail( contentId))
    }.asLiveData()

    /**
     * countryId and searchText are forwarded unchanged, and the result is a list of ManualBean
     * rather than a single detail bean.
     */
    fun getManualList( countryId: String ,searchText: String = ""): LiveData<ApiResult<List<ManualBean>>> =  flow {
        emit(deviceVersionRepository.getManualList( countryId, searchText))
    }.asLiveData()

}
