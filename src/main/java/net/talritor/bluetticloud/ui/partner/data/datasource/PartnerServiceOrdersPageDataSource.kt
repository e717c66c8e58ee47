/*
 * Serves partner service orders to a paged list in fixed-size pages, fetched from the repository
 * for the given group flag. Loading starts at page 1 and only moves forward; a page holding
 * exactly pageSize items yields the next page number as its key, a shorter page ends paging.
 */
package net.talritor.bluetticloud.ui.partner.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.partner.data.bean.PNOrderPageReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerServiceOrder
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult

class PartnerServiceOrdersPageDataSource(
    private val repository: PartnerRepository, private val groupFlag: Int,
    private val pageSize: Int
)  : PageKeyedDataSource<Int, PartnerServiceOrder>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PartnerServiceOrder>
    ) {
        val req = PNOrderPageReq(groupFlag)
        req.pageSize = pageSize
        req.pageNo = 1
        // runBlocking holds the calling thread until the repository call returns.
        runBlocking {
            // Non-success results or null data deliver an empty list with no keys, ending the
            // list.
            val result = repository.partnerOrderPage(req)
            (result as? ApiResult.Success)?.data?.let {
                //第一页已满，下一页从第二页开始
                callback.onResult(it.content.toMutableList(),null,if (it.content.size==pageSize)  2 else null)
            } ?: callback.onResult(mutableListOf(), null, null)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PartnerServiceOrder>
    ) {
        val req = PNOrderPageReq(groupFlag)
        req.pageSize = pageSize
        // The key is the number set by the previous load: with pageSize 20, a full page 2 makes
        // the next key 3.
        req.pageNo = params.key
        runBlocking {
            val result = repository.partnerOrderPage(req)
            if (result is ApiResult.Success) {
                result.data?.let {
                    //第N页已满，那么就加载第N+1页
                    callback.onResult(it.content.toMutableList(), if (it.content.size==pageSize)  params.key + 1 else null)
                }
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PartnerServiceOrder>
    ) {

    }

}
