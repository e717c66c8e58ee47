/*
 * Exposes the wiki endpoints of WikiApiService as suspend functions that return ApiResult, and
 * keeps a country list observable as LiveData. Every request runs the service call inside
 * callRequest and passes its response to handleResponse, both inherited from BaseRepository. The
 * country list is only changed through setCountryList; none of the network calls here write to it.
 */
package net.talritor.bluetticloud.ui.service.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.talritor.bluetticloud.data.api.WikiApiService
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.data.model.KeyValue
import net.talritor.bluetticloud.ui.service.data.bean.WikiArticle
import net.talritor.bluetticloud.ui.service.data.bean.WikiIndex
import net.talritor.bluetticloud.ui.service.data.bean.WikiModelDetails
import net.talritor.bluetticloud.ui.service.data.bean.WikiSearchResult
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

class WikiRepository(private val wikiApiService: WikiApiService) : BaseRepository() {

    /**
     * Private mutable backing field, so only this repository can change the list while observers
     * get a read-only view.
     */
    private val countryList = MutableLiveData<List<CountryItemBean>>()

    val countryListData: LiveData<List<CountryItemBean>>
        get() = countryList

    /**
     * Assigning value on LiveData must happen on the main thread; use postValue from background
     * coroutines.
     */
    fun setCountryList(newList: List<CountryItemBean>) {
        countryList.value = newList
    }

    /**
     * Each function here follows one pattern: the service call inside callRequest, with its
     * response unwrapped by handleResponse.
     */
    suspend fun getWikiHomeDate(countryCode: String?, type: Int): ApiResult<WikiIndex> =
        callRequest {
            handleResponse(wikiApiService.getWikiHomeData(countryCode, type))
        }

    suspend fun getWikiModelDetails(modelId: String, countryCode: String?): ApiResult<WikiModelDetails> =
        callRequest {
            handleResponse(wikiApiService.getWikiModelDetails(modelId, countryCode))
        }

    suspend fun getWikiArticle(id: String, countryCode: String?): ApiResult<WikiArticle> =
        callRequest {
            handleResponse(wikiApiService.getWikiArticle(id, countryCode))
        }

    /**
     * Returns the codes as plain strings and does not update countryList; callers map them to
     * CountryItemBean themselves.
     */
    suspend fun getWikiCountries(type: Int, productModel: String?): ApiResult<List<String>> =
        callRequest {
            handleResponse(wikiApiService.getWikiCountries(type, productModel))
        }

    suspend fun setWikiArticleUseful(articleId: String): ApiResult<Any> =
        callRequest {
            handleResponse(wikiApiService.setWikiArticleUseful(articleId))
        }

    /**
     * Counterpart of setWikiArticleUseful; both give ApiResult<Any>, so callers use only success
     * or failure.
     */
    suspend fun setWikiArticleUseless(articleId: String): ApiResult<Any> =
        callRequest {
            handleResponse(wikiApiService.setWikiArticleUseless(articleId))
        }

    suspend fun getWikiSearch(
        keyword: String?,
        countryCode: String?,
        type: Int
    ): ApiResult<WikiSearchResult> =
        callRequest {
            handleResponse(wikiApiService.getWikiSearch(keyword, countryCode, type))
        }

    suspend fun getWikiRootSearch(productModel: String): ApiResult<List<KeyValue>> =
        callRequest {
            handleResponse(wikiApiService.getWikiRootSearch(productModel))
        }

    /**
     * The caller builds the whole request body; this function passes it on unchanged.
     */
    suspend fun getFaqAndTsByModel(requestBody: RequestBody): ApiResult<WikiModelDetails> =
        callRequest {
            handleResponse(wikiApiService.getFaqAndTsByModel(requestBody))
        }
}
