/*
 * Declares the Retrofit suspend calls for the bucks points service: daily sign-in, sign records,
 * sign info, sign day counts, documents, rules, the points journal, a summary and general user
 * level data. Every method sends the same static header, Domain-Name: domain_primary, so any
 * client code that keys on that header treats them all alike. All but one are POSTs whose query
 * parameters travel in a RequestBody built by the caller. The only GET, userGeneral, takes a
 * country id as a query parameter instead.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.settings.bean.Document
import net.talritor.bluetticloud.ui.settings.bean.RulesBean
import net.talritor.bluetticloud.ui.settings.bean.SignBean
import net.talritor.bluetticloud.ui.settings.bean.SignDaysBean
import net.talritor.bluetticloud.ui.settings.bean.SignInfo
import net.talritor.bluetticloud.ui.settings.bean.SignInfoBean
import net.talritor.bluetticloud.ui.settings.bean.SignRecordBean
import net.talritor.bluetticloud.ui.settings.bean.SummaryBean
import net.talritor.bluetticloud.ui.shop.data.bean.BucksCenterInfo
import net.talritor.bluetticloud.ui.shop.data.bean.BucksRecord
import net.talritor.lib_network.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IntegralApiService {

    /**
     * This is the one call here under the pointsEarn path; the others sit under query paths and
     * only read data.
     */
    @POST("/api/blubucksc/bucksApi/pointsEarn/v1/sign")
    @Headers("Domain-Name: domain_primary")
    suspend fun sign(@Body body: RequestBody): BaseResponse<SignBean>

    /**
     * The result is a BasePageInfo page of SignRecordBean with Any as its second type argument, so
     * any extra page data stays untyped.
     */
    @POST("/api/blubucksc/bucksApi/query/v1/signRecord")
    @Headers("Domain-Name: domain_primary")
    suspend fun signRecord(@Body body: RequestBody): BaseResponse<BasePageInfo<SignRecordBean, Any>>

    /**
     * This path is the same one signInfos calls. The two methods only decode the response into
     * different types, SignInfoBean here and SignInfo there.
     */
    @POST("/api/blubucksc/bucksApi/query/v1/signInfo")
    @Headers("Domain-Name: domain_primary")
    suspend fun signInfo(@Body body: RequestBody): BaseResponse<SignInfoBean>

    /**
     * Whichever of the two decoders a caller picks, the request sent to the server is identical.
     */
    @POST("/api/blubucksc/bucksApi/query/v1/signInfo")
    @Headers("Domain-Name: domain_primary")
    suspend fun signInfos(@Body body: RequestBody): BaseResponse<SignInfo>

    @POST("/api/blubucksc/bucksApi/query/v1/document")
    @Headers("Domain-Name: domain_primary")
    suspend fun document(@Body body: RequestBody): BaseResponse<Document>

    @POST("/api/blubucksc/bucksApi/query/v1/rules")
    @Headers("Domain-Name: domain_primary")
    suspend fun rules(@Body body: RequestBody): BaseResponse<RulesBean>

    /**
     * The journal comes back paged, as a BasePageInfo of BucksRecord, in the same way signRecord
     * does.
     */
    @POST("/api/blubucksc/bucksApi/query/v1/journal")
    @Headers("Domain-Name: domain_primary")
    suspend fun journal(@Body body: RequestBody): BaseResponse<BasePageInfo<BucksRecord, Any>>

    @POST("/api/blubucksc/bucksApi/query/v1/signDays")
    @Headers("Domain-Name: domain_primary")
    suspend fun signDays(@Body body: RequestBody): BaseResponse<SignDaysBean>

    /**
     * This uses the mgt/pointsLevelH5 path rather than bucksApi, and countryId is required, as a
     * non-null String.
     */
    @GET("/api/blubucksc/mgt/pointsLevelH5/v1/userGeneral")
    @Headers("Domain-Name: domain_primary")
    suspend fun userGeneral(@Query("countryId") countryId: String): BaseResponse<BucksCenterInfo>

    @POST("/api/blubucksc/bucksApi/query/v1/summary")
    @Headers("Domain-Name: domain_primary")
    suspend fun summary(@Body body: RequestBody): BaseResponse<SummaryBean>

    companion object {
        // Every path in this interface begins with this prefix, but the annotations spell it out
        // rather than read this constant.
        const val GATEWAY_PREFIX =  "/api/blubucksc"
    }
}
