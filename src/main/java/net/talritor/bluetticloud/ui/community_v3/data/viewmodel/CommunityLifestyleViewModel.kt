/*
 * Backs the lifestyle list. The labels come from the caller through setLabels and are not fetched
 * here, and the selected label's labelEnName becomes the single query argument of the paged list.
 * The selection lives only in the isSel flags of labelsLiveData: selectLabel sets those flags and
 * reloads, and getData reads them back on every call. listBanner is a separate request that
 * publishes to bannerLiveData.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLifestyleItemBean
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Lifestyle列表：轮播图、排序标签和按标签分页的列表
 */
class CommunityLifestyleViewModel(
    private val repo: CommunityV3Repository,
    private val commonRepo: CommonRepository
) : BaseCommunityViewModel<CommunityLifestyleItemBean>() {

    val labelsLiveData = MutableLiveData<List<CommunityLabelBean>>()
    val bannerLiveData = MutableLiveData<List<BannerBean>>()

    /**
     * args[0] is the query type, the labelEnName of the selected label.
     */
    override suspend fun apiPageData(
        page: Int,
        args: Array<String>
    ): ApiResult<BasePageInfo<CommunityLifestyleItemBean, Any>> {
        // Only args[0] is used; pageSize comes from the base class.
        return repo.lifestyleList(args[0], BasePageParams(page, pageSize))
    }

    override suspend fun apiListData(args: Array<String>): ApiResult<List<CommunityLifestyleItemBean>>? {
        return null
    }

    fun listBanner() {
        viewModelScope.launch {
            val body = mutableMapOf<String, Any?>(
                "bannerSource" to 1,
                "countryId" to BluettiUtils.getUserCountryId(),
                "locationEnum" to BANNER_LOCATION,
            ).toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            val result = commonRepo.listBanner(body)
            // On failure the previous banners stay; on success a null list is published as empty,
            // so observers get a non-null list.
            if (result is ApiResult.Success) bannerLiveData.value = result.data ?: emptyList()
        }
    }

    fun setLabels(labels: List<CommunityLabelBean>) {
        // Replaces the labels exactly as given, isSel flags included, so the caller decides the
        // initial selection.
        labelsLiveData.value = labels
    }

    /**
     * Selects the label with this id and reloads the list from the first page.
     */
    fun selectLabel(id: String) {
        // Before setLabels the value is null, so nothing is marked, and getData falls back to the
        // default type.
        labelsLiveData.value = labelsLiveData.value?.onEach { it.isSel = it.id.toString() == id }
        getData(true)
    }

    fun getData(refresh: Boolean = false) {
        // With no label selected, or no labels set, the type is "1". A selected label whose
        // labelEnName is "hot" gives "hot", and a selected label with a null labelEnName also
        // falls back to "1".
        val type = labelsLiveData.value?.firstOrNull { it.isSel }?.labelEnName ?: "1"
        getPageData(refresh, type)
    }

    companion object {
        /**
         * Banner location of the lifestyle page.
         */
        private const val BANNER_LOCATION = 1010
    }
}
