/*
 * Backs a user-guide video screen. A country list is loaded and one country is chosen, which loads
 * that country's video classifications with an "all" entry added at the front. Videos are then
 * fetched page by page, using the chosen country and the classification marked sel. The LiveData
 * values hold the current selection, and page is the shared paging cursor. The remaining methods
 * each fetch one resource and post the raw ApiResult to their own LiveData, turning an
 * ApiException into ApiResult.Error.
 */
package net.talritor.bluetticloud.ui.service.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.bluetticloud.ui.common.repo.LearnRepository
import net.talritor.bluetticloud.ui.service.data.bean.VideoGuideFirstBean
import net.talritor.bluetticloud.ui.settings.bean.CountryBean
import net.talritor.lib_base.base.BaseViewModel
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.exception.ApiException

/**
 * Summary: 用户指南ViewModel
 */
class UserGuideViewModel(private val repo: LearnRepository) : BaseViewModel() {

    /**
     * Stays null until a successful, non-empty country response arrives. An empty response leaves
     * any earlier list in place.
     */
    var countries: MutableList<CountryBean>? = null
    //选择国家
    private val _countryLivedata = MutableLiveData<CountryBean>()
    val countryLivedata : LiveData<CountryBean> = _countryLivedata
    //视频分类
    private val _classificationsLivedata = MutableLiveData<List<LearnVideoClassificationsBean>>()
    val classificationsLivedata : LiveData<List<LearnVideoClassificationsBean>> = _classificationsLivedata
    //视频列表
    private val _videosLivedata = MutableLiveData<List<LearnVideoBean>>()
    val videosLivedata : LiveData<List<LearnVideoBean>> = _videosLivedata
    //是否可以加载更多
    val hasMoreLiveData = MutableLiveData(true)
    //ui状态
    val uiStateLiveData = MutableLiveData(UiState<Any>())
    /**
     * Next page to request. Refresh resets it to 1. It is incremented only after a successful
     * load, so after an error the same page is requested again.
     */
    private var page = 1

    val appVideosLiveData = MutableLiveData<ApiResult<BasePageInfo<LearnVideoBean, Any>>?>()
    val videoByIdLiveData = MutableLiveData<ApiResult<List<LearnVideoBean>>?>()
    val guideVideoListLiveData = MutableLiveData<ApiResult<BasePageInfo<LearnVideoBean, Any>>?>()
    val videoFirstClassLiveData = MutableLiveData<ApiResult<List<VideoGuideFirstBean>>?>()
    val videoSecondClassLiveData = MutableLiveData<ApiResult<List<VideoGuideFirstBean>>?>()

    fun getLearnCountries(){
        viewModelScope.launch {
            when(val result = repo.getLearnVideoCountries()){
                is ApiResult.Success -> {
                    val data = result.data
                    // On a null or empty list, an empty CountryBean is posted and no
                    // classifications are loaded.
                    if(data.isNullOrEmpty()){
                        _countryLivedata.value = CountryBean()
                        return@launch
                    }
                    countries = data.toMutableList()
                    // Keeps the current country if its countryCode is still in the new list.
                    // Otherwise the first country is chosen.
                    var selCountry = countries!!.find { it.countryCode == countryLivedata.value?.countryCode }

                    selectCountry(selCountry?:countries!![0])
                }
                is ApiResult.Error -> {
                    uiStateLiveData.postValue(UiState(errorMsg = result.exception.msg.toString()))
                }
            }
        }
    }

    /**
     * 选择国家
     */
    fun selectCountry(country: CountryBean){
        _countryLivedata.postValue(country)
        // A null country code is sent as an empty string.
        getLearnVideoClassifications(country.countryCode?:"")
    }

    /**
     * 获取用户指南视频分类
     */
    private fun getLearnVideoClassifications(code: String){
        viewModelScope.launch {
            when(val result = repo.getLearnVideoClassifications(code)){
                is ApiResult.Success -> {
                    val types = result.data?.toMutableList()?: mutableListOf()
                    // The synthetic entry has an empty id and starts selected, so videos load
                    // unfiltered by default; getLearnVideoVideos then sends "" as the
                    // classification id.
                    val all = LearnVideoClassificationsBean(id = "", sel = true)
                    types.add(0, all)
                    _classificationsLivedata.postValue(types)
                }
                is ApiResult.Error -> {
                    uiStateLiveData.postValue(UiState(errorMsg = result.exception.msg.toString()))
                }
            }
        }
    }

