/*
 * Creates a community "life" post: it loads selectable labels, uploads local images and cover
 * photos, then submits the post with the resulting file ids. addPostLife drives the flow: upload()
 * for pictures that are not network items, then uploadCover(), then repo.addPostLife, reporting
 * the new post's data or null through the callback. Both uploads share refBizId, and every step
 * reports progress through setState. The label list comes from the base class via apiListData, and
 * selTag marks which labels are selected.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.launch

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.SingleFileUploadResponse
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.ui.common.repo.FileRepository
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityVoteModel
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.lib_network.ApiResult

class CommunityCreatePostLifeViewModel(
    private val repo: CommunityV3Repository,
    private val uploadRepo: FileRepository
) : BaseCommunityViewModel<CommunityLabelBean>() {
    /**
     * Must be assigned before addPostLife runs, because it is passed as the post type and reading
     * it unset throws.
     */
    lateinit var type: String

    /**
     * Created lazily on the first upload and then reused, so picture and cover uploads from this
     * instance share one business id.
     */
    private var refBizId: String? = null
    /**
     * May mix network items, which already have an id in their URL, with local files that still
     * need uploading; the order here becomes the order of picURL.
     */
    val pics = MutableLiveData<List<BluettiMedia>>()
    val coverPhoto = MutableLiveData<List<BluettiMedia>>()
    // 链接白名单
    val isWhiteLiveData = MutableLiveData<Boolean>()

    /**
     * Updates isSel on the existing label objects in place, then reassigns the list so observers
     * are notified; with no list loaded, observers get an empty list.
     */
    fun selTag(ids: List<String>) {
        val list = _listLivedata.value?.map {
            it.isSel = ids.indexOf(it.id) >= 0
            it
        }
        _listLivedata.value = list ?: mutableListOf()
    }

    override suspend fun apiListData(args: Array<String>): ApiResult<List<CommunityLabelBean>> {
        return repo.labelList()
    }

    /**
     * Paging is not used for labels, so this always returns null.
     */
    override suspend fun apiPageData(page: Int, args: Array<String>): ApiResult<BasePageInfo<CommunityLabelBean, Any>>? {
        return null
    }

    fun getTags() {
        getListData()
    }

    /**
     * Uploads only the local (non-network) pictures, in list order; addPostLife matches the
     * returned fileUploadDetails to pictures by that same index.
     */
    suspend fun upload(): SingleFileUploadResponse? {
        setState(ApiState.Loading)
        if (refBizId.isNullOrEmpty()) {
            refBizId = "app_android_community_${System.currentTimeMillis()}"
        }
        val result = uploadRepo.multiUpload(
            operation = "Append",
            appId = "blu-dist-center",
            refBizId = refBizId.orEmpty(),
            file = pics.value?.filter { !it.isNetwork() }?.map { File(it.compressPath) }
                ?: emptyList(),
            uid = BluettiUtils.getUserId()
        )
        return when (result) {
            is ApiResult.Success -> {
                setState(ApiState.Success)
                result.data
            }

            is ApiResult.Error -> {
                // Returning null here makes addPostLife stop and invoke the callback with null.
                setState(ApiState.Error(null, result.exception.msg))
                null
            }
        }
    }

    /**
     * Unlike upload(), this sends every cover item, whether or not it is a network item.
     */
    suspend fun uploadCover(): SingleFileUploadResponse? {
        setState(ApiState.Loading)
        if (refBizId.isNullOrEmpty()) {
            refBizId = "app_android_community_${System.currentTimeMillis()}"
        }
        val result = uploadRepo.multiUpload(
            operation = "Append",
            appId = "blu-dist-center",
            refBizId = refBizId.orEmpty(),
            file = coverPhoto.value?.map { File(it.compressPath) } ?: emptyList(),
            uid = BluettiUtils.getUserId()
        )
        return when (result) {
            is ApiResult.Success -> {
                setState(ApiState.Success)
                result.data
            }

            is ApiResult.Error -> {
                setState(ApiState.Error(null, result.exception.msg))
                null
            }
        }
    }

    fun addPostLife(
        id: String,
        title: String,
        content: String,
        editCoverPath: String?,
        videoId: String?,
        mediaType: Int,
        backPicList: List<String>?,
        labelId: String?,
        labels: List<String>?,
        hyperlinkList: List<HyperLinkParam>,
        model: CommunityVoteModel,
        callback: (String?) -> Unit
    ) {
        viewModelScope.launch {
            var uploadRes: SingleFileUploadResponse? = null
            // With no local pictures the upload is skipped; otherwise a failed upload aborts the
            // whole post.
            if (pics.value?.filter { !it.isNetwork() }.isNullOrEmpty()) {
                uploadRes = null
            } else {
                uploadRes = upload()
                if (uploadRes == null) {
                    callback.invoke(null)
                    return@launch
                }
            }
            var coverRes: SingleFileUploadResponse? = null
            if (coverPhoto.value.isNullOrEmpty()) {
                coverRes = null
            } else {
                coverRes = uploadCover()
                if (coverRes == null) {
                    callback.invoke(null)
                    return@launch
                }
            }
            // Example: pics [network(id=a), local1, local2] give ids [a, details[0].id,
            // details[1].id], because each local item's position in the filtered list picks its
            // detail. Missing ids are dropped by filterNotNull.
            val photos = pics.value?.mapIndexed { index, item ->
                return@mapIndexed if (item.isNetwork()) {
                    item.networkUrl?.let { CommonUtils.extractQueryParam(it, "id") }
                } else pics.value?.filter { !it.isNetwork() }?.indexOf(item)?.let {
                    uploadRes?.fileUploadDetails?.getOrNull(it)?.id
                }
            }?.filterNotNull()
            // Loading is set again because the uploads above left the state at Success.
            setState(ApiState.Loading)
            //上传封面
            val coverValue = if (!editCoverPath.isNullOrEmpty()) {
                editCoverPath
            } else {
                coverRes?.fileUploadDetails?.joinToString(";") { cover -> cover.id }
            }
            // A null pics list gives a null picURL rather than an empty string.
            when (val result = repo.addPostLife(
                id = id,
                title = title,
                content = content,
                cover = coverValue,
                mediaId = videoId,
                mediaType = mediaType,
                type = type,
                labelId = labelId,
                labels = labels,
                picURL = photos?.joinToString(";"),
                hyperlinkList = hyperlinkList,
                model = model,
            )) {
                is ApiResult.Success -> {
                    setState(ApiState.Success)
                    callback.invoke(result.data)
                }

                is ApiResult.Error -> {
                    setState(ApiState.Error(null, "${result.exception.msg}"))
                    callback.invoke(null)
                }
            }
        }

    }

    /**
     * 查询链接白名单
     * */
    fun isHyperlinkWhitelist() {
        viewModelScope.launch {
            // On error only the state changes, so isWhiteLiveData keeps its previous value.
            when (val result = repo.isHyperlinkWhitelist()) {
                is ApiResult.Success -> {
                    isWhiteLiveData.value = result.data
                }

                is ApiResult.Error -> {
                    setState(ApiState.Error(null, "${result.exception.msg}"))
                }
            }
        }
    }
}
