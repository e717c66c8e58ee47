/*
 * Serves the community home screen. The banner, notice, featured-post, posts and topic calls each
 * become a LiveData that emits one repository result once it is observed. getPostList pages
 * through posts instead: it gathers them in postsLiveData and reports in hasMoreLiveData whether
 * more may remain.
 */
package net.talritor.bluetticloud.ui.community_v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeNoticeBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicBean
import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository
import net.talritor.lib_network.ApiResult

class CommunityHomeViewModel(private val repo: CommunityRepository) : ViewModel() {

    val postsLiveData = MutableLiveData<List<CommunityPostBean>>()
    val hasMoreLiveData = MutableLiveData(true)
    /**
     * Next page number to request. It starts at 1, a refresh resets it, and only a successful
     * response moves it forward.
     */
    private var page = 1

    fun homeBannerData() = liveData { emit(repo.communityHomeBanner()) }
    fun homeNoticeData() = liveData { emit(repo.communityHomeNotice()) }
    fun homePostData() = liveData { emit(repo.communityHomePost()) }

    /**
     * Building this from a flow with asLiveData works like the liveData builders above: the
     * request runs once the result is observed.
     */
    fun getPosts() = flow { emit(repo.getCommunityPosts()) }.asLiveData()

    /**
     * Loads one page into postsLiveData. A refresh replaces the list and a plain call appends to
     * it. On an error, the list, hasMore and page stay as they were and the server message goes to
     * err.
     */
    suspend fun getPostList(refresh: Boolean = false, err: (String) -> Unit = {}) {
        if (refresh) page = 1

        val param = BasePageParams(page)
        when (val result = repo.getCommunityPostsPage(param)) {
            is ApiResult.Success -> {
                val data = result.data
                if (data == null) {
                    // A null body clears the list instead of keeping pages loaded earlier.
                    postsLiveData.postValue(null)
                } else {
                    if (refresh) {
                        postsLiveData.postValue(data.toMutableList())
                    } else {
                        // Appends into the list already held and posts that same list back, so
                        // observers get one instance grown by the new items.
                        val originalData = postsLiveData.value as MutableList<CommunityPostBean>? ?: mutableListOf()
                        originalData.addAll(data)
                        postsLiveData.postValue(originalData)
                    }
                }
                // a full page of 20 means more posts may follow
                hasMoreLiveData.postValue((data?.size ?: 0) >= 20)
                // Example: a refresh while page is 3 resets it to 1 and fetches page 1. A 20-item
                // result sets hasMore to true and leaves page at 2 for the next load.
                page++
            }

            is ApiResult.Error -> {
                err(result.exception.msg.toString())
            }
        }
    }


    fun getTopics() = flow { emit(repo.getCommunityTopics()) }.asLiveData()
}
