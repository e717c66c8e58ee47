/*
 * Supplies favorite goods to the paging library one numbered page at a time. Each load blocks
 * until the repository returns that page, then passes its items and the next page number to the
 * callback.
 */
package net.talritor.bluetticloud.ui.shop.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepository
import net.talritor.lib_network.ApiResult

class FavoritesPageDataSource(private val repository: ShopRepository, private val pageSize: Int) :
    PageKeyedDataSource<Int, GoodsBean>() {


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, GoodsBean>
    ) {
        val result = runBlocking { repository.favoritesList(pageSize, 1) }
        if (result is ApiResult.Success) {
            result.data?.let {
                // A full first page means more may follow, so the next key is 2; a shorter page
                // ends paging.
                callback.onResult(
                    it.content.toMutableList(),
                    null,
                    if (it.content.size == pageSize) 2 else null
                )
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, GoodsBean>) {
        val result =
            runBlocking { repository.favoritesList(pageSize, params.key) }
        if (result is ApiResult.Success) {
            result.data?.let {
                // With pageSize 20, page 3 returning 20 items gives next key 4, while returning 8
                // gives null and stops further loads.
                callback.onResult(
                    it.content.toMutableList(),
                    if (it.content.size == pageSize) params.key + 1 else null
                )
            }

        }
    }

    /**
     * The first load passes a null previous key, so the library never asks for earlier pages.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, GoodsBean>) {
    }

}
