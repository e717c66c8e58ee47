/*
 * Loads recommended invitations page by page for the paging library, driving every request from
 * one passed-in BeanQstFollowers whose pageNumber this class advances itself. The initial load
 * records totalPages in count. Each successful load increments pageNumber, which then serves as
 * the next key while it stays within count. Because the caller's object is mutated, each load
 * depends on the earlier ones having succeeded in order.
 */
package net.talritor.bluetticloud.ui.community.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult

class ListPageDataSource(
    private val repository: RepositoryCommunity,
    private val userFollowersPost: BeanQstFollowers
) :
    PageKeyedDataSource<Int, InvitationBean>() {
    val TAG = ListPageDataSource::class.java.simpleName
    /**
     * Holds totalPages from the initial load; later loads compare against it but never refresh it.
     */
    var count = 0
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, InvitationBean>
    ) {
        runBlocking {
            repository.recommend(userFollowersPost)
        }.apply {
            if (this is ApiResult.Success) {
                data?.let {
                    count = it.totalPages
                    // Example: if pageNumber was 1 and totalPages is 3, it becomes 2 and key 2 is
                    // offered. loadAfter then moves it to 3 and then to 4, and since 4 > 3 paging
                    // ends.
                    userFollowersPost.pageNumber = userFollowersPost.pageNumber + 1

                    LogUtils.show(
                        TAG,
                        "loadInitial",
                        userFollowersPost.pageNumber,
                        it.totalElements,
                        it.totalPages
                    )

                    callback.onResult(
                        it.content.toMutableList(),
                        null,
                        if (userFollowersPost.pageNumber <= count) userFollowersPost.pageNumber else null
                    )

                }

            }
        }

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InvitationBean>
    ) {
        runBlocking {
            // params.key is ignored, so the page sent is whatever pageNumber the shared object
            // holds. A failed or empty result leaves pageNumber unchanged and calls no callback.
            repository.recommend(userFollowersPost)
        }.apply {
            if (this is ApiResult.Success) {
                data?.let {
                    userFollowersPost.pageNumber = userFollowersPost.pageNumber + 1

                    LogUtils.show(
                        TAG,
                        "loadAfter",
                        userFollowersPost.pageNumber,
                        it.totalElements,
                        count
                    )

                    callback.onResult(
                        it.content.toMutableList(),
                        if (userFollowersPost.pageNumber <= count) userFollowersPost.pageNumber else null
                    )

                }

            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InvitationBean>
    ) {
        // Only logs, since loadInitial passes a null previous key.
        LogUtils.show(TAG, "loadBefore", params, callback)
    }

}
