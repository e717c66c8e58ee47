/*
 * Supplies paged community event items by forwarding each page request to the repository, and
 * wraps a single news lookup by id in LiveData.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import androidx.lifecycle.liveData

import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityEventBean
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository

class CommunityNewsViewModel(
    private val repo: CommunityV3Repository
) : BaseCommunityViewModel<CommunityEventBean>() {

    override suspend fun apiPageData(
        page: Int,
        args: Array<String>
    ) = repo.communityEvent(args[0], BasePageParams(page, pageSize))

    override suspend fun apiListData(args: Array<String>) = null

    fun getData(refresh: Boolean = false) {
        // getPageData hands these args to apiPageData, which reads args[0], so this string becomes
        // the first argument of communityEvent.
        getPageData(refresh, "1")
    }

    fun findNews(id: String) = liveData {
        emit(repo.findNews(id))
    }
}
