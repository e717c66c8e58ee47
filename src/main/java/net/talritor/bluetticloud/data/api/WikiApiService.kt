/*
 * Declares the Retrofit calls for the wiki feature: home data, searches, articles, usefulness
 * votes, country lists and per-model FAQ and troubleshooting content. Each suspend method builds
 * its path from the shared gateway prefix and sends the same Domain-Name header. Each returns the
 * server payload wrapped in BaseResponse, so callers unwrap the status and data themselves.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.KeyValue
import net.talritor.bluetticloud.ui.service.data.bean.WikiArticle
import net.talritor.bluetticloud.ui.service.data.bean.WikiIndex
import net.talritor.bluetticloud.ui.service.data.bean.WikiModelDetails
import net.talritor.bluetticloud.ui.service.data.bean.WikiSearchResult
import net.talritor.lib_network.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WikiApiService {
    companion object {
        /**
         * Every path in this interface is built from this prefix at compile time, so changing it
         * moves all wiki endpoints together.
         */
        const val GATEWAY_PREFIX_BLUMKTC = "/api/blumktc"
    }

    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX_BLUMKTC/wiki/v1/home")
    suspend fun getWikiHomeData(
        @Query("countryCode") countryCode: String?,
        @Query("type") type: Int
    ): BaseResponse<WikiIndex>

    /**
     * The productModel parameter is non-null, so it is always sent; the result is a list of
     * key/value pairs rather than a typed bean.
     */
    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX_BLUMKTC/wiki/v1/searchRootWiki")
    suspend fun getWikiRootSearch(
        @Query("productModel") productModel: String,
    ): BaseResponse<List<KeyValue>>


    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX_BLUMKTC/wiki/v1/search")
    suspend fun getWikiSearch(
        @Query("keywords") keywords: String?,
        @Query("countryCode") countryCode: String?,
        @Query("type") type: Int
    ): BaseResponse<WikiSearchResult>

    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX_BLUMKTC/wiki/v1/article")
    suspend fun getWikiArticle(
        @Query("id") id: String,
        @Query("countryCode") countryCode: String?,
    ): BaseResponse<WikiArticle>

    /**
     * Usefulness votes go out as POST with the article id in the query string, not in a body, and
     * the response data is untyped.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX_BLUMKTC/wiki/v1/useful")
    suspend fun setWikiArticleUseful(
        @Query("id") id: String
    ): BaseResponse<Any>

    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX_BLUMKTC/wiki/v1/useless")
    suspend fun setWikiArticleUseless(
        @Query("id") id: String
    ): BaseResponse<Any>

    @GET("$GATEWAY_PREFIX_BLUMKTC/wiki/v1/countries")
    @Headers("Domain-Name: domain_primary")
    suspend fun getWikiCountries(
        @Query("type") type: Int,
        @Query("productModel") productModel: String?
    ): BaseResponse<List<String>>

    @GET("$GATEWAY_PREFIX_BLUMKTC/wiki/model/v1/home")
    @Headers("Domain-Name: domain_primary")
    suspend fun getWikiModelDetails(
        @Query("modelId") modelId: String,
        @Query("countryCode") countryCode: String?,
    ): BaseResponse<WikiModelDetails>


    /**
     * This call takes a RequestBody built by the caller, unlike the GET model lookup, so the
     * caller decides the content type and fields.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX_BLUMKTC/wiki/model/v1/inquire")
    suspend fun getFaqAndTsByModel(
        @Body requestBody:
        RequestBody
    ): BaseResponse<WikiModelDetails>
}
