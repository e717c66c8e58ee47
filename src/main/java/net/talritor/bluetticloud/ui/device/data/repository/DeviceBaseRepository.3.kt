package net.talritor.bluetticloud.ui.device.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.data.api.SmartProductService
import net.talritor.bluetticloud.ui.connectv2.data.DeviceCommDao
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

class DeviceBaseRepository : BaseRepository() {
    /**
     * Both must be assigned before any call, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: SmartProductService
    internal lateinit var commDao: DeviceCommDao


    /**
     * 远程添加设备搜索
     */
    suspend fun deviceRemoteSearch(deviceSn: String): ApiResult<DeviceBean> {
        return callRequest {
            handleResponse(api.deviceRemoteSearch(deviceSn))
        }
    }

    /**
     * 远程安装商添加设备搜索
     */
    suspend fun installerDeviceRemoteSearch(deviceSn: String): ApiResult<DeviceBean> {
        return callRequest {
            handleResponse(api.installerDeviceRemoteSearch(deviceSn))
        }
    }


    suspend fun updateEmissionRate(requestBody: RequestBody): ApiResult<Any> {
        return callRequest {
            handleResponse(api.updateEmissionRate(requestBody))
        }
    }

    suspend fun updateLocation(
        deviceSn: String,
        connDate: Long = 0L
    ): ApiResult<Any> {
        val header = mutableMapOf<String, Any>(
            "X-Att-DeviceId" to deviceSn,
            "Date" to connDate
        )
        return callRequest {
            handleResponse(api.updateLocation(header))
        }
    }

    /**
     * 根据字典代码获取字典数据
     * 会同时保存到数据库
     */
    suspend fun getDictionaryByCode(code: String): ApiResult<List<DeviceDictionaryBean>> {
        return callRequest {
            val result = handleResponse(api.getDictionaryByCode(code))

            // 如果API调用成功，保存到数据库
            if (result is ApiResult.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val data = result.data as List<DeviceDictionaryBean>?
                data?.let {
                    if (it.isNotEmpty()) {
                        // 设置code字段
                        it.forEach { bean -> bean.code = code }
                        // Old rows for this code are deleted before inserting, so the stored set
                        // is replaced, not merged. A null or empty response skips this, leaving
                        // earlier rows in place.
                        saveDictionaryToDb(code, it)
                    }
                }
            }

            // The API result is returned as is, whether or not anything was saved.
            result
        }
    }

    /**
     * 保存字典数据到数据库
     */
    private suspend fun saveDictionaryToDb(code: String, data: List<DeviceDictionaryBean>) {
        // 先删除旧数据
        commDao.deleteDictionaryByCode(code)
        // 插入新数据
        commDao.insertDictionary(data)
    }

    /**
     * 从数据库获取字典数据
     */
    suspend fun getDictionaryByCodeFromDb(code: String): List<DeviceDictionaryBean> {
        // Runs the query on the IO dispatcher rather than the caller's thread.
        return withContext(Dispatchers.IO) {
            commDao.queryDictionaryByCode(code)
        }
    }

}
