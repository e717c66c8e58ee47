/*
 * Exposes wiki content as LiveData for the UI by forwarding each request to WikiRepository. Every
 * request method wraps one repository call in a cold flow that emits exactly one ApiResult and
 * converts it with asLiveData. The request therefore runs only once the returned LiveData gets an
 * active observer. Each call returns a new LiveData, so callers should observe the returned
 * instance rather than calling again. The country list is state held by the repository and shared
 * through it.
 */
package net.talritor.bluetticloud.ui.service.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.data.model.KeyValue
import net.talritor.bluetticloud.ui.service.data.bean.WikiArticle
import net.talritor.bluetticloud.ui.service.data.bean.WikiIndex
import net.talritor.bluetticloud.ui.service.data.bean.WikiModelDetails
import net.talritor.bluetticloud.ui.service.data.bean.WikiSearchResult
import net.talritor.bluetticloud.ui.service.data.repo.WikiRepository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class WikiViewModel(private val wikiRepository: WikiRepository) : ViewModel() {

    /**
     * This is the repository's own LiveData, so setCountryList reaches observers through the
     * repository rather than this class.
     */
    val countryListData: LiveData<List<CountryItemBean>> = wikiRepository.countryListData

    fun setCountryList(newList: List<CountryItemBean>) {
        wikiRepository.setCountryList(newList)
    }

    /**
     * When no type is given, 1 is sent.
     */
    fun getWikiHomeDate(countryCode: String?, type: Int = 1): LiveData<ApiResult<WikiIndex>> = flow {
        emit(wikiRepository.getWikiHomeDate(countryCode, type))
    }.asLiveData()

    fun getWikiModelDetails(modelId: String, countryCode: String?): LiveData<ApiResult<WikiModelDetails>> = flow {
        emit(wikiRepository.getWikiModelDetails(modelId, countryCode))
    }.asLiveData()

    fun getWikiArticle(modelId: String, countryCode: String?): LiveData<ApiResult<WikiArticle>> = flow {
        emit(wikiRepository.getWikiArticle(modelId, countryCode))
    }.asLiveData()

    fun setWikiArticleUseful(articleId: String): LiveData<ApiResult<Any>> = flow {
        emit(wikiRepository.setWikiArticleUseful(articleId))
    }.asLiveData()

    fun setWikiArticleUseless(articleId: String): LiveData<ApiResult<Any>> = flow {
        emit(wikiRepository.setWikiArticleUseless(articleId))
    }.asLiveData()

    fun searchWiki(keywords: String?, countryCode: String?, type: Int = 1): LiveData<ApiResult<WikiSearchResult>> = flow {
        emit(wikiRepository.getWikiSearch(keywords, countryCode, type))
    }.asLiveData()

    fun getWikiRootSearch(productModel: String): LiveData<ApiResult<List<KeyValue>>> = flow {
        emit(wikiRepository.getWikiRootSearch(productModel))
    }.asLiveData()

    /**
     * productModel defaults to an empty string rather than null, so the repository always receives
     * a non-null value unless a caller passes null.
     */
    fun getWikiCountries(type: Int, productModel: String? = ""): LiveData<ApiResult<List<String>>> = flow {
        emit(wikiRepository.getWikiCountries(type, productModel))
    }.asLiveData()

    /**
     * The JSON body is built as soon as this method is called, before anything observes the
     * result. Type stays a number in the map, so it serializes as a JSON number, while the codes
     * serialize as strings.
     */
    fun getFaqAndTsByModel(countryCode: String, productModel: String, type: Int): LiveData<ApiResult<WikiModelDetails>> {
        val body = mutableMapOf(
            "countryCode" to countryCode,
            "productModel" to productModel,
            "type" to type
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(wikiRepository.getFaqAndTsByModel(body))
        }.asLiveData()
    }
}
