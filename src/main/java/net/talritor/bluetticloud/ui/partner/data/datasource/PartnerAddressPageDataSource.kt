/*
 * Feeds a forward-only paged list of partner receiving addresses from the repository, blocking the
 * paging thread on each suspend call. loadInitial fetches the first page and offers key 2 only
 * when that page came back full; loadAfter then requests pages by key with pageSize and advances
 * the key by one per full page, and a short page ends paging with a null key.
 */
package net.talritor.bluetticloud.ui.partner.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerAddress
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult

class PartnerAddressPageDataSource(private val repository: PartnerRepository,private val pageSize:Int) : PageKeyedDataSource<Int, PartnerAddress>() {
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PartnerAddress>,
    ) {
        val result = runBlocking {
            repository.receivingAddressListPage(BasePageParams())
        }
        when (result) {
            is ApiResult.Success -> {
                result.data?.let {
                    // a full page means the next page (2) may exist
                    callback.onResult(it.content.toMutableList(), null, if (it.content.size == pageSize) 2 else null)
                }
            }

            is ApiResult.Failure -> {
                // On failure the initial load still completes, with an empty list and no keys, so
                // paging stops.
                callback.onResult(mutableListOf(), null, null)
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PartnerAddress>) {
        val result = runBlocking {
            repository.receivingAddressListPage(BasePageParams(params.key, pageSize))
        }
        when (result) {
            is ApiResult.Success -> {
                result.data?.let {
                    // Example: pageSize 20 and key 3 with 20 items back gives next key 4, but 12
                    // items gives null.
                    callback.onResult(it.content.toMutableList(), if (it.content.size == pageSize) params.key + 1 else null)
                }
            }

            is ApiResult.Failure -> {

            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PartnerAddress>) {
    }
}
