/*
 * Exposes device-list, home-device, pinning, parallel-group and device-group server calls to the
 * UI as LiveData. Most methods wrap one repository suspend call in a one-shot flow turned into
 * LiveData, so the request runs once the LiveData gains an active observer and emits a single
 * ApiResult. The paged device list instead uses a factory that builds a
 * DeviceListPageKeyDataSource and keeps it in a field, so refreshDevicePage can invalidate it and
 * force a reload. parallelSendParallelCmd runs directly in viewModelScope and reports only errors,
 * as a toast.
 */
package net.talritor.bluetticloud.ui.device.data.model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.bluetticloud.ui.device.data.datasource.DeviceListPageKeyDataSource
import net.talritor.bluetticloud.ui.device.data.repository.DeviceGroupRepository
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeviceGroupModel(private val repo: DeviceGroupRepository): ViewModel(){

    /**
     * Holds the latest source made by the factory; it stays null until the paged LiveData first
     * creates one, so refreshDevicePage does nothing before that.
     */
    private var deviceListDataSource: DataSource<Int, DeviceBean>? = null

    fun deviceListPage(): LiveData<PagedList<DeviceBean>> {
        // Pages hold 50 items, and a prefetch distance of 3 loads the next page once the list is
        // within 3 items of the loaded end.
        val config = PagedList.Config.Builder()
            .setPageSize(50)
            .setPrefetchDistance(3)
            .build()
        val factory = object : DataSource.Factory<Int, DeviceBean>() {
            override fun create(): DataSource<Int, DeviceBean> {
                // Each invalidation makes the paging library call create again, so this field is
                // replaced every time; -1L and the page size are passed to the source's
                // constructor unchanged.
                deviceListDataSource = DeviceListPageKeyDataSource(repo, -1L, config.pageSize)
                return deviceListDataSource as DeviceListPageKeyDataSource
            }
        }
        // Each call of deviceListPage builds its own factory and pipeline, and the field then
        // points at whichever source was created last.
        return factory.toLiveData(config)
    }

    fun refreshDevicePage(){
        deviceListDataSource?.invalidate()
    }

    fun deviceList(): LiveData<ApiResult<List<DeviceBean>>> {
        return flow {
            // Uses the V2 list endpoint with the fixed arguments 999 and 1, bypassing the paging
            // source above.
            emit(repo.deviceListPageV2(999, 1))
        }.asLiveData()
    }

    fun homeDevices(): LiveData<ApiResult<List<DeviceBean>>> {
        return flow {
            emit(repo.homeDevices())
        }.asLiveData()
    }

    /**
     * Both serial numbers default to null, so callers pass whichever ones apply, and nulls reach
     * the repository as they are.
     */
    fun deviceTop(
        sn: String? = null,
        masterSn: String? = null
    ): LiveData<ApiResult<Any>> {
        return flow {
            emit(repo.deviceTop(sn, masterSn))
        }.asLiveData()
    }

    fun findParallelModel(): LiveData<ApiResult<List<DeviceModelBean>>> {
        return flow {
            emit(repo.findParallelModel())
        }.asLiveData()
    }

    fun findParallelDevice(deviceModel: String): LiveData<ApiResult<List<String>>> {
        return flow {
            emit(repo.findParallelDevice(deviceModel))
        }.asLiveData()
    }

    fun parallelCreate(deviceSnList: List<String>, masterSn: String, name: String): LiveData<ApiResult<String>> {
        // Gson serializes this map into a JSON body such as
        // {"deviceSnList":["A","B"],"masterDeviceSn":"A","name":"x"}, so these keys are the field
        // names sent to the server.
        val params = mutableMapOf<String, Any>().apply {
            put("deviceSnList", deviceSnList)
            put("masterDeviceSn", masterSn)
            put("name", name)
        }
        val paramsBody =
            Gson()
                .toJson(params)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.parallelCreate(paramsBody))
        }.asLiveData()
    }

    fun parallelUnbind(id: String): LiveData<ApiResult<Any>> {
        return flow {
            emit(repo.parallelUnbind(id))
        }.asLiveData()
    }

    fun parallelReName(id: String, name: String): LiveData<ApiResult<Any>> {
        return flow {
            emit(repo.parallelReName(id, name))
        }.asLiveData()
    }

    /**
     * A null or empty id sends nothing. On error, the exception's msg is converted to text and
     * shown as an error toast on the passed activity.
     */
    fun parallelSendParallelCmd(activity: Activity, id: String?){
        if (!id.isNullOrEmpty()) {
            viewModelScope.launch {
                val result = repo.parallelSendParallelCmd(id)
                when (result) {
                    is ApiResult.Success -> {
                        result.data
                    }
                    is ApiResult.Error -> XToastUtils.showError(activity, result.exception.msg.toString())
                }
            }
        }
    }

    /* 分组：列表、新建、改名、详情、删除 */
    fun deviceGroupList(userId: String) = flow { emit(repo.deviceGroupList(userId)) }.asLiveData()

    /**
     * Like the other group calls, this request runs only once the returned LiveData is observed.
     */
    fun deviceGroupAdd(name: String, userId: String) = flow { emit(repo.deviceGroupAdd(name, userId)) }.asLiveData()

    fun deviceGroupUpdate(id: String, name: String) = flow { emit(repo.deviceGroupUpdate(id, name)) }.asLiveData()

    fun deviceGroupFind(id: String) = flow { emit(repo.deviceGroupFind(id)) }.asLiveData()

    fun deviceGroupDelete(id: String) = flow { emit(repo.deviceGroupDelete(id)) }.asLiveData()
}
