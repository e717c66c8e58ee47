/*
 * Loads one topic's posts page by page for the Paging library, keyed by page number. The initial
 * request carries no page and hands 2 on as the next key. Each later load asks for params.key and
 * passes key plus one onward until the response is marked last. Each repository call runs in
 * runBlocking, which blocks the loading thread until the result arrives.
 */
package net.talritor.bluetticloud.ui.community.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.bean.QstInvitationBean
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.lib_network.ApiResult

class ListlistByTopicSource(
    private val repository: RepositoryCommunity,
    var id: String
) : PageKeyedDataSource<Int, InvitationBean>() {


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, InvitationBean>
    ) {
        val request = QstInvitationBean(id)
        val result = runBlocking { repository.listByTopicId(request) }
        // On a failed result or null data no callback is invoked, so that page is never delivered.
        if (result is ApiResult.Success) {
            result.data?.let {
                callback.onResult(it.content, null, if(!it.last) 2 else null)
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InvitationBean>
    ) {
        val request = QstInvitationBean(id, params.key)
        val result = runBlocking { repository.listByTopicId(request) }
        if (result is ApiResult.Success) {
            result.data?.let {
                callback.onResult(it.content, if(!it.last) params.key + 1 else null)
            }
        }
    }

    /**
     * Paging does not call this, because loadInitial passes null as the previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InvitationBean>
    ) {

    }
}
