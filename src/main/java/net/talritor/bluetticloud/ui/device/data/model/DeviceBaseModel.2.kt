package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceShareMember
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// View model that wraps the device repository calls in live data: fetching device info by serial
// number, unbinding, updating, naming, share QR codes, share members and user device settings.
class DeviceBaseModel : ViewModel() {
    private lateinit var repo:DeviceBaseRepository

    fun getDeviceInfoBySn(snList: List<String>): LiveData<ApiResult<List<DeviceBean>>> {
        // The serial numbers go out as a JSON array, e.g. ["SN1","SN2"].
        val body = Gson().toJson(snList).toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.getDeviceInfoBySn(body))
        }.asLiveData()
    }

    fun deviceBaseUnBind(deviceId: String?=null, iotSn:String?=null, clearFlag: Boolean = false): LiveData<ApiResult<String>> {

        return flow {
            emit(repo.deviceBaseUnBind(deviceId,iotSn,clearFlag))
        }.asLiveData()
    }

    fun deviceBaseUpdate(device: DeviceBean): LiveData<ApiResult<String>> {
        val body = Gson().toJson(device).toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.deviceBaseUpdate(body))
        }.asLiveData()
    }

    fun deviceNameUpdate(id: String?,boardSn:String?=null,name:String): LiveData<ApiResult<String>> = liveData {
        // Every result from the repository is passed on, not just Success; only Success with
        // non-null data updates the cache.
        repo.deviceNameUpdate(id,boardSn,name).collect {
            if(it is ApiResult.Success) {
                it.data?.let {
                    val oldDataList = deviceList.value
                    // When the cached list is null or empty, this leaves the collect block early,
                    // so that result is never emitted to the caller.
                    if (oldDataList?.isEmpty() != false) return@collect
                    // Only the first cached device is renamed, whatever id or boardSn was sent.
                    val deviceInfo = oldDataList[0]
                    deviceInfo.name = name
                    // The same list is set again so that observers of the device list are notified
                    // of the new name.
                    _deviceList.value = oldDataList
                }
            }
            emit(it)
        }
    }

    fun getDeviceShareQrCode(deviceSn:String): LiveData<ApiResult<String>> = flow { emit(repo.getDeviceShareQrCode(deviceSn)) }.asLiveData()

    fun deviceShareMemberList(deviceSn:String): LiveData<ApiResult<List<DeviceShareMember>>> = flow { emit(repo.deviceShareMemberList(deviceSn)) }.asLiveData()

    fun deleteShareMember(deviceSn:String,memberUserId:String): LiveData<ApiResult<String>> = flow { emit(repo.deleteShareMember(deviceSn,memberUserId)) }.asLiveData()

    fun updateUserDeviceInfo(deviceSn: String,isAutoUpgrade:Boolean): LiveData<ApiResult<Boolean>> {
        // Gson turns the map into a body like {"deviceSn":"SN1","autoUpgrade":true}.
        val body = Gson().toJson(mutableMapOf(
            "deviceSn" to deviceSn,
            "autoUpgrade" to isAutoUpgrade
        )).toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.updateUserDeviceInfo(body))
        }.asLiveData()
    }
}
