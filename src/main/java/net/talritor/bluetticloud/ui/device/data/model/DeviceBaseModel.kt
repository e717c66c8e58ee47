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

/**
 * Exposes each repository call as a LiveData that delivers a single ApiResult. Each call builds a
 * new LiveData, so results are never shared between calls.
 */
class DeviceBaseModel(private val repo: DeviceBaseRepository) : ViewModel() {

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

    private val voltageModelList = MutableLiveData<List<DeviceDictionaryBean>>()

    /**
     * The request starts only once the returned LiveData has an active observer. The same lazy,
     * per-call behaviour applies to every method below.
     */
    fun deviceCategoryList(hasManual: Boolean = false): LiveData<ApiResult<List<DeviceCategoryBean>>> {
        return flow {
            emit(repo.deviceCategoryList(hasManual))
        }.asLiveData()
    }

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

    fun getDeviceModelInfoV2(model: String): LiveData<ApiResult<DeviceModelBean>> {
        return flow {
            emit(repo.getDeviceModelInfoV2(model))
        }.asLiveData()
    }

    /**
     * Every call makes a new LiveData, so calling this again and observing it sends another bind
     * request for the same serial.
     */
    fun deviceBindBySn(sn: String): LiveData<ApiResult<DeviceBean>> {
        return flow {
            emit(repo.deviceBindBySn(sn))
        }.asLiveData()
    }

}
