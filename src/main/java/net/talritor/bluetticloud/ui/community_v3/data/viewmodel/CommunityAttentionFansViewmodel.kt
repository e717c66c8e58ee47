/*
 * Pages through a user's follow or fan list and toggles following for one entry. getData packs
 * userId and type as the two arguments that apiPageData forwards to the repository, and follow
 * updates the chosen item in place once the server call succeeds.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityAttentionFansItemBean
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.lib_network.ApiResult

class CommunityAttentionFansViewmodel(
    private val repo: CommunityV3Repository
) : BaseCommunityViewModel<CommunityAttentionFansItemBean>() {


    var userId: String? = null

    var isMine: Boolean = false

    var type: String? = null

    override suspend fun apiPageData(
        page: Int,
        args: Array<String>
    ): ApiResult<BasePageInfo<CommunityAttentionFansItemBean, Any>> {
        return repo.attentionOrFansList(args[0], args[1], BasePageParams(page, pageSize))
    }


    fun getData(refresh: Boolean = false) {
        // A null userId becomes an empty string and a null type defaults to "1"; both are needed
        // because apiPageData reads args[0] and args[1].
        this.getPageData(refresh, userId ?: "", type ?: "1")
    }


    fun follow(
        follow: Boolean,
        position: Int,
        callback: (() -> Unit)? = null
    ) {
        this.setState(ApiState.Loading)

        // position must index the current list or get throws; with no list yet, item is null and
        // an empty userId is sent.
        val item = _listLivedata.value?.get(position)


        viewModelScope.launch {
            val result = repo.attentionOrNot(item?.userId ?: "", if (follow) "1" else "0")
            when (result) {
                is ApiResult.Success -> {
                    val codeStr = result.data
                    item?.attentionStatus = if (!follow) "0" else "1"
                    // Reposting the same list instance lets observers see the in-place
                    // attentionStatus change.
                    _listLivedata.postValue(_listLivedata.value)
                    this@CommunityAttentionFansViewmodel.setState(ApiState.Success)
                    callback?.invoke()
                }
                is ApiResult.Error -> {
                    // A null message becomes the text "null", and no error code is passed on.
                    val msg = result.exception.msg.toString()
                    this@CommunityAttentionFansViewmodel.setState(
                        ApiState.Error(
                            null,
                            msg
                        )
                    )
                }
            }
        }
    }

    override suspend fun apiListData(args: Array<String>): ApiResult<List<CommunityAttentionFansItemBean>>? {
        return null
    }

}
