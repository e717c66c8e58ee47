/*
 * A ViewModel that exposes DeviceBaseRepository calls to the UI as LiveData. Most methods wrap one
 * suspend repository call in a flow or liveData builder that emits a single ApiResult. The call
 * runs when the returned LiveData gets an active observer, not when the method is called. Some
 * methods first serialize their arguments to a JSON request body with Gson. The remaining methods
 * launch work in viewModelScope: getDictionaryByCode fills voltageModelList, and the
 * remote-management history methods write to or clear repository storage without returning a
 * result.
 */
package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.data.Locales
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceCategoryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_network.ApiResult
import androidx.lifecycle.liveData
import com.google.gson.Gson
import net.talritor.bluetticloud.ui.device.data.bean.DeviceShareMember
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.device.data.bean.DeviceLastAliveInfo
import net.talritor.lib_base.utils.DateUtil
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.connect.bean.DevicePVEnergyData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceAlarm
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSocStatsBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceStatisticsSavingsBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceBindInfoBean
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean

/**
 * Holds no per-request state apart from the LiveData fields. Each method call builds a new
 * LiveData, so two calls mean two repository requests.
 */
class DeviceBaseModel(private val repo: DeviceBaseRepository) : ViewModel() {

    /**
     * Nothing in this class writes dcPower or acPower; they hold only what callers post to them.
     */
    val dcPower = MutableLiveData<Int>()

    val acPower = MutableLiveData<Int>()

    // Colour resources used in turn for accessory entries
    val accessoriesColors = arrayListOf(
        R.color.app_color_success,
        R.color.colorPrimary,
        R.color.app_color_warn,
        R.color.yellow_ffd60a,
        R.color.red_ff505d,
        R.color.green_00e8ae,
        R.color.blue_0dc7f0,
        R.color.purple_af52de,
        R.color.blue_5856d6
    )

    /**
     * Each flow-based wrapper emits exactly once and completes. If the LiveData goes inactive
     * before the emit, asLiveData cancels the flow after its timeout and runs it again when
     * observed.
     */
    fun deviceCategoryList(hasManual: Boolean = false): LiveData<ApiResult<List<DeviceCategoryBean>>> {
        return flow {
            emit(repo.deviceCategoryList(hasManual))
        }.asLiveData()
    }

    /**
     * All three strings are passed to the repository unchanged and in the same order.
     */
    fun manualList(lang: String, manualVer: String, modelCode: String): LiveData<ApiResult<List<AttachmentBean>>> {
        return flow {
            emit(repo.manualList(lang, manualVer, modelCode))
        }.asLiveData()
    }

    /**
     * 根据型号编码获取设备型号列表
     */
    fun deviceModelList(modelCode: String = ""): LiveData<ApiResult<List<DeviceModelBean>>> {
        return flow {
            emit(repo.deviceModelList(modelCode))
        }.asLiveData()
    }

    fun deviceManualInfo(modelCode: String): LiveData<ApiResult<List<Locales>>> {
        return flow {
            emit(repo.deviceManualInfo(modelCode))
        }.asLiveData()
    }

    /**
     * 根据设备名称获取设备对应信息
     */
    fun getDeviceModelInfo(model: String): LiveData<ApiResult<DeviceModelBean>> {
        return flow {
            emit(repo.getDeviceModelInfo(model))
        }.asLiveData()
    }

    /**
     * Calls a separate repository method from getDeviceModelInfo, with the same argument and the
     * same result type.
     */
    fun getDeviceModelInfoV2(model: String): LiveData<ApiResult<DeviceModelBean>> {
        return flow {
            emit(repo.getDeviceModelInfoV2(model))
        }.asLiveData()
    }

    fun deviceBindBySn(sn: String): LiveData<ApiResult<DeviceBean>> {
        return flow {
            emit(repo.deviceBindBySn(sn))
        }.asLiveData()
    }



