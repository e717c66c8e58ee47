package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.connect.bean.DevicePVEnergyData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceAlarm
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSocStatsBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceStatisticsSavingsBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_network.ApiResult

class DeviceBaseModel : ViewModel() {

    /**
     * Must be assigned before any returned LiveData is observed; the request blocks read it only
     * once they start, and fail then if it is still unset.
     */
    lateinit var repo: DeviceBaseRepository

    /**
     * 获取充放电趋势
     */
    fun getSoCStatistics(
        deviceSn: String,
        startDate: String,
        queryType: Int,
        remoteFlag: Boolean,
    ): LiveData<ApiResult<MutableList<DeviceSocStatsBean>?>> = liveData {
        // Each call builds a new LiveData whose request runs only once something observes it, so
        // every call sends its own request.
        emit(repo.getSoCStatistics(deviceSn, startDate, queryType, remoteFlag))
    }


    /**
     * 获取PV电量数据
     */
    fun getDevicePVEnergyDetail(
        deviceSn: String? = null,
        slaveDeviceSnList: List<String>? = null,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false,
    ): LiveData<ApiResult<DevicePVEnergyData?>> = liveData {
        emit(
            repo.getDevicePVEnergyDetail(
                deviceSn,
                slaveDeviceSnList,
                remoteFlag,
                installerFlag
            )
        )
    }

    /**
     * 电费统计
     */
    fun getElectricCostSaveStatistics(
        flag: Int,
        startDate: String?,
        deviceSn: String?,
        slaveDeviceSnList: List<String>? = null,
        remoteFlag: Boolean = false,
        installerFlag: Boolean = false,
    ): LiveData<ApiResult<DeviceStatisticsSavingsBean?>> = liveData {
        // The repository takes deviceSn before flag, unlike this method, so keep this order when
        // changing either signature.
        emit(
            repo.getElectricCostSaveStatistics(
                deviceSn,
                flag,
                startDate,
                slaveDeviceSnList,
                remoteFlag,
                installerFlag
            )
        )
    }

    /**
     * 根据设备型号获取对应的产品手册
     */
    fun getProductManual(deviceModel: String) =
        flow {
            // asLiveData starts the flow only while observed, so the manual is fetched lazily,
            // like the other calls.
            emit(repo.getProductManual(deviceModel))
        }.asLiveData()

    /**
     * 查询设备告警信息
     * @param deviceModel 设备型号
     * @param deviceSn 设备ID
     * @param faultCode 告警码
     * @param isLogin 是否登录 true=查询云端信息 false=查询本地告警信息
     */
    fun queryDeviceAlarm(
        deviceModel: String,
        deviceSn: String,
        faultCode: String,
        isLogin: Boolean
    ): LiveData<ApiResult<DeviceAlarm>> = liveData {
        emit(repo.queryDeviceAlarm(deviceModel, deviceSn, faultCode, isLogin))
    }


    /**
     * 处理告警信息
     * @param deviceSn 设备ID
     * @param alarmId 告警ID
     * @param handlingStatus 是否确认处理 1=确认 0=未确认
     */
    fun handlingAlarm(
        deviceSn: String,
        alarmId: String,
        handlingStatus: Int,
    ): LiveData<ApiResult<Boolean>> = liveData {
        emit(repo.handlingAlarm(deviceSn, alarmId, handlingStatus))
    }

    /**
     * 创建小阳台场景
     */
    fun sceneCreate(dcDcSn: String, dcAcSn: String? = null, meshId: String? = null) =
        liveData<ApiResult<String>> {
            // Omitted dcAcSn and meshId go to the repository as null.
            emit(repo.sceneCreateBalconyPV(dcDcSn, dcAcSn, meshId))
        }
}
