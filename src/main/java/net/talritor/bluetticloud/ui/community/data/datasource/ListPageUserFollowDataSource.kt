/*
 * Pages the followed users' invitations for the paging library, running each repository request
 * with runBlocking so a load returns only after its response. The initial load sends a default
 * BeanQstFollowers. Later loads set only pageNumber from the key and leave the other fields at
 * their defaults.
 */
package net.talritor.bluetticloud.ui.community.data.datasource

import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.runBlocking
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity
import net.talritor.lib_network.ApiResult

class ListPageUserFollowDataSource(private val repository: RepositoryCommunity) :
    PageKeyedDataSource<Int, InvitationBean>() {
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, InvitationBean>
    ) {
        runBlocking {
            repository.userFollowersPost(
                BeanQstFollowers()
            )
        }.apply {
            // A result that is not Success, or has null data, leaves the callback uncalled.
            if (this is ApiResult.Success) {
                data?.let {
                    // The next key is fixed at 2 whenever last is false; true or null ends paging.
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
        callback: LoadCallback<Int, InvitationBean>
    ) {
        runBlocking {
            repository.userFollowersPost(
                BeanQstFollowers(
                    pageNumber = params.key!!.toInt()
                )
            )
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
     * Empty because the initial load passes no previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, InvitationBean>
    ) {
    }

}
