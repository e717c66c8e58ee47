/*
 * Backs the community account and profile screens. It fetches or creates the Dis user, requests a
 * captcha, checks a name, renames the user, uploads an avatar, checks block status and runs post
 * and user searches. One-shot calls return LiveData built from the repository result. getDis,
 * getUserInfo and the two search methods launch in viewModelScope and publish into fields.
 * getUserTopic pages a user's posts into postsLiveData using the page counter. disUserLiveData is
 * declared at file level, so every instance shares it.
 */
package net.talritor.bluetticloud.ui.community_v2.viewmodel

import androidx.lifecycle.MutableLiveData
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.common.SceneCode
import net.talritor.bluetticloud.common.TemplateCode
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityUserBean
import net.talritor.bluetticloud.ui.community_v2.repository.CommunityRepository
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchUserBean
import net.talritor.bluetticloud.ui.login.repo.UserAccountRepository
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.exception.ApiException

/**
 * Declared at top level, so it outlives any one ViewModel. getDis fills it only when it is called
 * without a callback.
 */
val disUserLiveData = MutableLiveData<CommunityDisUserBean>()


class CommunityViewModel(
    private val repo: CommunityRepository,
    private val userRepo: UserAccountRepository,
) : ViewModel() {
    val userActivityTitleLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val userBeanLiveData: MutableLiveData<CommunityUserBean> = MutableLiveData()
    val postsLiveData = MutableLiveData<MutableList<CommunityPostBean>?>()
    val hasMoreLiveData = MutableLiveData(true)

    // Next page for getUserTopic. A refresh resets it to 1 and each successful response moves it
    // forward.
    private var page = 1

    val searchPostLiveData = MutableLiveData<ApiResult<BasePageInfo<CommunitySearchBean, Any>>>()
    val searchUserLiveData = MutableLiveData<ApiResult<BasePageInfo<CommunitySearchUserBean, Any>>>()

    // The request runs on the IO dispatcher, then the result is handled on the main thread. With a
    // callback, the callback gets the bean on success or null on error. Without one, success goes
    // to disUserLiveData and an error posts nothing.
    fun getDis(callback: ((CommunityDisUserBean?) -> Unit)? = null) =
        viewModelScope.launch(Dispatchers.IO) {
            val response = repo.getDis()
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        val bean = response.data
                        if (callback != null) {
                            callback(bean)
                        } else {
                            disUserLiveData.postValue(bean)
                        }
                    }

                    is ApiResult.Error -> {
                        val msg = response.exception.msg.toString()
                        callback?.invoke(null)
                    }

                    else -> {

                    }
                }
            }
        }

    // Requests a captcha for the email with the account-captcha template code and the
    // anonymous-notify scene code. The true flag is passed straight to the repository.
    fun getCaptcha(email: String) = liveData {
        emit(
            userRepo.getCaptcha(
                email,
                TemplateCode.DISCOURSE_ACCOUNT_CAPTCHA.value,
                true,
                SceneCode.ANONYMOUS_NOTIFY.value
            )
        )
    }

    fun createDisUser(auto: Boolean, captcha: String, email: String, disUserName: String) =
        liveData { emit(repo.createDisUser(auto, captcha, email, disUserName)) }

    fun findName(disUserName: String) =
        liveData { emit(repo.findName(disUserName)) }


    // Runs on the IO dispatcher and calls callback there, not on the main thread. On success the
    // user bean is posted first and callback gets null; on error it gets the server message.
    fun getUserInfo(uid: String, disUname: String?, callback: (msg: String?) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = repo.getUserHomeInfo(uid, disUname)) {
                is ApiResult.Success -> {
                    userBeanLiveData.postValue(response.data)
                    callback(null)
                }

                is ApiResult.Error -> {
                    callback(response.exception.msg.toString())
                }

                else -> {}
            }
        }

    fun updateName(uid: String, disUname: String) =
        liveData { emit(repo.updateName(uid, disUname)) }

    fun setUserAvatar(userId: String, avatarFile: List<File>) =
        liveData { emit(repo.setUserAvatar(userId, avatarFile)) }


    // Whether the page replaces or appends to the list follows the server's first flag, not
    // refresh. hasMore follows the last flag. A null body clears the list and reports that no more
    // remain.
    suspend fun getUserTopic(
        refresh: Boolean,
        uid: String?,
        disUname: String?,
        err: (msg: String) -> Unit = {}
    ) {
        if (refresh) page = 1
        when (val response = repo.getUserTopic(uid, disUname, page)) {
            is ApiResult.Success -> {
                val posts = response.data
                if (posts != null) {
                    if (posts.first) {
                        postsLiveData.postValue(posts.content.toMutableList())
                    } else {
                        // Mutates the list already held and posts it back.
                        val oldPosts = postsLiveData.value ?: mutableListOf()
                        oldPosts.addAll(posts.content)
                        postsLiveData.postValue(oldPosts)
                    }
                } else {
                    postsLiveData.postValue(null)
                }
                hasMoreLiveData.postValue(posts != null && !posts.last)
                // Errors skip this increment, so the next call asks for the same page again.
                page++
            }

            is ApiResult.Error -> {
                err(response.exception.msg.toString())
            }

            else -> {

            }
        }
    }


    fun inBlack() = flow {
        emit(repo.inBlack())
    }.asLiveData()

    // Launched on viewModelScope's main dispatcher, so value is set directly. An ApiException
    // becomes an ApiResult.Error. Any other exception is dropped and the LiveData keeps its
    // previous value.
    fun getSearchPost(pageNo: Int, keywords: String, type: String) {
        viewModelScope.launch {
            try {
                val response = repo.getSearchPost(pageNo, keywords, type)
                searchPostLiveData.value = response
            } catch (e: Exception) {
                (e as? ApiException)?.let { searchPostLiveData.value = ApiResult.Error(it) }
            }
        }
    }

    // Follows the same pattern as getSearchPost, publishing into searchUserLiveData.
    fun getSearchUser(pageNo: Int, keywords: String) {
        viewModelScope.launch {
            try {
                val response = repo.getSearchUser(pageNo, keywords)
                searchUserLiveData.value = response
            } catch (e: Exception) {
                (e as? ApiException)?.let { searchUserLiveData.value = ApiResult.Error(it) }
            }
        }
    }

}
