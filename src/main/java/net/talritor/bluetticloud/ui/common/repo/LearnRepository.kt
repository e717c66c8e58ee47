/*
 * Fetches learning-video data from two injected API services and returns each result as an
 * ApiResult. Every method passes its service call through callRequest and handleResponse,
 * inherited from BaseRepository. The paged video queries first build a JSON request body from a
 * map, always asking for pages of 10. The class keeps no state beyond the two services, so its
 * methods can be called in any order.
 */
package net.talritor.bluetticloud.ui.common.repo

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.FileApiService
import net.talritor.bluetticloud.data.api.LearnApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.bluetticloud.ui.service.data.bean.VideoGuideFirstBean
import net.talritor.bluetticloud.ui.settings.bean.CountryBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * In the shown methods, fApi is used only to resolve a media URL, and every catalog query goes to
 * api.
 */
class LearnRepository(private val api: LearnApiService, private val fApi: FileApiService) : BaseRepository() {
    //应用首页-视频教程-查询视频地址
    suspend fun getMediaUrl(id: String) = callRequest { handleResponse(fApi.getMediaUrl(id)) }

    //应用首页-视频教程-查询国家列表
    suspend fun getLearnVideoCountries() = callRequest { handleResponse(api.getLearnVideoCountries()) }

    /**
     * The country code goes to the service as a plain argument, with no JSON body.
     */
    suspend fun getLearnVideoClassifications(countryCode: String) = callRequest { handleResponse(api.getLearnVideoClassifications(countryCode)) }
    /**
     * The map keeps its insertion order, so page = 2 serializes as
     * {"alpha2Code":…,"id":…,"pageNo":2,"pageSize":10}.
     */
    suspend fun getLearnVideoVideos(alpha2Code: String, id: String, page: Int): ApiResult<BasePageInfo<LearnVideoBean, Any>> {
        val params = mutableMapOf<String, Any>()
        params["alpha2Code"] = alpha2Code
        params["id"] = id
        params["pageNo"] = page
        params["pageSize"] = 10
        // A new Gson is created on each call, and the body is labelled as UTF-8 JSON.
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.getLearnVideoVideos(body)) }
    }

    //应用指引
    suspend fun guideAppVideos(alpha2Code: String, id: String, equipmentType: String, page: Int): ApiResult<BasePageInfo<LearnVideoBean, Any>> {
        val params = mutableMapOf<String, Any>()
        params["alpha2Code"] = alpha2Code
        params["id"] = id
        params["equipmentType"] = equipmentType
        // This key is always sent as an empty string, whatever the caller passes.
        params["keyWord"] = ""
        params["pageNo"] = page
        params["pageSize"] = 10
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.guideAppVideos(body)) }
    }

    //应用首页 - 视频教程 - 查询App类产品的视频
    suspend fun getAppVideos(alpha2Code: String, id: String, keyWord: String, page: Int): ApiResult<BasePageInfo<LearnVideoBean, Any>> {
        val params = mutableMapOf<String, Any>()
        params["alpha2Code"] = alpha2Code
        params["id"] = id
        // This key is lowercase "keyword", unlike "keyWord" in guideAppVideos, so renaming either
        // one changes the JSON the server receives.
        params["keyword"] = keyWord
        params["pageNo"] = page
        params["pageSize"] = 10
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(api.getAppVideos(body)) }
    }

    /**
     * Returns a plain list rather than a paged BasePageInfo, and it sends no page arguments.
     */
    suspend fun getAppVideoByProductId(id: String): ApiResult<MutableList<LearnVideoBean>> = callRequest { handleResponse(api.getAppVideoByProductId(id)) }

    //应用指引 - 视频指导 - 获取一级分类
    suspend fun getFirstClass() = callRequest { handleResponse(api.getFirstClass()) }

    //应用指引 - 视频指导 - 获取二级分类
    suspend fun getSecondClass(parentId: String) = callRequest { handleResponse(api.getSecondClass(parentId)) }
}
