/*
 * Exposes the app's shared backend queries as LiveData for screens to observe: logistics tracking,
 * banners, version checks, country and region lists, subscriptions, activities, configuration,
 * weather and coupons. Each method delegates to the injected CommonRepository, and the class keeps
 * no state of its own between calls. Methods that post data first turn their arguments into a JSON
 * okhttp RequestBody, using either a new Gson instance or the lib_base toJson extension. The
 * repository call sits in a one-shot flow converted with asLiveData, or in a liveData builder, so
 * it runs only once the returned LiveData gains an active observer. Every call returns a fresh
 * LiveData and so starts its own request.
 */
package net.talritor.bluetticloud.ui.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.common.BluettiUtils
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
import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.community_v3.data.bean.ReportBean
import net.talritor.bluetticloud.ui.main.data.SubscribeBrandModel
import net.talritor.bluetticloud.ui.main.data.SubscribeStatusModel
import net.talritor.bluetticloud.ui.shop.data.bean.CompanyBean
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsItem
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsQueryParams
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsTracksEntity
import net.talritor.bluetticloud.ui.shop.data.bean.OrderLogisticsTrackInfo
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 全局公共参数
 */
class CommonViewModel(val commonRepository: CommonRepository) : ViewModel() {

    /**
     * Sends the pair as a one-element JSON array rather than a single object; for id "12" and no
     * "A1" the body is [{"expressId":"12","expressNo":"A1"}].
     */
    fun logisticsDetailList(
        id: String,
        no: String,
    ): LiveData<ApiResult<List<LogisticsItem>>> {
        val list = mutableListOf(mutableMapOf("expressId" to id, "expressNo" to no))
        val body = Gson().toJson(list).toRequestBody("application/json;charset=utf-8".toMediaType())
        // The flow emits exactly one value, the repository's ApiResult, and then completes, so
        // observers receive a single result per returned LiveData.
        return flow {
            emit(commonRepository.logisticsDetailList(body))
        }.asLiveData()
    }

    /**
     * Unlike logisticsDetailList, passes the tracking number straight to the repository without
     * building a request body.
     */
    fun logisticsTrackInfo(number: String): LiveData<ApiResult<OrderLogisticsTrackInfo>> {
        return flow {
            emit(commonRepository.logisticsTrackInfo(number))
        }.asLiveData()
    }

