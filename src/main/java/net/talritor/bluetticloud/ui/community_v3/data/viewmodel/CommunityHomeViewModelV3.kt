/*
 * Drives the community home page. getInfo loads the banner and then the labels inside one
 * coroutine, and it starts the first page of posts separately. Posts are paged through the base
 * getPageData: getData passes the post type, an empty uid, the label id and an empty label type,
 * matching apiPageData's argument order. labelId ties the two parts together, because it marks
 * which label is shown as selected and filters the post query. findUnread is a single request
 * exposed as LiveData.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 社区首页：轮播图、标签和按标签分页的帖子列表
 */
class CommunityHomeViewModelV3(
    private val repo: CommunityV3Repository,
    private val commonRepo: CommonRepository
) : BaseCommunityViewModel<CommunityPostItemBean>() {

    val bannerLiveData = MutableLiveData<List<BannerBean>?>()
    val labelsLiveData = MutableLiveData<List<CommunityLabelBean>>()

    /**
     * 当前选中的标签id，为空时不按标签过滤
     */
    private var labelId: String? = null

    /**
     * args: isPost, uid, label id, label type, in the order findLabelList takes them.
     */
    override suspend fun apiPageData(
        page: Int,
        args: Array<String>
    ): ApiResult<BasePageInfo<CommunityPostItemBean, Any>> {
        // page is supplied by the caller and pageSize by the base class; the four strings are
        // passed by position, so their order in getData must match.
        return repo.findLabelList(args[0], args[1], args[2], args[3], BasePageParams(page, pageSize))
    }

    override suspend fun apiListData(args: Array<String>): ApiResult<List<CommunityPostItemBean>>? {
        // Returns null, because this view model loads only through the paged call.
        return null
    }

    /**
     * Reloads the banner, the labels and the first page of posts.
     */
    fun getInfo() {
        viewModelScope.launch {
            val body = mutableMapOf<String, Any?>(
                "bannerSource" to 1,
                "countryId" to BluettiUtils.getUserCountryId(),
                "locationEnum" to BANNER_LOCATION,
            ).toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            // The banner and label calls run one after the other in this coroutine. A failed
            // banner call keeps the previous banners and still loads the labels.
            val banners = commonRepo.listBanner(body)
            if (banners is ApiResult.Success) bannerLiveData.value = banners.data
            val labels = repo.labelList()
            if (labels is ApiResult.Success) {
                // Labels are marked against the current labelId, so a reload keeps the label
                // chosen through selTag; a null list on success is published as empty.
                labelsLiveData.value = labels.data?.onEach { it.isSel = it.id == labelId } ?: emptyList()
            }
        }
        // Runs right away rather than after the coroutine, so the first page of posts loads
        // alongside the banner and labels, using the labelId held at this moment.
        getData(true)
    }

    /**
     * Selects the label with this id and reloads the posts from the first page.
     */
    fun selTag(id: String) {
        labelId = id
        // If the labels have not loaded yet, the value stays null and only labelId changes; a
        // later getInfo marks the matching label.
        labelsLiveData.value = labelsLiveData.value?.onEach { it.isSel = it.id.toString() == id }
        getData(true)
    }

    fun getData(refresh: Boolean = false) {
        // With label "12" selected, the args are the post type, "", "12" and ""; with no label,
        // the third argument is an empty string.
        getPageData(refresh, CommunityV3Constant.Type.POST.value, "", labelId ?: "", "")
    }

    fun findUnread(): LiveData<ApiResult<Map<String, Boolean>>> = liveData {
        // Each call builds a new LiveData that starts the request when it is first observed and
        // emits the one result.
        emit(repo.findUnread())
    }

    companion object {
        /**
         * Banner location of the community home page.
         */
        private const val BANNER_LOCATION = 1009
    }
}
