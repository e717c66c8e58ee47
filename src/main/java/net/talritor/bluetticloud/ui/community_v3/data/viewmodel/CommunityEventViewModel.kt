/*
 * Pages through community events by sending a fixed "0" argument to the repository, leaving page
 * counting, list merging and state to the base class.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityEventBean
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.lib_network.ApiResult

class CommunityEventViewModel(private val repo: CommunityV3Repository) :
    BaseCommunityViewModel<CommunityEventBean>() {

    override suspend fun apiPageData(
        page: Int,
        args: Array<String>
    ): ApiResult<BasePageInfo<CommunityEventBean, Any>> {
        return repo.communityEvent(args[0], BasePageParams(page, pageSize))
    }

    fun getData(refresh: Boolean = false) {
        this.getPageData(
            refresh,
            "0"
        )
    }

    /**
     * Only the paged request is implemented; a getListData call reaches the null branch and sets
     * Nothing.
     */
    override suspend fun apiListData(args: Array<String>): ApiResult<List<CommunityEventBean>>? {
        return null
    }

}
