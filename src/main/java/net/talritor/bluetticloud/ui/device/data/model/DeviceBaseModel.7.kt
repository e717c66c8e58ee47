package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository

class DeviceBaseModel(
    private val repo: DeviceBaseRepository,
) : ViewModel() {

    /**
     * Each call returns a new LiveData that runs its request once observed, so keep one instance
     * instead of calling this again.
     */
    fun batteryAgingRecords(deviceSn: String) = liveData {
        emit(repo.batteryAgingRecords(deviceSn))
    }

    fun deviceDisasterWarningBySN(iotSn: String) = liveData {
        emit(repo.deviceDisasterWarningBySN(iotSn))
    }

    fun getDeviceExtendField(deviceSn: String) = liveData {
        emit(repo.getDeviceExtendField(deviceSn))
    }

    fun updateDeviceExtendField(deviceSn: String, deviceExtendField: DeviceExtendFieldBean) =
        liveData {
            emit(repo.updateDeviceExtendField(deviceSn, deviceExtendField))
        }



    /**
     * Null or empty serial numbers are skipped. The insert runs in viewModelScope, so it is
     * cancelled if the ViewModel is cleared first.
     */
    fun saveRemoteMngHistoryBySn(deviceSn: String?) {
        deviceSn?.run {
            if (!deviceSn.isNullOrEmpty()) {
                viewModelScope.launch {
                    val userId = BluettiUtils.getUserId()
                    // The record id is left to its default value
                    val deviceRemoteMngHistoryBean =
                        DeviceRemoteMngHistoryBean(userId = userId, deviceSn = this@run)
                    repo.insertRemoteMngItem(deviceRemoteMngHistoryBean)
                }
            }
        }
    }

    /**
     * Emits one snapshot of the stored history. Later inserts or deletes are not pushed to
     * observers.
     */
    fun getRemoteMngHistoryFromDb() = flow {
        emit(repo.getRemoteMngHistoryFromDb())
    }.asLiveData()

    fun deleteRemoteMngHistory(deviceSn: String? = null) {
        viewModelScope.launch {
            repo.deleteRemoteMngHistory(deviceSn)
        }
    }

    fun getModelListByFuncId(function: Int) = liveData { emit(getModelListByFuncIdInner(function)) }

    suspend fun getModelListByFuncIdInner(function: Int) =
        repo.getModelListByFuncId(function)
}