    /**
     * 选择分类
     */
    fun selectClassifications(classifications: LearnVideoClassificationsBean){
        // The existing entries are changed in place and the same list is posted again, so
        // observers see the new sel flags.
        val types = _classificationsLivedata.value
        types?.forEach {
            // Only entries whose id equals the chosen id end up selected. Choosing the "all" entry
            // clears every real classification.
            it.sel = it.id == classifications.id
        }
        // If classifications were never loaded, an empty list is posted.
        _classificationsLivedata.postValue(types?: mutableListOf())
    }

    fun getLearnVideoVideos(refresh: Boolean = false){
        if(refresh){
            page = 1
        }
        // A refresh shows the pull-to-refresh indicator, while a load-more call shows the loading
        // state.
        uiStateLiveData.postValue(UiState(isLoading = !refresh, showRefresh = refresh))
        viewModelScope.launch {
            when(val result = repo.getLearnVideoVideos(
                countryLivedata.value?.countryCode?:"",
                classificationsLivedata.value?.find { it.sel }?.id?:"",
                page)){
                is ApiResult.Success -> {
                    val data = result.data
                    if(data != null){
                        // The first page replaces the list, and later pages are appended to a copy
                        // of it. For example, pages of 10 and 10 items give a list of 20.
                        if(data.first){
                            _videosLivedata.postValue(data.content.toMutableList())
                        }else{
                            val list = _videosLivedata.value?.toMutableList()?: mutableListOf()
                            list.addAll(data.content)
                            _videosLivedata.postValue(list)
                        }
                    }else{
                        _videosLivedata.postValue(mutableListOf())
                    }
                    // This becomes false when the response has no data or is flagged as the last
                    // page.
                    hasMoreLiveData.postValue(data!=null && !data.last)
                    // The page is advanced even when data is null.
                    page++
                    uiStateLiveData.postValue(UiState())
                }
                is ApiResult.Error -> {
                    uiStateLiveData.postValue(UiState(errorMsg = result.exception.msg.toString()))
                }
            }
        }
    }

    /**
     * 获取用户指南视频地址
     */
    fun getMediaUrl(id: String): LiveData<ApiResult<String>> = liveData {
        // Each call builds a new LiveData that emits a single result when observed.
        emit(repo.getMediaUrl(id))
    }

    //获取app视频列表
    fun getAppVideos(alpha2Code: String, id: String, keyWord: String, page: Int) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so value can be set directly. Only
                // ApiException is caught and turned into an Error result.
                appVideosLiveData.value = repo.getAppVideos(alpha2Code, id, keyWord, page)
            } catch (e: ApiException) {
                appVideosLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //根据产品类型ID获取视频列表
    fun getAppVideoByProductId(id: String) {
        viewModelScope.launch {
            try {
                // Follows the same pattern, writing the result or the caught ApiException to
                // videoByIdLiveData.
                videoByIdLiveData.value = repo.getAppVideoByProductId(id)
            } catch (e: ApiException) {
                videoByIdLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //手册视频列表
    fun guideAppVideos(alpha2Code: String, id: String, equipmentType: String, page: Int) {
        viewModelScope.launch {
            try {
                // The page argument is passed through as given, because this method does not use
                // the shared page counter.
                guideVideoListLiveData.value = repo.guideAppVideos(alpha2Code, id, equipmentType, page)
            } catch (e: ApiException) {
                guideVideoListLiveData.value = ApiResult.Error(e)
            }
        }
    }

    //一级类别
    fun getFirstClass() {
        viewModelScope.launch {
            try {
                // Top-level categories: the result or the error goes to videoFirstClassLiveData.
                videoFirstClassLiveData.value = repo.getFirstClass()
            } catch (e: ApiException) {
                videoFirstClassLiveData.value = ApiResult.Error(e)
            }
        }
    }
    //二级类别
    fun getSecondClass(id : String) {
        viewModelScope.launch {
            try {
                // Loads the categories under the given id and posts the result or error to
                // videoSecondClassLiveData.
                videoSecondClassLiveData.value = repo.getSecondClass(id)
            } catch (e: ApiException) {
                videoSecondClassLiveData.value = ApiResult.Error(e)
            }
        }
    }
}
