/*
 * Wraps community repository calls for topics, posts, replies, search, reports, likes, deletion,
 * creation and uploads. Each one-shot call is returned as a LiveData that runs the request once it
 * is observed. Three suspend loaders page through results and publish into the shared LiveData
 * fields, all driven by one private page counter. A refresh resets that counter to 1 and each
 * successful load advances it, so mixing loaders on one instance without a refresh makes one
 * continue from the other's page. Loader failures reach only the caller's err callback and leave
 * the fields unchanged.
 */
package net.talritor.bluetticloud.ui.community_v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostDetailBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostsCreateParams
import net.talritor.bluetticloud.ui.community_v2.bean.LikeData
import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository
import net.talritor.lib_network.ApiResult
import java.io.File

class CommunityTopicViewModel(private val repo: CommunityRepository) : ViewModel() {
    /**
     * Accumulated post list filled by getTopicPostPage and communitySearch; it becomes null when a
     * successful response carries no data.
     */
    val postsLiveData: MutableLiveData<MutableList<CommunityPostBean>> = MutableLiveData()
    val detailsLiveData: MutableLiveData<BasePageInfo<CommunityPostDetailBean, Any>> =
        MutableLiveData()
    /**
     * Starts true so the first page is treated as available; every successful page then sets it
     * from the response.
     */
    val hasMoreLiveData = MutableLiveData(true)
    /**
     * Topic paging sets this to the server's total, while search sets it to the number of results
     * loaded so far.
     */
    val postNumLiveData = MutableLiveData(0)
    /**
     * Next page to request, shared by getTopicPostPage, getPostDetailPage and communitySearch.
     */
    private var page = 1


    fun getTopicPosts(
        id: String,
        slug: String,
        parentSlug: String
    ): LiveData<ApiResult<List<CommunityPostBean>?>> {
        // The flow emits a single repository result, collected when the returned LiveData gains an
        // active observer.
        return (flow {
            emit(repo.getCommunityTopicPosts(id, slug, parentSlug))
        }).asLiveData()
    }

    suspend fun getTopicPostPage(
        refresh: Boolean,
        id: String,
        slug: String,
        parentSlug: String,
        err: (String) -> Unit = {}
    ) {
        if (refresh) {
            page = 1
        }
        val params = BasePageParams(page)
        val response = repo.getCommunityTopicPostPage(id, slug, parentSlug, params)
        if (response is ApiResult.Success) {
            val data = response.data
            if (data != null) {
                postNumLiveData.postValue(data.totalElements)
                // A first page replaces the list, so a refresh drops earlier posts; later pages
                // are appended to the list the LiveData currently holds.
                if (data.first) {
                    postsLiveData.postValue(data.content.toMutableList())
                } else {
                    val mutableList = (postsLiveData.value ?: mutableListOf())
                    mutableList.addAll(data.content)
                    postsLiveData.postValue(mutableList)
                }
            } else {
                postsLiveData.postValue(null)
            }
            // Null data gives false, so paging stops; only an explicit last == false keeps more
            // pages open.
            hasMoreLiveData.postValue(data?.last == false)
            // Advanced only on success, so after an error the same page number is requested again.
            page++
        } else if (response is ApiResult.Error) {
            err("${response.exception.msg}")
        }
    }


    fun report(
        id: Int,
        actionId: Int,
        message: String
    ): LiveData<ApiResult<Boolean>> {
        // The liveData block runs the report request when the result is observed and emits its
        // single ApiResult.
        return liveData {
            emit(repo.postReport(true, id, actionId, message))
        }
    }

    fun like(
        id: Int,
        act: Boolean
    ): LiveData<ApiResult<LikeData>> {
        return liveData {
            emit(repo.like(act, id))
        }
    }

    fun communityPostDelete(
        id: String,
        force: Boolean = false
    ): LiveData<ApiResult<Any>> {
        return liveData {
            emit(repo.communityPostDelete(id, force))
        }
    }

    //公共模块
    fun communityRemoveTopic(
        id: String
    ): LiveData<ApiResult<Any>> {
        return liveData {
            emit(repo.communityRemoveTopic(id))
        }
    }

    //帖子详情模块
    fun getPostDetail(id: String): LiveData<ApiResult<List<CommunityPostDetailBean>?>> {
        return (flow {
            emit(repo.getCommunityPostDetail(id))
        }).asLiveData()
    }

    suspend fun getPostDetailPage(
        refresh: Boolean,
        id: String,
        err: (String) -> Unit = {}
    ) {
        if (refresh) {
            page = 1
        }
        // Details are fetched five per page, and each page replaces detailsLiveData rather than
        // adding to it.
        val params = BasePageParams(page, 5)
        val response = repo.communityPostDetailPage(id, params)
        if (response is ApiResult.Success) {
            val data = response.data
            if (data != null) {
                detailsLiveData.postValue(data)
            } else {
                detailsLiveData.postValue(null)
            }
            hasMoreLiveData.postValue(data?.last == false)
            page++
        } else if (response is ApiResult.Error) {
            err("${response.exception.msg}")
        }
    }

    // 获取回复/评论
    fun getPostReplies(
        id: String
    ): LiveData<ApiResult<List<CommunityPostDetailBean>?>> {
        return (flow {
            emit(repo.communityPostReplies(id))
        }).asLiveData()
    }

    //搜索话题/帖子
    suspend fun communitySearch(
        key: String,
        type: String,
        refresh: Boolean = false,
        err: (String) -> Unit = {}
    ) {
        if(refresh){page=1}
        // The page size of 10 here must match the threshold used for hasMoreLiveData below.
        val response = repo.communitySearch(key,page,10,type)
        if (response is ApiResult.Success) {
            val data = response.data
            if (data != null) {
                if(refresh){
                    // On refresh the count is this page's size; otherwise it is the size after
                    // appending, so pages of 10 and then 4 give 14.
                    postNumLiveData.postValue(data.size)
                    postsLiveData.postValue(data.toMutableList())
                } else {
                    val mutableList = (postsLiveData.value ?: mutableListOf())
                    mutableList.addAll(data)
                    postNumLiveData.postValue(mutableList.size)
                    postsLiveData.postValue(mutableList)
                }
            } else {
                postsLiveData.postValue(null)
            }
            // No total or last flag is read here, so a full page implies more: 10 results give
            // true, 7 give false, and null data gives false.
            hasMoreLiveData.postValue((data?.size?:0)>=10)
            page++
        } else if (response is ApiResult.Error) {
            err("${response.exception.msg}")
        }
    }

    //编辑模块
    fun communityPostCreate(
            params: CommunityPostsCreateParams
    ): LiveData<ApiResult<CommunityPostDetailBean>> {
        return (flow {
            emit(repo.communityPostCreate(params))
        }).asLiveData()
    }


    fun communityPostReply(
        params: CommunityPostsCreateParams
    ): LiveData<ApiResult<CommunityPostDetailBean>> {
        return (flow {
            emit(repo.communityPostReply(params))
        }).asLiveData()
    }

    /**
     * Emits the repository's upload result as a single String result once the LiveData is
     * observed.
     */
    fun communityUpload(file: File): LiveData<ApiResult<String>> {
        return flow {
            emit(repo.communityUpload(file))
        }.asLiveData()
    }

}
