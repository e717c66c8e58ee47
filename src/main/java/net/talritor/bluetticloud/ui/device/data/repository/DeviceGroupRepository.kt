/*
 * A repository for device lists, parallel-device setups and device groups, where every method
 * passes one SmartProductService call through handleResponse inside callRequest and returns that
 * result. It keeps no data between calls, so the methods do not depend on each other or on call
 * order.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

/**
 * The only field is the injected api, so one instance can serve any number of callers.
 */
class DeviceGroupRepository(private val api: SmartProductService) : BaseRepository() {

    /*设备列表分页*/
    suspend fun deviceListPage(
        groupId: Long, pageSize: Int, pageNo: Int
    ): ApiResult<BasePageInfo<DeviceBean, Any>> {
        // The arguments go to findDevicePage unchanged, in the order groupId, pageSize, pageNo.
        return callRequest {
            val response =
                api.findDevicePage(groupId, pageSize, pageNo)
            handleResponse(response)
        }
    }

    /**
     * Unlike deviceListPage, this takes no groupId and returns a plain list instead of
     * BasePageInfo, so callers get no page wrapper.
     */
    suspend fun deviceListPageV2(
        pageSize: Int, pageNo: Int
    ): ApiResult<List<DeviceBean>> {
        return callRequest {
            val response = api.findDevicePageV2(pageSize, pageNo)
            handleResponse(response)
        }
    }

    suspend fun homeDevices(): ApiResult<List<DeviceBean>> {
        return callRequest {
            val response = api.homeDevices()
            handleResponse(response)
        }
    }

    /**
     * Both identifiers default to null, so a caller may pass either sn or masterSn alone.
     */
    suspend fun deviceTop(sn:String?=null, masterSn:String?=null): ApiResult<Any> {
        return callRequest {
            val response = api.deviceTop(sn, masterSn)
            handleResponse(response)
        }
    }

    /**
     * From here on, return types are inferred from callRequest and the service methods, so
     * changing a service signature silently changes these.
     */
    suspend fun findParallelModel() = callRequest {
        handleResponse(api.findParallelModel())
    }

    suspend fun findParallelDevice(deviceModel:String) = callRequest {
        handleResponse(api.findParallelDevice(deviceModel))
    }

    /**
     * The request body is built by the caller and forwarded unchanged.
     */
    suspend fun parallelCreate(requestBody: RequestBody) = callRequest {
        handleResponse(api.parallelCreate(requestBody))
    }

    suspend fun parallelUnbind(id:String) = callRequest {
        handleResponse(api.parallelUnbind(id))
    }

    suspend fun parallelReName(id:String, name:String) = callRequest {
        handleResponse(api.parallelReName(id, name))
    }

    suspend fun parallelSendParallelCmd(id:String) = callRequest {
        handleResponse(api.parallelSendParallelCmd(id))
    }

    /**
     * The group methods identify users and groups by String ids, not by the Long groupId that
     * deviceListPage uses.
     */
    suspend fun deviceGroupList(userId: String) = callRequest { handleResponse(api.deviceGroupList(userId)) }

    suspend fun deviceGroupAdd(name: String, userId: String) = callRequest { handleResponse(api.deviceGroupAdd(name, userId)) }

    suspend fun deviceGroupUpdate(id: String, name: String) = callRequest { handleResponse(api.deviceGroupUpdate(id, name)) }

    suspend fun deviceGroupFind(id: String) = callRequest { handleResponse(api.deviceGroupFind(id)) }

    suspend fun deviceGroupDelete(id: String) = callRequest { handleResponse(api.deviceGroupDelete(id)) }
}