    /**
     * Gson serializes the whole params object, so its property names become the JSON keys of the
     * request.
     */
    fun queryLogisticsTrackInfo(logisticsQueryParams: LogisticsQueryParams): LiveData<ApiResult<List<LogisticsTracksEntity>>> {
        val body = Gson().toJson(logisticsQueryParams)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(commonRepository.queryLogisticsTrackInfo(body))
        }.asLiveData()
    }

    /**
     * Takes no input; the repository's ApiResult is emitted unchanged.
     */
    fun getSyncTime(): LiveData<ApiResult<Long>> {
        return flow {
            emit(commonRepository.getSyncTime())
        }.asLiveData()
    }

    fun isTestMachine(): LiveData<ApiResult<Boolean>> {
        return flow {
            emit(commonRepository.isTestMachine())
        }.asLiveData()
    }

    fun isPhone(): LiveData<ApiResult<Boolean>> {
        return flow {
            emit(commonRepository.isPhone())
        }.asLiveData()
    }

    /**
     * Builds {"bannerSource":1,"countryId":countryId,"locationEnum":type}, where bannerSource is 1
     * on every request; serialization goes through the toJson extension instead of Gson.
     */
    fun listBanner(type: Int, countryId: String?): LiveData<ApiResult<List<BannerBean>>> {
        val body = mutableMapOf<String, Any?>(
            "bannerSource" to 1,
            "countryId" to countryId,
            "locationEnum" to type,
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(commonRepository.listBanner(body))
        }.asLiveData()
    }

    /**
     * Same body as listBanner, but the types go in a list under the plural key "locationEnums", so
     * typeList [1,3] sends "locationEnums":[1,3]; the result is a list of BannerListBean.
     */
    fun listBannerV2(typeList: List<Int>, countryId: String?): LiveData<ApiResult<List<BannerListBean>>> {
        val body = mutableMapOf<String, Any?>(
            "bannerSource" to 1,
            "countryId" to countryId,
            "locationEnums" to typeList,
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(commonRepository.listBannerV2(body))
        }.asLiveData()
    }

    /**
     * Posts the caller's version string together with a fixed app key and the os value "Android".
     */
    fun checkAppVersion(appVer: String): LiveData<ApiResult<AppVersion>> {
        val map = mutableMapOf<String, Any>(
            "appVer" to appVer,
            "appKey" to "YOUR_APP_KEY",
            "os" to "Android"
        )
        val body = map.toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        return flow {
            emit(commonRepository.checkAppVersion(body))
        }.asLiveData()
    }

    /**
     * Needs no client version, unlike checkAppVersion; only the repository decides what latest
     * means.
     */
    fun appVersionLatest(): LiveData<ApiResult<AppVersion>> {
        return flow {
            emit(commonRepository.appVersionLatest())
        }.asLiveData()
    }

    /**
     * 获取国际化国家
     */
    fun localizedAllCountries(isEu: Boolean = false): LiveData<ApiResult<AllCountriesResp>> {
        // isEu defaults to false and is forwarded unchanged to the repository.
        return flow {
            emit(
                commonRepository.localizedAllCountries(isEu)
            )
        }.asLiveData()
    }

    /**
     * geoNameId and level are forwarded as given; no range is checked here.
     */
    fun localizedAdministrativeDivisions(geoNameId: Int, level: Int): LiveData<ApiResult<List<AdministrativeDivisionsBean>>> {
        return flow {
            emit(
                commonRepository.localizedAdministrativeDivisions(geoNameId, level)
            )
        }.asLiveData()
    }

    fun activityAppConfig(): LiveData<ApiResult<AppActivityConfigBean>> {
        // Uses the liveData builder instead of flow.asLiveData, and like the flow-based methods it
        // runs the block only while observed.
        return liveData {
            emit(commonRepository.activityAppConfig())
        }
    }

    /**
     * A null countryId or email is passed through as is; no validation happens before the
     * repository call.
     */
    fun customerSubscribe(countryId:String?,email:String?): LiveData<ApiResult<SubscribeBrandModel>> {
        return flow {
            emit(commonRepository.customerSubscribe(countryId, email))
        }.asLiveData()
    }

    fun getCustomerSubscribeStatus(countryId:String?,email:String?): LiveData<ApiResult<SubscribeStatusModel>> {
        return flow {
            emit(commonRepository.getCustomerSubscribeStatus(countryId,email))
        }.asLiveData()
    }

    fun setCustomerHintFlag(): LiveData<ApiResult<Any>> {
        return flow {
            emit(commonRepository.setCustomerHintFlag())
        }.asLiveData()
    }


    /**
     * The country id is read from BluettiUtils at call time and sent as a string, and
     * channelSource is always 1.
     */
    fun listEnableActivity(): LiveData<ApiResult<List<AppActivityBean>>> {
        val map = mutableMapOf<String, Any>(
            "channelSource" to 1,
            "countryId" to BluettiUtils.getUserCountryId().toString(),
        )
        val body = Gson().toJson(map)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(commonRepository.listEnableActivity(body))
        }.asLiveData()
    }

    /**
     * 获取在线客服使用的数据
     */
    fun liveChatSupport(): LiveData<ApiResult<LiveChatInfo?>> {
        // The result's payload type is nullable, so observers must handle success with no
        // LiveChatInfo.
        return liveData {
            emit(commonRepository.liveChatSupport())
        }
    }

    /**
     * 新手答题入口信息查询
     */
    fun newUserQuestionAccess(): LiveData<ApiResult<AppActivityBean?>> =
        liveData {
            // As with liveChatSupport, a success may carry a null AppActivityBean.
            emit(commonRepository.newUserQuestionAccess())
        }

    /**
     * 获取平台部分配置信息
     */
    fun appConfig(): LiveData<ApiResult<AppConfigBean?>> {
        return liveData {
            emit(commonRepository.appConfig())
        }
    }

    /**
     * 公司信息
     */
    fun companyList(): LiveData<ApiResult<List<CompanyBean?>>> {
        return flow {
            emit(commonRepository.companyList())
        }.asLiveData()
    }

    /**
     * Both coordinates default to null, so a call with no arguments forwards two nulls to the
     * repository.
     */
    fun dailyWeather(latitude: Double? = null, longitude: Double? = null): LiveData<ApiResult<DailyWeather>> {
        return flow {
            emit(commonRepository.dailyWeather(latitude, longitude))
        }.asLiveData()
    }

    /**
     * Wraps the code as {"decryptCode":decryptCode} and sends it exactly as received.
     */
    fun distributeCoupons(decryptCode: String): LiveData<ApiResult<Any?>> {
        val map = mutableMapOf<String, Any>(
            "decryptCode" to decryptCode,
        )
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(commonRepository.distributeCoupons(body))
        }.asLiveData()
    }

    /**
     * The result list itself is nullable, in addition to the ApiResult wrapper.
     */
    fun lookup(dictionaryName: String): LiveData<ApiResult<List<ReportBean>?>> {
        return flow {
            emit(commonRepository.lookup(dictionaryName))
        }.asLiveData()
    }

    /**
     * Returns Boolean?, so a null payload stays distinct from false for observers.
     */
    fun hasPopup(): LiveData<ApiResult<Boolean?>> {
        return flow {
            emit(commonRepository.hasPopup())
        }.asLiveData()
    }

    /**
     * Works like hasPopup: one repository call, with a nullable Boolean payload.
     */
    fun hasGoodComment(): LiveData<ApiResult<Boolean?>> {
        return flow {
            emit(commonRepository.hasGoodComment())
        }.asLiveData()
    }

}
