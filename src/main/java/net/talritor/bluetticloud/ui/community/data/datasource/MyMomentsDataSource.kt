/*
 * Feeds pages of InvitationBean from repository.myMoments to the paging library. loadInitial
 * fetches the first page and loadAfter fetches later ones by page number, each reply naming the
 * next key until the server marks a page as last.
 */
package net.talritor.bluetticloud.ui.community.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.community.bean.BeanListByUserId
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.lib_network.ApiResult

class MyMomentsDataSource(private val repository: RepositoryCommunity) :
    PageKeyedDataSource<Int, InvitationBean>() {
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, InvitationBean>
    ) {
        // runBlocking holds the calling thread until the suspending repository call returns, so
        // the paging library gets its result synchronously.
        var result = runBlocking {
            repository.myMoments(BeanListByUserId())
        }
        when (result) {
            is ApiResult.Success -> {
                var data = result.data
                data?.let {
                    // There is no previous key, since loadBefore loads nothing; the next key is 2
                    // unless data.last marks this as the final page.
                    callback.onResult(data.content, null, if (data.last) null else 2)
                }
            }
            else -> {}
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, InvitationBean>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, InvitationBean>) {
        var result = runBlocking {
            repository.myMoments(BeanListByUserId(null, params.key, 0))
        }
        when (result) {
            is ApiResult.Success -> {
                var data = result.data

                data?.let {
                    // The next key is the current one plus one, so key 2 leads to 3; null stops
                    // further loads.
                    callback.onResult(data.content, if (data.last) null else params.key + 1)
                }
            }
            else -> {}
        }
    }

}
