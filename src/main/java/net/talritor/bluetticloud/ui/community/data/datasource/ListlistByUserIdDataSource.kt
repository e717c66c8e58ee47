/*
 * Pages through one user's posts by page number, like the topic source, but reads items from the
 * posts field while the last flag sits on the response itself. Only the initial load broadcasts
 * the whole response, so later pages do not send the user details again. Each call blocks in
 * runBlocking until the repository returns.
 */
package net.talritor.bluetticloud.ui.community.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.bus.LocalBroadcast
import net.talritor.bluetticloud.ui.community.bean.BeanListByUserId
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.lib_network.ApiResult

class ListlistByUserIdDataSource(
    private val repository: RepositoryCommunity,
    var uid: String
) : PageKeyedDataSource<Int, InvitationBean>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, InvitationBean>
    ) {
        val request = BeanListByUserId(uid)
        val result = runBlocking { repository.listByUserId(request) }
        if (result is ApiResult.Success) {
            result.data?.let {
                // Shares the loaded user details with the detail screen
                LocalBroadcast.getInstance().sendBroadcast("cm.detail.data", it)
                callback.onResult(it.posts.content, null, if(!it.last) 2 else null)
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InvitationBean>
    ) {
        val request = BeanListByUserId(uid, params.key)
        val result = runBlocking { repository.listByUserId(request) }
        if (result is ApiResult.Success) {
            result.data?.let {
                // Example: loading key 3 with last false hands 4 on as the next key; last true
                // gives null and paging stops.
                callback.onResult(it.posts.content, if(!it.last) params.key + 1 else null)
            }
        }
    }

    /**
     * Left empty; it is never requested, since loadInitial reports no previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InvitationBean>
    ) {
    }
}
