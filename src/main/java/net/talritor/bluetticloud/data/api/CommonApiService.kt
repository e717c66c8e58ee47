/*
 * Declares the Retrofit suspend calls for app-wide services: remote configuration, version checks,
 * banners and activities, subscriptions, rating prompts, countries and divisions, weather,
 * logistics and time sync. Every method returns the server's BaseResponse wrapper, whose data type
 * differs per endpoint. All calls under /api/blumktc and /api/bluomsfcc carry a Domain-Name
 * header. Calls under /api/midpmdata, /api/midplifec and /sync-time are sent without it. Several
 * methods take a gwcredentials query parameter with a built-in default, so callers normally leave
 * it out and the default string is sent.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.AdministrativeDivisionsBean
import net.talritor.bluetticloud.data.model.AllCountriesResp
import net.talritor.bluetticloud.data.model.AppVersion
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.data.model.BannerListBean
import net.talritor.bluetticloud.data.model.DailyWeather
import net.talritor.bluetticloud.ui.common.bean.AppActivityBean
import net.talritor.bluetticloud.ui.common.bean.AppActivityConfigBean
import net.talritor.bluetticloud.ui.common.bean.AppConfigBean
import net.talritor.bluetticloud.ui.common.bean.LiveChatInfo
import net.talritor.bluetticloud.ui.community_v3.data.bean.ReportBean
import net.talritor.bluetticloud.ui.main.data.SubscribeBrandModel
import net.talritor.bluetticloud.ui.main.data.SubscribeStatusModel
import net.talritor.bluetticloud.ui.shop.data.bean.CompanyBean
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsItem
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsTracksEntity
import net.talritor.bluetticloud.ui.shop.data.bean.OrderLogisticsTrackInfo
import net.talritor.lib_network.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation from these annotations, and callers invoke the methods
 * from a coroutine. The paths are written as literals, not built from the companion prefixes, so
 * changing a prefix constant moves no endpoint.
 */
interface CommonApiService {

    /**
     * The payload type is nullable, so a successful response may still carry no configuration and
     * callers must handle null data.
     */
    @GET("/api/blumktc/app/config/v1/queryOpenAppConfig")
    @Headers("Domain-Name: domain_primary")
    suspend fun activityAppConfig(): BaseResponse<AppActivityConfigBean?>

    /**
     * The version=v1 query is part of the relative URL itself, so it goes out on every call
     * without a parameter. The configuration data may be null here too.
     */
    @GET("/api/blumktc/v1/config?version=v1")
    @Headers("Domain-Name: domain_primary")
    suspend fun appConfig(): BaseResponse<AppConfigBean?>


    /**
     * x-os: android 必须带上这个header
     */
    @Headers("x-os: android")
    @POST("/api/midpmdata/app/version/v1/latest")
    suspend fun appVersionLatest(
        @Query("gwcredentials") gwcredentials: String = "ZmGawPz0ZP77ei9HbfMM+OcF9kWEHeXkNNxGh/nxRKOeY5oM+z8ydo1HrxQRyDoLk/metkg/bcc=",
    ): BaseResponse<AppVersion?>

    /**
     * 检查app版本
     */
    @POST("/api/midpmdata/master/v1/ver/checkLatest")
    suspend fun checkAppVersion(
        @Body requestBody: RequestBody?,
        @Query("gwcredentials") gwcredentials: String = "6SaGAp/LJNxBCFOusCeDvhdNwJCdwXTL+z9/VmMvX8StNxXcOKr90/T6u2QFZEWeEnk/LAkm5pA89o/E9cLHIu==",
    ): BaseResponse<AppVersion?>

    /**
     * 物流查询公司列表查询
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/bluomsfcc/logistics/collaboration/v1/companies")
    suspend fun companyList(): BaseResponse<List<CompanyBean>>

    /**
     * 用户订阅整个品牌消息
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/subscribe/v1/customerSubscribe")
    suspend fun customerSubscribe(@Body body: RequestBody): BaseResponse<SubscribeBrandModel>


    @GET("/api/midplifec/meteo/v1/daily")
    suspend fun dailyWeather(@Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): BaseResponse<DailyWeather>

    /**
     * 获取优惠卷
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/exhibition/v1/distributeCoupons")
    suspend fun distributeCoupons(@Body body: RequestBody?): BaseResponse<Any>

    /**
     * 用户订阅品牌状态，是否提醒
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/subscribe/v1/getCustomerSubscribeStatus")
    suspend fun getCustomerSubscribeStatus(@Body body: RequestBody): BaseResponse<SubscribeStatusModel>

    /**
     * 时间同步,返回时间戳
     */
    @GET("/sync-time")
    suspend fun getSyncTime(): BaseResponse<Long>

    /**
     * 判断是否弹出五星评论引导
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/app/config/v1/rating/good")
    suspend fun hasGoodComment(): BaseResponse<Boolean>

    /**
     * 是否弹出五星评论引导
     */
    @GET("/api/blumktc/app/config/v1/rating/popup")
    @Headers("Domain-Name: domain_primary")
    suspend fun hasPopup(): BaseResponse<Boolean>


