/*
 * Wraps the remote endpoints of CommonApiService for logistics tracking, banners, app versions,
 * countries and administrative divisions, newsletter subscription, activities, support chat, app
 * configuration, weather, coupons and popup flags. Every method is a suspend function that calls
 * one service method inside callRequest and passes that response through handleResponse, both
 * inherited from BaseRepository, so callers get an ApiResult rather than the raw response. The
 * repository holds no state beyond the injected service, so its methods can be called in any
 * order. Most methods forward their arguments unchanged; only the two subscription calls build a
 * JSON request body themselves.
 */
package net.talritor.bluetticloud.ui.common.repo

import net.talritor.bluetticloud.data.api.CommonApiService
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
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CommonRepository(private val commonApiService: CommonApiService) : BaseRepository() {

    /**
     * The request body is built by the caller and handed through as is, null included; the other
     * RequestBody parameters in this class are treated the same way.
     */
    suspend fun logisticsDetailList(body: RequestBody?): ApiResult<List<LogisticsItem>> =
        callRequest { handleResponse(commonApiService.logisticsDetailList(body)) }

    suspend fun queryLogisticsTrackInfo(body: RequestBody?): ApiResult<List<LogisticsTracksEntity>> =
        callRequest { handleResponse(commonApiService.queryLogisticsTrackInfo(body)) }

    /**
     * Takes a single tracking number instead of a body; a null number is forwarded unchanged, with
     * no check here.
     */
    suspend fun logisticsTrackInfo(number: String?): ApiResult<OrderLogisticsTrackInfo> =
        callRequest { handleResponse(commonApiService.logisticsTrackInfo(number)) }

    suspend fun getSyncTime(): ApiResult<Long> =
        callRequest { handleResponse(commonApiService.getSyncTime()) }

    suspend fun isTestMachine(): ApiResult<Boolean> =
        callRequest { handleResponse(commonApiService.isTestMachine()) }

    suspend fun isPhone(): ApiResult<Boolean> =
        callRequest { handleResponse(commonApiService.isPhone()) }

    suspend fun listBanner(requestBody: RequestBody?): ApiResult<List<BannerBean>> =
        callRequest {
            handleResponse(commonApiService.listBanner(requestBody))
        }

    /**
     * V2 接口 获取轮播图
     */
    suspend fun listBannerV2(requestBody: RequestBody?): ApiResult<List<BannerListBean>> =
        callRequest { handleResponse(commonApiService.listBannerV2(requestBody)) }

    suspend fun checkAppVersion(requestBody: RequestBody?): ApiResult<AppVersion> =
        callRequest { handleResponse(commonApiService.checkAppVersion(requestBody)) }

    suspend fun appVersionLatest(): ApiResult<AppVersion> =
        callRequest { handleResponse(commonApiService.appVersionLatest()) }

    suspend fun localizedAllCountries(isEu: Boolean = false): ApiResult<AllCountriesResp> =
        callRequest { handleResponse(commonApiService.localizedAllCountries()) }

    /**
     * Both integers go to the service untouched; no range check happens here, so any value the
     * caller supplies reaches the server.
     */
    suspend fun localizedAdministrativeDivisions(
        geoNameId: Int,
        level: Int
    ): ApiResult<List<AdministrativeDivisionsBean>> =
        callRequest { handleResponse(commonApiService.localizedAdministrativeDivisions(geoNameId, level)) }


    suspend fun activityAppConfig(): ApiResult<AppActivityConfigBean> =
        callRequest { handleResponse(commonApiService.activityAppConfig()) }

    /**
     * Builds its own JSON body from two nullable fields, so callers pass plain strings instead of
     * a RequestBody.
     */
    suspend fun customerSubscribe(
        countryId: String?,
        email: String?,
    ): ApiResult<SubscribeBrandModel> =
        callRequest {
            handleResponse(
                commonApiService.customerSubscribe(
                    body = toJson(mutableMapOf("countryId" to countryId, "email" to email))
                        .toRequestBody("application/json;charset=utf-8".toMediaType())
                )
            )
        }


    /**
     * Sends the same two-field body as customerSubscribe but calls the status endpoint and returns
     * a SubscribeStatusModel.
     */
    suspend fun getCustomerSubscribeStatus(
        countryId: String?,
        email: String?,
    ): ApiResult<SubscribeStatusModel> =
        callRequest {
            handleResponse(
                commonApiService.getCustomerSubscribeStatus(
                    body = toJson(mutableMapOf("countryId" to countryId, "email" to email))
                        .toRequestBody("application/json;charset=utf-8".toMediaType())
                )
            )
        }

    /**
     * Takes no input, and the result is typed as Any, so no payload shape is promised to callers.
     */
    suspend fun setCustomerHintFlag(): ApiResult<Any> =
        callRequest {
            handleResponse(
                commonApiService.setCustomerHintFlag(),
            )
        }

    /**
     * Unlike newUserQuestionAccess below, which yields one AppActivityBean, this returns a list of
     * them.
     */
    suspend fun listEnableActivity(body: RequestBody?): ApiResult<List<AppActivityBean>> =
        callRequest {
            handleResponse(
                commonApiService.listEnableActivity(body),
            )
        }

    /**
     * 获取客服配置信息
     */
    suspend fun liveChatSupport(): ApiResult<LiveChatInfo> =
        callRequest {
            handleResponse(
                commonApiService.liveChatSupport(),
            )
        }

    suspend fun newUserQuestionAccess(): ApiResult<AppActivityBean> =
        callRequest {
            handleResponse(
                commonApiService.newUserQuestionAccess(),
            )
        }

    /**
     * 获取App后台配置
     */
    suspend fun appConfig(): ApiResult<AppConfigBean> =
        callRequest {
            handleResponse(
                commonApiService.appConfig(),
            )
        }

    suspend fun companyList(): ApiResult<List<CompanyBean>> =
        callRequest {
            handleResponse(commonApiService.companyList())
        }

    /**
     * Coordinates are nullable and passed straight through; this method does not check that they
     * are present or in range.
     */
    suspend fun dailyWeather(
        latitude: Double?,
        longitude: Double?,
    ): ApiResult<DailyWeather> =
        callRequest {
            handleResponse(commonApiService.dailyWeather(latitude, longitude))
        }

    /**
     * Like setCustomerHintFlag, the result is typed as Any, so only the outcome of the call
     * carries meaning here.
     */
    suspend fun distributeCoupons(
        body: RequestBody?,
    ): ApiResult<Any> =
        callRequest {
            handleResponse(commonApiService.distributeCoupons(body))
        }

    /**
     * 举报原因
     */
    suspend fun lookup(
        dictionaryName: String?,
    ): ApiResult<List<ReportBean>> =
        callRequest {
            handleResponse(commonApiService.lookup(dictionaryName))
        }

    /**
     * 是否存在弹窗
     */
    suspend fun hasPopup(): ApiResult<Boolean> =
        callRequest {
            handleResponse(commonApiService.hasPopup())
        }

    /**
     * 是否弹出好评提示
     */
    suspend fun hasGoodComment(): ApiResult<Boolean> =
        callRequest {
            // As with hasPopup, the Boolean comes from the server response after handleResponse;
            // nothing is cached in this repository, so deciding when to show a prompt is left to
            // the caller.
            handleResponse(commonApiService.hasGoodComment())
        }
}
