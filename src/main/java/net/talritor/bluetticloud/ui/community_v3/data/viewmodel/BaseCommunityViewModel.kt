/*
 * Drives community list screens: subclasses supply a suspend fetch for either a plain list or one
 * page, and the shared methods launch it in viewModelScope and publish the outcome through
 * LiveData. Each call first sets Refreshing or Loading, then posts the list, total count and
 * has-more flag, and ends in Success, Error or Nothing. The page counter lives here, so successive
 * getPageData calls build on one another until a refresh resets it.
 */
package net.talritor.bluetticloud.ui.community_v3.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.lib_network.ApiResult

abstract class BaseCommunityViewModel<T> : ViewModel() {
    /**
     * Protected so subclasses can change items in place and repost the same list.
     */
    protected val _listLivedata = MutableLiveData<List<T>>()
    private val _uiStateLiveData = MutableLiveData(UiState())

    /**
     * 是否还有更多数据
     */
    private val _hasMoreLiveData = MutableLiveData(false)

    val countLiveData = MutableLiveData<Int>()


    val listLivedata: LiveData<List<T>>
        get() = _listLivedata

    val uiStateLiveData: LiveData<UiState>
        get() = _uiStateLiveData

    val hasMoreLiveData: LiveData<Boolean>
        get() = _hasMoreLiveData

    /**
     * Next page to request; reset to 1 on refresh and incremented after every successful page
     * response, including one with null data.
     */
    private var page = 1
    protected val pageSize = 10

    protected fun setState(state: ApiState? = null) {
        // The new UiState is derived from the current one through obtain; a null current value
        // stays null.
        _uiStateLiveData.value = _uiStateLiveData.value?.obtain(state)
    }

    fun getListData(vararg args: String) {
        setState(ApiState.Refreshing)
        viewModelScope.launch {
            val result = apiListData(arrayOf(*args))
            when (result) {
                is ApiResult.Error -> {
                    setState(ApiState.Error(result.exception.errCode, result.exception.msg))
                }

                is ApiResult.Success -> {
                    if (result.data != null) {
                        _listLivedata.postValue(result.data!!.toMutableList())
                    } else {
                        _listLivedata.postValue(mutableListOf())
                    }
                    setState(ApiState.Success)
                }

                // A null ApiResult maps to Nothing and leaves the list untouched.
                null -> setState(ApiState.Nothing)
            }
        }
    }

    /**
     * @param refresh true 刷新 false 加载
     */
    fun getPageData(refresh: Boolean = false, vararg args: String) {
        if (refresh) {
            page = 1
        }
        setState(if (refresh) ApiState.Refreshing else ApiState.Loading)
        viewModelScope.launch {
            when (val result = apiPageData(page, arrayOf(*args))) {
                is ApiResult.Success -> {
                    if (result.data != null) {
                        // The first page or a refresh replaces the list; other pages are appended
                        // to the current value, e.g. 10 shown items plus a page of 10 gives 20.
                        if (result.data!!.first || refresh) {
                            _listLivedata.postValue(result.data!!.content.toMutableList())
                        } else {
                            val list = (_listLivedata.value?.toMutableList() ?: mutableListOf())
                            list.addAll(result.data!!.content)
                            _listLivedata.postValue(list)
                        }
                        countLiveData.postValue(result.data!!.totalElements)
                    } else {
                        _listLivedata.postValue(mutableListOf())
                    }
                    // When last is false more data is assumed; when it is true or data is null,
                    // more is expected only after a full page, e.g. last=true with 10 items gives
                    // true, 7 gives false, null data gives false.
                    val hasMore =
                        if (result.data?.last != false) (result.data?.content?.size == pageSize) else true
                    _hasMoreLiveData.postValue(hasMore)
                    page++
                    setState(ApiState.Success)
                }

                is ApiResult.Error -> {
                    setState(ApiState.Error(result.exception.errCode, result.exception.msg))
                }

                null -> setState(ApiState.Nothing)
            }
        }
    }

    /**
     *  数组型数据请求
     */
    abstract suspend fun apiListData(args: Array<String>): ApiResult<List<T>>?

    /**
     *  分页类型数据请求
     */
    abstract suspend fun apiPageData(page: Int, args: Array<String>): ApiResult<BasePageInfo<T, Any>>?
}
