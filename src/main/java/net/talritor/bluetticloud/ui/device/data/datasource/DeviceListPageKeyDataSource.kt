/*
 * Feeds a paged device list for one group into the Paging library, starting at page 1. The initial
 * load fetches page 1, and each later load fetches the page number handed back as the next key. A
 * page shorter than pageSize ends the paging.
 */
package net.talritor.bluetticloud.ui.device.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.repository.DeviceGroupRepository
import net.talritor.lib_network.ApiResult

class DeviceListPageKeyDataSource(
    private val repository: DeviceGroupRepository,
    private val groupId:Long,
    private val pageSize:Int) : PageKeyedDataSource<Int, DeviceBean>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, DeviceBean>
    ) {
        // runBlocking holds the calling thread until the repository returns. On a failed result or
        // null data, the callback is never called.
        runBlocking{
            val result = repository.deviceListPage(groupId,pageSize, 1)
            if(result is ApiResult.Success){
                result.data?.let {
                    // A full page means there may be a next page
                    callback.onResult(
                        it.content.toMutableList(),null, if(it.content.size == pageSize)  2 else null
                    )
                }
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, DeviceBean>
    ) {
        runBlocking{
            val result = repository.deviceListPage(groupId,pageSize, params.key)
            if(result is ApiResult.Success){
                result.data?.let {
                    // With pageSize 20 and key 3, twenty items give a next key of 4, while
                    // nineteen items give null.
                    callback.onResult(
                        it.content.toMutableList(), if(it.content.size == pageSize) params.key + 1 else null
                    )
                }
            }
        }
    }

    // Only forward paging is supported
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DeviceBean>) {
    }
}
