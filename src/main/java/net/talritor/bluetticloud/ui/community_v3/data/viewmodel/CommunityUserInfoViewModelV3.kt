/*
 * Loads a community user's profile and follow/fan data by id, and toggles following that user,
 * exposing results through LiveData. getInfo must be called first: it sets userId, which every
 * request here reads. Profile loading and follow toggling report progress through one shared
 * UiState. The counts map is fetched without state updates and later edited in place by
 * attentionOrNot.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.community_v3.data.bean.UserVO
import net.talritor.bluetticloud.ui.community_v3.data.repository.CommunityV3Repository
import net.talritor.lib_network.ApiResult

class CommunityUserInfoViewModelV3(
    private val repo: CommunityV3Repository,
    private val commonRepo: CommonRepository
) : ViewModel() {

    var isMine: Boolean = false
    /**
     * lateinit: reading it before getInfo has run throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String

    private val _uiStateLiveData: MutableLiveData<UiState> = MutableLiveData(UiState())

    val uiStateLiveData: LiveData<UiState>
        get() = _uiStateLiveData

    private fun setState(state: ApiState? = null) {
        // obtain changes the held UiState in place and returns it, so observers receive the same
        // object again with a new state; postValue allows calls from any thread.
        _uiStateLiveData.postValue(_uiStateLiveData.value?.obtain(state))
    }

    private val _attentionFansCountAndStatus = MutableLiveData<ArrayMap<String, String>>()
    val afcas: LiveData<ArrayMap<String, String>>
        get() = _attentionFansCountAndStatus

    private val _userVo = MutableLiveData<UserVO>()
    val userVO: LiveData<UserVO>
        get() = _userVo

    /* 帖子数 */
    var postCountLiveData: MutableLiveData<Int> = MutableLiveData(0)

    /* 动态数 */
    var lifestyleCountLiveData: MutableLiveData<Int> = MutableLiveData(0)

    /* 共创数 */
    var coCreateCountLiveData: MutableLiveData<Int> = MutableLiveData(0)

    fun getInfo(id: String) {
        this.userId = id
        getUser()
        // Both requests run in separate coroutines, so the profile and the counts may arrive in
        // either order.
        attentionFansCountAndStatus()
    }

    private fun attentionFansCountAndStatus() {
        viewModelScope.launch {
            // Any non-Success result is ignored, so afcas keeps whatever value it had before.
            when (val response = repo.attentionFansCountAndStatus(userId)) {
                is ApiResult.Success -> {
                    val hashMap = response.data
                    _attentionFansCountAndStatus.postValue(hashMap)
                }
                else -> {

                }
            }
        }
    }

    private fun getUser() {
        setState(ApiState.Loading)
        viewModelScope.launch {
            when (val response = repo.user(userId)) {
                is ApiResult.Success -> {
                    val userVO = response.data
                    _userVo.postValue(userVO)
                    setState(ApiState.Success)
                }
                is ApiResult.Error -> {
                    setState(
                        ApiState.Error(
                            null,
                            response.exception.msg.toString()
                        )
                    )
                }
            }
        }
    }

    fun attentionOrNot(succ: (() -> Unit)? = null) {
        setState(ApiState.Loading)
        viewModelScope.launch {
            // If the counts map has not arrived yet, no request is sent and no further state is
            // set.
            val responseData = _attentionFansCountAndStatus.value ?: return@launch
            // "0" means not followed yet, so the request follows; otherwise it unfollows
            val attentionStatus = responseData["attentionStatus"] == "0"
            when (val response = repo.attentionOrNot(
                userId,
                if (attentionStatus) "1" else "0"
            )) {
                is ApiResult.Success -> {
                    response.data
                    // Example: "5" becomes "6" after a follow and "4" after an unfollow; a missing
                    // or non-numeric count becomes "0", and coerceAtLeast keeps the result from
                    // going below 0.
                    responseData["fansCount"] =
                        (responseData["fansCount"]?.toIntOrNull()?.let { if (attentionStatus) it + 1 else it - 1 }
                            ?: 0).coerceAtLeast(0).toString()
                    responseData["attentionStatus"] = if (attentionStatus) "1" else "0"
                    // The map edited above is the same object the LiveData already holds; posting
                    // it again notifies observers.
                    _attentionFansCountAndStatus.postValue(responseData)
                    setState(ApiState.Success)
                    // The callback runs only on success, after the state update.
                    succ?.invoke()
                }
                is ApiResult.Error -> {
                    setState(
                        ApiState.Error(
                            null,
                            response.exception.msg.toString()
                        )
                    )
                }
            }
        }
    }
}
