/*
 * Declares the Retrofit suspend calls for the learning video service: videos by product id,
 * classifications by country, the country list, and first- and second-level guide classes, plus
 * paged video queries. Every method sends the static Domain-Name: domain_primary header. The list
 * results are declared as out List, so callers can only read them. The one exception is
 * getAppVideoByProductId, which returns a MutableList.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.bluetticloud.ui.service.data.bean.VideoGuideFirstBean
import net.talritor.bluetticloud.ui.settings.bean.CountryBean
import net.talritor.lib_network.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LearnApiService {

    /**
     * This GET is under app/video. It differs from the POST getAppVideos, which shares the final
     * path segment but sits under videoClassify and returns a page instead of a plain list.
     */
    @GET("/api/bluelearn/app/video/v1/getAppVideos")
    @Headers("Domain-Name: domain_primary")
    suspend fun getAppVideoByProductId(@Query("id") id: String): BaseResponse<MutableList<LearnVideoBean>>

    /**
     * The out projection means a List of a LearnVideoClassificationsBean subtype also fits this
     * type.
     */
    @GET("/api/bluelearn/app/videoClassify/v1/classifications")
    @Headers("Domain-Name: domain_primary")
    suspend fun getLearnVideoClassifications(@Query("countryCode") countryCode: String): BaseResponse<out List<LearnVideoClassificationsBean>>

    @GET("/api/bluelearn/app/videoClassify/v1/countrys")
    @Headers("Domain-Name: domain_primary")
    suspend fun getLearnVideoCountries(): BaseResponse<out List<CountryBean>>

    /**
     * This calls the same endpoint as guideAppVideos, with the same return type. Only the method
     * name differs, since the order of the annotations does not matter.
     */
    @POST("/api/bluelearn/app/videoClassify/v1/appVideos")
    @Headers("Domain-Name: domain_primary")
    suspend fun getLearnVideoVideos(@Body body: RequestBody): BaseResponse<BasePageInfo<LearnVideoBean, Any>>

    @POST("/api/bluelearn/app/videoClassify/v1/getAppVideos")
    @Headers("Domain-Name: domain_primary")
    suspend fun getAppVideos(@Body body: RequestBody): BaseResponse<BasePageInfo<LearnVideoBean, Any>>

    @GET("/api/bluelearn/app/videoClassify/v1/getFirstClass")
    @Headers("Domain-Name: domain_primary")
    suspend fun getFirstClass(): BaseResponse<out List<VideoGuideFirstBean>>

    /**
     * This is a duplicate of getLearnVideoVideos's request. Whatever the caller puts in the body
     * decides which videos come back.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/bluelearn/app/videoClassify/v1/appVideos")
    suspend fun guideAppVideos(@Body body: RequestBody): BaseResponse<BasePageInfo<LearnVideoBean, Any>>

    /**
     * This returns the same VideoGuideFirstBean model as getFirstClass, so both classification
     * levels share one type. The parentId is sent as a query parameter.
     */
    @GET("/api/bluelearn/app/videoClassify/v1/getSecondClass")
    @Headers("Domain-Name: domain_primary")
    suspend fun getSecondClass(@Query("parentId") parentId: String): BaseResponse<out List<VideoGuideFirstBean>>

    companion object {
        const val GATEWAY_PREFIX = "/api/bluelearn"
    }
}
