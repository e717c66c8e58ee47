/*
 * Supplies the shop's orders to the paging library page by page, starting at page 1. Each load
 * blocks on the repository's paged order query and computes the next key from the page size.
 */
package net.talritor.bluetticloud.ui.shop.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrder
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepository
import net.talritor.lib_network.ApiResult

class OrdersPageDataSource(private val repository: ShopRepository, private val pageSize: Int) :
    PageKeyedDataSource<Int, GoodsOrder>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, GoodsOrder>
    ) {
        // runBlocking holds the calling thread until the suspend call finishes, because the
        // library expects results through the callback.
        val result = runBlocking { repository.orderListPage(pageSize, 1) }

        if (result is ApiResult.Success) {
            result.data?.let {
                callback.onResult(
                    it.content.toMutableList(),
                    null,
                    if (it.content.size == pageSize) 2 else null
                )
            }
        }

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, GoodsOrder>) {
        val result = runBlocking {
            repository.orderListPage(pageSize, params.key)
        }
        if (result is ApiResult.Success) {
            result.data?.let {
                // The next key advances by one only when the page came back full; for example, 20
                // of 20 items continues, and 5 of 20 stops.
                callback.onResult(
                    it.content.toMutableList(),
                    if (it.content.size == pageSize) params.key + 1 else null
                )
            }
        }
    }

    /**
     * Paging only moves forward, since the first load gives no previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, GoodsOrder>) {

    }
}
