package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_network.ApiResult

/**
 * Each method returns a new LiveData per call. The repository request starts only once that
 * LiveData has an active observer, and it emits a single result. Observe the returned instance
 * instead of calling again for each update.
 */
class DeviceBaseModel(private val repo: DeviceBaseRepository) : ViewModel() {
/** 获取电池能耗统计汇总信息 */
    fun getBatteryTotalBySn(
        flag: Int, startDate: String?, deviceSn: String?,
        slaveDeviceSnList: List<String>? = null, remoteFlag: Boolean = false, installerFlag: Boolean = false
    ) = flow {
        // The repository takes deviceSn before flag, unlike this method's parameters, so keep the
        // positional order when editing.
        emit(
            repo.getBatteryTotalBySn(
                deviceSn,
                flag,
                startDate,
                slaveDeviceSnList,
                remoteFlag,
                installerFlag
            )
        )
    }.asLiveData()

    /** 获取电池能耗统计信息 */
    fun getDeviceAccessoryEnergyStatistics(
        flag: Int, typeFlag: String?, queryType: Int,
        startDate: String?, deviceSn: String?,
        slaveDeviceSnList: List<String>? = null, remoteFlag: Boolean = false, installerFlag: Boolean = false
    ) = flow {
        emit(
            repo.getDeviceAccessoryEnergyStatistics(
                deviceSn,
                flag,
                typeFlag,
                queryType,
                startDate,
                slaveDeviceSnList,
                remoteFlag,
                installerFlag)
        )
    }.asLiveData()

    /** 发送能耗统计报表 */
    fun exportDeviceEnergyStatistics(
        flag: Int, startDate: String?, email: String,
        deviceSn: String?, slaveDeviceSnList: List<String>? = null,
        remoteFlag: Boolean = false, installerFlag: Boolean = false
    ) = flow {
        // Here flag comes first and deviceSn fourth, matching the repository's export signature
        // rather than the getters above.
        emit(
            repo.exportDeviceEnergyStatistics(
                flag,
                startDate,
                email,
                deviceSn,
                slaveDeviceSnList,
                remoteFlag,
                installerFlag
            )
        )
    }.asLiveData()

    /** 获取设备电量统计 */
    fun getDevicePowerStatistics(
        deviceSn: String, startDate: String, typeFlag: String,
        queryType: Int, remoteFlag: Boolean=false, installerFlag: Boolean=false
    ) = liveData {
        // This builds the LiveData directly instead of converting a flow. Either way, the request
        // runs once and the emitted value stays held for later observers.
        emit(
            repo.getDevicePowerStatistics(
                deviceSn,
                startDate,
                typeFlag,
                queryType,
                remoteFlag,
                installerFlag)
        )
    }

    /** 获取设备配件电量统计 */
    fun getDeviceAccessoryPowerStatistics(
        deviceSn: String, startDate: String, typeFlag: String,
        queryType: Int, remoteFlag: Boolean=false, installerFlag: Boolean=false
    ) = liveData {
        emit(
            repo.getDeviceAccessoryPowerStatistics(
                deviceSn,
                startDate,
                typeFlag,
                queryType,
                remoteFlag,
                installerFlag)
        )
    }

}
