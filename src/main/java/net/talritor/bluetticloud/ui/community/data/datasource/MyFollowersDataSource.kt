/*
 * Pages through the current user's followers with a fixed page size. It requests page 1 first and
 * then the page number carried in each key. It has no last flag to read, so it infers the end from
 * the size of the returned page. Repository calls block in runBlocking, and a failed or null
 * result leaves the callback uncalled.
 */
package net.talritor.bluetticloud.ui.community.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.community.bean.BeanFlowwerUser
import net.talritor.bluetticloud.ui.community.bean.BeanListByUserId
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.lib_network.ApiResult

class MyFollowersDataSource(
    private val repository: RepositoryCommunity,
    private val pageSize: Int
    ) : PageKeyedDataSource<Int, BeanFlowwerUser>() {


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, BeanFlowwerUser>
    ) {
        val request = BeanListByUserId(pageNum = 1, size = pageSize)
        val result = runBlocking { repository.getMyFollowersPage(request) }
        if (result is ApiResult.Success) {
            result.data?.let {
                // A full page means more followers may follow
                callback.onResult(it.content.toMutableList(),null, if (it.content.size == pageSize) 2 else null)
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BeanFlowwerUser>
    ) {
        val request = BeanListByUserId(pageNum = params.key, size = pageSize)
        val result = runBlocking { repository.getMyFollowersPage(request) }
        if (result is ApiResult.Success) {
            result.data?.let {
                // With pageSize 20, a 20-item page at key 2 yields next key 3, while a 13-item
                // page yields null and ends paging.
                callback.onResult(it.content.toMutableList(), if (it.content.size == pageSize) params.key + 1 else null)
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BeanFlowwerUser>
    ) {

    }
}