    /**
     * The JSON body is built as soon as the method is called, before anything observes the result.
     */
    fun getDeviceInfoBySn(snList: List<String>): LiveData<ApiResult<List<DeviceBean>>> {
        // A list such as listOf("A1", "B2") becomes the JSON array ["A1","B2"], sent with a UTF-8
        // JSON content type.
        val body = Gson().toJson(snList).toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.getDeviceInfoBySn(body))
        }.asLiveData()
    }

    /**
     * Every argument is optional. Nulls and the default clearFlag of false go to the repository as
     * they are.
     */
    fun deviceBaseUnBind(deviceId: String?=null, iotSn:String?=null, clearFlag: Boolean = false): LiveData<ApiResult<String>> {

        return flow {
            emit(repo.deviceBaseUnBind(deviceId,iotSn,clearFlag))
        }.asLiveData()
    }

    fun deviceBaseUpdate(device: DeviceBean): LiveData<ApiResult<String>> {
        // The whole DeviceBean is serialized with Gson's default field naming, so the property
        // names become the JSON keys.
        val body = Gson().toJson(device).toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.deviceBaseUpdate(body))
        }.asLiveData()
    }

    /**
     * Hands this builder's LiveDataScope and the repository to the helper of the same name.
     * Whatever the helper emits is what observers receive.
     */
    fun deviceNameUpdate(id: String?,boardSn:String?=null,newDeviceName:String): LiveData<ApiResult<String>> = liveData {
        deviceNameUpdate(this, repo, id, boardSn, newDeviceName)
    }

    /**
     * The sharing and member methods are one-line flow wrappers with no argument processing.
     */
    fun getDeviceShareQrCode(deviceSn:String): LiveData<ApiResult<String>> = flow { emit(repo.getDeviceShareQrCode(deviceSn)) }.asLiveData()

    fun deviceShareMemberList(deviceSn:String): LiveData<ApiResult<List<DeviceShareMember>>> = flow { emit(repo.deviceShareMemberList(deviceSn)) }.asLiveData()

    fun deleteShareMember(deviceSn:String,memberUserId:String): LiveData<ApiResult<String>> = flow { emit(repo.deleteShareMember(deviceSn,memberUserId)) }.asLiveData()

    fun updateUserDeviceInfo(deviceSn: String,isAutoUpgrade:Boolean): LiveData<ApiResult<Boolean>> {
        // mutableMapOf keeps insertion order, so deviceSn "X" with true serializes as
        // {"deviceSn":"X","autoUpgrade":true}.
        val body = Gson().toJson(mutableMapOf(
            "deviceSn" to deviceSn,
            "autoUpgrade" to isAutoUpgrade
        )).toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.updateUserDeviceInfo(body))
        }.asLiveData()
    }

    /**
     * Only getDictionaryByCode sets this field. Observers see no value until that method has run
     * at least once.
     */
    val voltageModelList = MutableLiveData<List<DeviceDictionaryBean>>()


    /**
     * 根据sn查询设备信息
     */
    fun deviceRemoteSearch(deviceSn: String) = flow {
        // The return type is inferred from the repository call, so this method's LiveData type
        // follows whatever deviceRemoteSearch returns.
        val queryDeviceResult = repo.deviceRemoteSearch(deviceSn)
        emit(queryDeviceResult)
    }.asLiveData()

    /**
     * 安装商查询设备信息
     */
    fun installerDeviceRemoteSearch(deviceSn: String) = flow {
        // Same pattern as deviceRemoteSearch but through the installer-specific repository call.
        val queryDeviceResult = repo.installerDeviceRemoteSearch(deviceSn)
        emit(queryDeviceResult)
    }.asLiveData()


    /**
     * 更新碳排放因子
     */
    fun updateEmissionRate(deviceSn: String, emissionRate: Double): LiveData<ApiResult<Any>> {
        // The map is typed String to Any so that the String sn and the Double rate can share it. A
        // rate of 0.5 is written as the JSON number 0.5.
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
        // A null sn is replaced by an empty string before the call. connDate defaults to 0 when
        // not given.
        val queryDeviceResult = repo.updateLocation(deviceSn ?: "", connDate)
        emit(queryDeviceResult)
    }.asLiveData()

    /**
     * 根据code查询数据字典
     */
    fun getDictionaryByCode(code: String) {
        // Runs in viewModelScope, so the work is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            // The local copy is read first so that it is ready as a fallback whatever the network
            // call returns.
            val list = repo.getDictionaryByCodeFromDb(code)
            // The server data is used only on Success with a non-null, non-empty list. A null or
            // empty list, or an Error, falls back to the local list. For example, if the server
            // returns [] and the local store holds three entries, observers get those three.
            when (val result = repo.getDictionaryByCode(code)) {
                is ApiResult.Success -> {
                    val data = result.data
                    if (data != null && data.isNotEmpty()) {
                        // Assigning value directly works here because viewModelScope dispatches on
                        // the main thread.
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
        // The date string uses the pattern yyyy-MM-dd. It is computed inside the flow, so it
        // reflects the day the LiveData is first observed, not the day the method was called.
        val queryDeviceResult = repo.getSmartPlugDeviceLastAlive(
            deviceSn,
            DateUtil.long2Str(System.currentTimeMillis(), "yyyy-MM-dd")
        )
        emit(queryDeviceResult)
    }.asLiveData()

/** 获取电池能耗统计汇总信息 */
    fun getBatteryTotalBySn(
        flag: Int, startDate: String?, deviceSn: String?,
        slaveDeviceSnList: List<String>? = null, remoteFlag: Boolean = false, installerFlag: Boolean = false
    ) = flow {
        // The repository takes deviceSn first, so the arguments are reordered here relative to
        // this method's own signature.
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
        // Arguments are reordered again: deviceSn moves to the front and the rest keep their
        // relative order.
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
        // Unlike the two statistics calls above, the arguments are forwarded in the same order
        // this method declares them.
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
        // Uses the liveData builder directly instead of flow plus asLiveData. Observers still get
        // one emitted result.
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


    /**
     * 获取充放电趋势
     */
    fun getSoCStatistics(
        deviceSn: String,
        startDate: String,
        queryType: Int,
        remoteFlag: Boolean,
    ): LiveData<ApiResult<List<DeviceSocStatsBean>>> = liveData {
        // Here remoteFlag has no default and there is no installerFlag, unlike the other
        // statistics methods.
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
    ): LiveData<ApiResult<DevicePVEnergyData>> = liveData {
        // Passes the builder scope to the helper of the same name. The helper takes
        // slaveDeviceSnList before deviceSn, the reverse of this method's parameter order.
        getDevicePVEnergyDetail(this, repo, slaveDeviceSnList, deviceSn, remoteFlag, installerFlag)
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
        // The emitted result may carry a null DeviceStatisticsSavingsBean, as the declared type
        // allows.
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
        // handlingStatus is forwarded unchecked, so values other than 1 or 0 reach the repository
        // as they are.
        emit(repo.handlingAlarm(deviceSn, alarmId, handlingStatus))
    }

    /**
     * 创建小阳台场景
     */
    fun sceneCreate(dcDcSn: String, dcAcSn: String? = null, meshId: String? = null) =
        liveData<ApiResult<String>> {
            // The type argument is stated on liveData because the expression body gives the
            // compiler nothing else to infer it from. This method maps to the repository's
            // balcony-PV scene call.
            emit(repo.sceneCreateBalconyPV(dcDcSn, dcAcSn, meshId))
        }


    /**
     * 场景生成ID
     */

    fun sceneGenerateMeshId(): LiveData<ApiResult<String>> = liveData {
        // Takes no input. Each call of this method asks the repository for a new id.
        emit(repo.sceneGenerateMeshId())
    }


    /**
     * 场景匹配电池/逆变器
     */

    fun sceneMatchDcAc(deviceSnList: List<String>): LiveData<ApiResult<List<DeviceBindInfoBean>>> =
        liveData {
            // The whole serial list is forwarded in one request, and the result is a list of
            // bind-info entries.
            emit(repo.sceneMatchDcAc(deviceSnList))
        }

    /**
     * 场景更改名称
     */

    fun sceneUpdateName(sceneId: String, sceneName: String): LiveData<ApiResult<Any>> =
        liveData {
            emit(repo.sceneUpdateName(sceneId, sceneName))
        }

    /**
     * 场景添加设备
     */

    fun sceneAddDevice(deviceSn: String, sceneId: String): LiveData<ApiResult<DeviceBean>> =
        liveData {
            // Emits the DeviceBean returned for the device added to the scene.
            emit(repo.sceneAddDevice(deviceSn, sceneId))
        }

    /**
     * 场景解除绑定
     */

    fun sceneUnbind(sceneId: String): LiveData<ApiResult<Any>> = liveData {
        emit(repo.sceneUnbind(sceneId))
    }


    /**
     * 场景解除设备绑定
     */

    fun sceneUnbindDevice(sceneId: String, snList: List<String>): LiveData<ApiResult<DeviceBean>> =
        liveData {
            // Removes every serial in snList from the scene in one repository call.
            emit(repo.sceneUnbindDevice(sceneId, snList))
        }


    /**
     *   电池数据老化状态设置
     */

    fun batteryAgingStatus(deviceSn: String, agingStatus: Int): LiveData<ApiResult<Any>> =
        liveData {
            // agingStatus is passed as given, with no range check here.
            emit(repo.batteryAgingStatus(deviceSn, agingStatus))
        }

    /**
     * The remaining wrappers take their LiveData type from the repository call's return type.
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

    /**
     * The extend-field bean is passed to the repository as an object; no JSON body is built here.
     */
    fun updateDeviceExtendField(deviceSn: String, deviceExtendField: DeviceExtendFieldBean) =
        liveData {
            emit(repo.updateDeviceExtendField(deviceSn, deviceExtendField))
        }



    fun saveRemoteMngHistoryBySn(deviceSn: String?) {
        // run executes only for a non-null serial, and the emptiness check below also skips an
        // empty one.
        deviceSn?.run {
            if (!deviceSn.isNullOrEmpty()) {
                // The insert runs without waiting for a result; callers get no feedback, and the
                // coroutine is cancelled if the ViewModel is cleared first.
                viewModelScope.launch {
                    // The user id is read inside the coroutine, when the insert runs, not when the
                    // method is called.
                    val userId = BluettiUtils.getUserId()
                    // The record id is left to its default value
                    val deviceRemoteMngHistoryBean =
                        DeviceRemoteMngHistoryBean(uid = userId, deviceSn = this@run)
                    repo.insertRemoteMngItem(deviceRemoteMngHistoryBean)
                }
            }
        }
    }

    /**
     * Emits the stored history once, when the LiveData is first observed.
     */
    fun getRemoteMngHistoryFromDb() = flow {
        emit(repo.getRemoteMngHistoryFromDb())
    }.asLiveData()

    fun deleteRemoteMngHistory(deviceSn: String? = null) {
        // A null deviceSn is forwarded to the repository unchanged.
        viewModelScope.launch {
            repo.deleteRemoteMngHistory(deviceSn)
        }
    }

    /**
     * Wraps the suspend variant below so that UI code can observe the same result as LiveData.
     */
    fun getModelListByFuncId(function: Int) = liveData { emit(getModelListByFuncIdInner(function)) }

    /**
     * Public so that code already inside a coroutine can call the repository directly, without a
     * LiveData.
     */
    suspend fun getModelListByFuncIdInner(function: Int) =
        repo.getModelListByFuncId(function)
}