    /**
     * 判断是否为电话banding
     */
    @GET("/api/midplifec/geo/v1/support-phone-registry")
    suspend fun isPhone(@Query("gwcredentials") gwcredentials: String = "TV3+ox/8jm5RQXaGgt75BTR7nV17zRX/afu+DRZOqPQLL3QctyqE7ctlDhbOCLaSVJD/QN52DovWR8g4ivSjRZ=="): BaseResponse<Boolean>

    /**
     * 判断是否为测试类型设备
     */
    @GET("/api/midpmdata/app/attribute/v1/engineering-machine")
    suspend fun isTestMachine(@Query("gwcredentials") gwcredentials: String = "mm8Xc/m8fCnNvu0DglMtxZeFYvYf+f640iNY+BXBWnw3jEOJeUgxL4ZgNRH5hroA38UZKV3lrVqkTwWmx4o6AjY7gCQI2GHR"): BaseResponse<Boolean>

    /**
     * banner列表
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/banner/v1/listBanner")
    suspend fun listBanner(@Body requestBody: RequestBody?): BaseResponse<List<BannerBean>>


    /**
     * banner列表
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/banner/v2/listBanner")
    suspend fun listBannerV2(@Body requestBody: RequestBody?): BaseResponse<List<BannerListBean>>

    /**
     * 获取可用活动列表
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blumktc/activityConfig/v2/listEnableActivity")
    suspend fun listEnableActivity(@Body body: RequestBody?): BaseResponse<List<AppActivityBean>>


    /**
     * 在线客服信息
     */
    @GET("/api/blumktc/app/config/v2/live/chat/support")
    @Headers("Domain-Name: domain_primary")
    suspend fun liveChatSupport(): BaseResponse<LiveChatInfo>

    /**
     * 获取行政区划信息
     */
    @GET("/api/midpmdata/iso/country/v1/localized/administrative-divisions")
    suspend fun localizedAdministrativeDivisions(@Query("geoNameId") geoNameId: Int, @Query("level") level: Int, @Query("gwcredentials") gwcredentials: String = "XuHXFP/9qhDmL2ja2Kr9DS9kltpp+HacapogxtTTOu/TTmSj863Rv8KW5QEaoug6yd97hKdTta3uPo3zYPPpY2fWj6J9PJhOzkAr/cc5ScqSYsQ6N7Eo0M=="): BaseResponse<List<AdministrativeDivisionsBean>>

    /**
     * 获取所有国家列表
     */
    @GET("/api/midpmdata/iso/country/v1/localized/all-countries")
    suspend fun localizedAllCountries(@Query("gwcredentials") gwcredentials: String = "nT1smQEw9rK5VrOuGqgep4+yQvMS7dk8m9JUYiNhG9KBywTuhg+bNSGZDegnOaiSr4BA1zvXnjqLPJkY3LCzTHJaqprQt5nVnylNyCpldJE="): BaseResponse<AllCountriesResp>

    /**
     * 物流查询
     */
    @POST("/api/midplifec/express/v1/logisticsDetailList")
    suspend fun logisticsDetailList(@Body body: RequestBody?): BaseResponse<List<LogisticsItem>>

    /**
     * Looks up tracking for one number with a GET, while queryLogisticsTrackInfo posts a body to
     * the /api/bluomsfcc gateway and returns a list. The path repeats api after the /api/midplifec
     * prefix, and a null number leaves the query out.
     */
    @GET("/api/midplifec/api/logistics/v1/trackInfo")
    suspend fun logisticsTrackInfo(@Query("number") number: String?): BaseResponse<OrderLogisticsTrackInfo>

    /**
     * Fetches the entries of the named dictionary as a list of ReportBean; a null dictionaryName
     * leaves the parameter out of the URL.
     */
    @GET("/api/midpmdata/dictionary/v1/app/lookup")
    suspend fun lookup(@Query("dictionaryName") dictionaryName: String?): BaseResponse<List<ReportBean>>

    /**
     * 新手指引
     */
    @GET("/api/blumktc/h5/v1/newUserQuestionAccess")
    @Headers("Domain-Name: domain_primary")
    suspend fun newUserQuestionAccess(): BaseResponse<AppActivityBean>

    /**
     * 物流信息查询
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/bluomsfcc/logistics/collaboration/v1/search")
    suspend fun queryLogisticsTrackInfo(@Body body: RequestBody?): BaseResponse<List<LogisticsTracksEntity>>

    /**
     * 用户关闭营销提醒
     */
    @Headers("Domain-Name: domain_primary")
    @GET("/api/blumktc/subscribe/v1/setCustomerHintFlag")
    suspend fun setCustomerHintFlag(): BaseResponse<Any>

    /**
     * Gateway path prefixes, each matching the leading segment of one group of endpoint paths
     * above.
     */
    companion object {
        // Matches the version, engineering-machine, country, administrative-division and
        // dictionary lookup endpoints.
        const val GATEWAY_PREFIX = "/api/midpmdata"
        // Matches the logistics company list and logistics search endpoints, both sent with the
        // Domain-Name header.
        const val LOGISTICS_GATEWAY_PREFIX = "/api/bluomsfcc"
        // Matches the configuration, banner, activity, subscription, coupon, rating and live chat
        // endpoints.
        const val BLUMKTC_GATEWAY_PREFIX = "/api/blumktc"
        // Matches the weather, phone registry support, express detail and logistics track
        // endpoints.
        const val LIFEC_GATEWAY_PREFIX = "/api/midplifec"
    }
}
