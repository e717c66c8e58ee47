/*
 * Pages the follower list for the paging library. Each load runs a repository request with
 * runBlocking, which blocks the loading thread until the response arrives. The content and the
 * next page number are then handed to the callback. Pages only move forward, starting from page 1.
 */
package net.talritor.bluetticloud.ui.community.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.community.bean.BeanFlowwerUser
import net.talritor.bluetticloud.ui.community.bean.BeanListByUserId
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.lib_network.ApiResult

class FollowMeDataSource(
    private val repository: RepositoryCommunity,
    private val pageSize: Int
) :
    PageKeyedDataSource<Int, BeanFlowwerUser>() {
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, BeanFlowwerUser>
    ) {
        // If the result is not Success or its data is null, onResult is never called for this
        // load.
        runBlocking {
            repository.getFollowerMePage(BeanListByUserId(pageNum = 1, size = pageSize))
        }.apply {
            if (this is ApiResult.Success) {
                data?.let {
                    // last == false offers key 2, while true or null ends paging after page 1.
                    callback.onResult(
                        it.content,
                        null,
                        if (it.last == false) 2 else null
                    )

                }

            }
        }

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BeanFlowwerUser>
    ) {
        runBlocking {
            // This calls getMyFollowersPage, not the initial load's getFollowerMePage. Key 2
            // requests page 2 and offers key 3 unless last is true or null.
            repository.getMyFollowersPage(BeanListByUserId(pageNum = params.key!!.toInt(), size = pageSize))
        }.apply {
            if (this is ApiResult.Success) {
                data?.let {
                    callback.onResult(
                        it.content,
                        if (it.last == false) params.key + 1 else null
                    )

                }

            }
        }
    }

    /**
     * Left empty because loadInitial passes a null previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BeanFlowwerUser>
    ) {
    }

}
