/*
 * Exposes the trade-in endpoints of MarketingCenterApiService as suspend functions, each returning
 * an ApiResult. Calls come in two shapes: some pass a country or order id straight to the service,
 * and the rest turn a map or BasePageParams into a JSON request body with Gson first. Every
 * service call runs inside handleResponse, which runs inside callRequest from BaseRepository. The
 * only state is the api reference, so the methods do not depend on each other or on call order.
 */
package net.talritor.bluetticloud.ui.trade_in.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.MarketingCenterApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.settings.bean.FaqQuestion
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInActivityInfo
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInEvaluationResult
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInQuestionnaire
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrder
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrderDetails
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TradeInRepository(private val api: MarketingCenterApiService) : BaseRepository() {

    /**
     * The country id is passed unchanged as a named argument, with no body built.
     */
    suspend fun tradeInActivityInfo(countryId: String): ApiResult<TradeInActivityInfo> {
        return callRequest {
            handleResponse(api.tradeInActivityInfo(countryId = countryId))
        }
    }

    /**
     * Gson writes the map as one JSON object, so each key becomes a top-level field of the
     * request.
     */
    suspend fun tradeInDevicePage(paramsMap: Map<String, Any>): ApiResult<BasePageInfo<TradeInDevice, Any>> {
        val json = Gson().toJson(paramsMap)
        // The media type marks the body as UTF-8 JSON, and every body-based method below builds
        // its body this same way.
        val param  = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.tradeInDevicePage(body = param))
        }
    }

    suspend fun tradeInFaq(): ApiResult<List<FaqQuestion>> {
        return callRequest {
            handleResponse(api.tradeInFaq())
        }
    }

    suspend fun userDeviceList(countryId: String): ApiResult<List<TradeInDevice>> {
        return callRequest {
            handleResponse(api.tradeInUserDevice(countryId = countryId))
        }
    }

    suspend fun getQuestionnaire(countryId: String): ApiResult<TradeInQuestionnaire> {
        return callRequest {
            handleResponse(api.tradeInQuestionnaire(countryId = countryId))
        }
    }

    /**
     * A default Gson instance drops map entries whose value is null, so a key mapped to null is
     * left out of the JSON rather than sent as null.
     */
    suspend fun questionnaireLevel(paramsMap: Map<String, Any?>): ApiResult<TradeInEvaluationResult> {
        val json = Gson().toJson(paramsMap)
        val param  = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.tradeInQuestionnaireLevel(body = param))
        }
    }

    suspend fun tradeInGetCoupon(paramsMap: Map<String, Any?>): ApiResult<Any> {
        val json = Gson().toJson(paramsMap)
        val param  = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.tradeInGetCoupon(body = param))
        }
    }

    /**
     * This returns the same TradeInRecycleOrderDetails type as recycleOrderDetails, so a newly
     * created order comes back in the detail shape.
     */
    suspend fun createRecoveryOrder(paramsMap: Map<String, Any?>): ApiResult<TradeInRecycleOrderDetails> {
        val json = Gson().toJson(paramsMap)
        val param  = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.tradeInOrderCreate(body = param))
        }
    }

    /**
     * Gson writes BasePageParams from its fields by reflection, not as a map, so renaming those
     * fields changes the JSON keys.
     */
    suspend fun userRecycleOrder(pageParams: BasePageParams): ApiResult<BasePageInfo<TradeInRecycleOrder, Any>> {
        val json = Gson().toJson(pageParams)
        val param  = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.tradeInUserOrder(body = param))
        }
    }

    /**
     * The id is passed as the orderId argument.
     */
    suspend fun recycleOrderDetails(id: String): ApiResult<TradeInRecycleOrderDetails> {
        return callRequest {
            handleResponse(api.tradeInOrderDetails(orderId = id))
        }
    }

    /**
     * The response payload is typed only as Any, so its content is not checked here.
     */
    suspend fun recycleOrderCancel(params: Map<String, Any?>): ApiResult<Any> {
        val json = Gson().toJson(params)
        val param  = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.tradeInOrderUserCancel(body = param))
        }
    }

    /**
     * Built in the same way as recycleOrderCancel, and differs only in the endpoint called.
     */
    suspend fun recycleOrderCheck(params: Map<String, Any?>): ApiResult<Any> {
        val json = Gson().toJson(params)
        val param  = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(api.tradeInOrderUserCheck(body = param))
        }
    }

}
