package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceBindInfoBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceBaseRepository
import net.talritor.lib_network.ApiResult

/**
 * Each method returns a new LiveData that runs its request once, when it first gets an active
 * observer; calling the method again sends the request again.
 */
class DeviceBaseModel : ViewModel() {
    /**
     * Must be assigned before any returned LiveData is observed, because the builder blocks read
     * it only when they run; if it is unset, UninitializedPropertyAccessException is thrown then.
     */
    lateinit var repo: DeviceBaseRepository

    /**
     * 场景生成ID
     */

    fun sceneGenerateMeshId(): LiveData<ApiResult<String>> = liveData {
        emit(repo.sceneGenerateMeshId())
    }


    /**
     * 场景匹配电池/逆变器
     */

    fun sceneMatchDcAc(deviceSnList: List<String>): LiveData<ApiResult<List<DeviceBindInfoBean>>> =
        liveData {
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
            emit(repo.sceneUnbindDevice(sceneId, snList))
        }


    /**
     *   电池数据老化状态设置
     */

    fun batteryAgingStatus(deviceSn: String, agingStatus: Int): LiveData<ApiResult<Any>> =
        liveData {
            emit(repo.batteryAgingStatus(deviceSn, agingStatus))
        }
}
