/*
 * Loads paged community message lists for the shared paging base class. The type stored by setType
 * decides which repository call serves each page: the Official value reads officialMessageList,
 * and any other value, null included, reads messageList. The page number comes from the base and
 * the page size from its pageSize.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityMsgBean
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.lib_network.ApiResult

/**
 * 社区消息列表：官方消息或其他消息
 */
class CommunityMsgViewModel(
    private val repo: CommunityV3Repository
) : BaseCommunityViewModel<CommunityMsgBean>() {

    /**
     * CommunityV3Constant.MessageType value; official messages have their own list.
     */
    private var type: String? = null

    fun setType(type: String?) {
        this.type = type
    }

    override suspend fun apiPageData(
        page: Int,
        args: Array<String>
    ): ApiResult<BasePageInfo<CommunityMsgBean, Any>> {
        val params = BasePageParams(page, pageSize)
        // The type is read at request time, so a setType call made between pages affects the next
        // page.
        return if (type == CommunityV3Constant.MessageType.Official.value) {
            repo.officialMessageList(params)
        } else {
            repo.messageList(params)
        }
    }

    /**
     * There is no list-style source; the data comes only through apiPageData.
     */
    override suspend fun apiListData(args: Array<String>): ApiResult<List<CommunityMsgBean>>? {
        return null
    }

    /**
     * The refresh flag is passed to getPageData unchanged.
     */
    fun getData(refresh: Boolean = false) {
        getPageData(refresh)
    }
}
