package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceLastAliveInfo
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceBaseModel : ViewModel() {

    val voltageModelList = MutableLiveData<List<DeviceDictionaryBean>>()

    /**
     * This must be assigned before any call here is used, or the flow or coroutine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repo: DeviceBaseRepository

    /**
     * 根据sn查询设备信息
     */
    fun deviceRemoteSearch(deviceSn: String) = flow {
        val queryDeviceResult = repo.deviceRemoteSearch(deviceSn)
        emit(queryDeviceResult)
    }.asLiveData()

    /**
     * 安装商查询设备信息
     */
    fun installerDeviceRemoteSearch(deviceSn: String) = flow {
        val queryDeviceResult = repo.installerDeviceRemoteSearch(deviceSn)
        emit(queryDeviceResult)
    }.asLiveData()


    /**
     * 更新碳排放因子
     */
    fun updateEmissionRate(deviceSn: String, emissionRate: Double): LiveData<ApiResult<Any>> {
        // The body is built when this method is called. The request itself runs only once the
        // returned LiveData has an active observer.
        val requestBody = Gson().toJson(
            mutableMapOf<String, Any>(
                "sn" to deviceSn,
                "emissionRate" to emissionRate
            )
        ).toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            val queryDeviceResult = repo.updateEmissionRate(requestBody)
            emit(queryDeviceResult)
        }.asLiveData()
    }

    /**
     * 更新地理位置
     * @param deviceSn 设备sn
     * @param connDate 设备最后连接时间
     */
    fun updateLocation(deviceSn: String?, connDate: Long = 0) = flow {
        // A null serial is sent as an empty string.
        val queryDeviceResult = repo.updateLocation(deviceSn ?: "", connDate)
        emit(queryDeviceResult)
    }.asLiveData()

    /**
     * 根据code查询数据字典
     */
    fun getDictionaryByCode(code: String) {
        viewModelScope.launch {
            // The cached list is read before the remote call so that it can be the fallback
            // whenever the remote result is an error, null or empty.
            val list = repo.getDictionaryByCodeFromDb(code)
            when (val result = repo.getDictionaryByCode(code)) {
                is ApiResult.Success -> {
                    val data = result.data
                    // An empty remote list counts as no data, so the cached list is kept rather
                    // than clearing the list shown.
                    if (data != null && data.isNotEmpty()) {
                        voltageModelList.value = data
                    } else {
                        voltageModelList.value = list
                    }
                }
                is ApiResult.Error -> {
                    result.exception.msg.toString()
                    voltageModelList.value = list
                }
            }
        }
    }

    /**
     * 查询设备最后在线数据
     */
    fun getDeviceLastAliveData(deviceSn: String) = flow {
        val queryDeviceResult = repo.getDeviceLastAliveData(deviceSn)
        emit(queryDeviceResult)
    }.asLiveData()

    /**
     * 查询智能插座设备最后在线数据
     * @param deviceSn 设备sn
     */
    fun getSmartPlugDeviceLastAlive(deviceSn: String) = flow {
        // The date is the device's local day at collection time.
        val queryDeviceResult = repo.getSmartPlugDeviceLastAlive(
            deviceSn,
            DateUtil.long2Str(System.currentTimeMillis(), "yyyy-MM-dd")
        )
        emit(queryDeviceResult)
    }.asLiveData()
}
