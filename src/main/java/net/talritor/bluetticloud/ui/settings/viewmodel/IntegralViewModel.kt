/*
 * Exposes the points and sign-in calls of IntegralRepository to the UI as LiveData. Each method
 * builds its JSON request body at once on the calling thread. It then wraps a single repository
 * call in a liveData or flow builder that emits exactly one ApiResult. That call starts only when
 * the returned LiveData gains an active observer, so calling a method without observing it sends
 * nothing. The methods share no state and can be called in any order, and every call yields a
 * fresh LiveData with its own request. Most bodies carry the user's country id and the same
 * channel code, while rules takes its country from ShopHelper instead.
 */
package net.talritor.bluetticloud.ui.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.settings.bean.Document
import net.talritor.bluetticloud.ui.settings.bean.RulesBean
import net.talritor.bluetticloud.ui.settings.bean.SignBean
import net.talritor.bluetticloud.ui.settings.bean.SignDaysBean
import net.talritor.bluetticloud.ui.settings.bean.SignInfo
import net.talritor.bluetticloud.ui.settings.bean.SignInfoBean
import net.talritor.bluetticloud.ui.settings.bean.SignRecordBean
import net.talritor.bluetticloud.ui.settings.bean.SummaryBean
import net.talritor.bluetticloud.ui.settings.repository.IntegralRepository
import net.talritor.bluetticloud.ui.shop.data.bean.BucksCenterInfo
import net.talritor.bluetticloud.ui.shop.data.bean.BucksRecord
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class IntegralViewModel(private val integralRepository: IntegralRepository) : ViewModel() {

    /**
     * Unlike the other methods, this passes the caller's countryId straight to the repository with
     * no JSON body, so the caller picks the country rather than BluettiUtils.
     */
    fun userGeneral(countryId: String): LiveData<ApiResult<BucksCenterInfo>> = liveData {
        val result = integralRepository.userGeneral(countryId)
        emit(result)
    }

    fun document(
        code: String = "POINTS_RULE_CODE"
    ): LiveData<ApiResult<Document>> {

        // The body is built outside the flow, so the country id is read when document() is called,
        // not when the LiveData is first observed. The map allows null values, so a missing
        // country id reaches toJson as null.
        val requestBody = toJson(
            mutableMapOf<String, String?>(
                "documentCode" to code,
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE"
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            val result = integralRepository.document(requestBody)
            emit(result)
        }.asLiveData()
    }

    fun signRecord(
        pageNo: Int
    ): LiveData<ApiResult<BasePageInfo<SignRecordBean, Any>>> {

        // The page size is fixed at 10 here. pageNo is sent unchanged with no range check, so
        // paging forward means calling again with pageNo + 1 and observing the new LiveData.
        val requestBody = toJson(
            mutableMapOf<String, Any?>(
                "pageSize" to 10,
                "pageNo" to pageNo,
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE"
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            val result = integralRepository.signRecord(requestBody)
            emit(result)
        }.asLiveData()
    }

    /**
     * Nothing here prevents repeated sign-ins, because each call returns a new LiveData that sends
     * its own request once observed.
     */
    fun sign(): LiveData<ApiResult<SignBean>> {
        val requestBody = toJson(
            mutableMapOf<String, String?>(
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE"
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            val result = integralRepository.sign(requestBody)
            emit(result)
        }.asLiveData()

    }

    /**
     * month is forwarded as given, and its format is not checked before it goes into the body.
     */
    fun signDays(month: String): LiveData<ApiResult<SignDaysBean>> {

        val requestBody = toJson(
            mutableMapOf<String, String?>(
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE",
                "month" to month,
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            val result = integralRepository.signDays(requestBody)
            emit(result)
        }.asLiveData()

    }

    /**
     * This sends the same country and channel body as signInfos; the two differ only in the
     * repository method and result type.
     */
    fun signInfo(): LiveData<ApiResult<SignInfoBean>> {

        val requestBody = toJson(
            mutableMapOf<String, String?>(
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE",
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            val result = integralRepository.signInfo(requestBody)
            emit(result)
        }.asLiveData()

    }

    fun signInfos(): LiveData<ApiResult<SignInfo>> {

        val requestBody = toJson(
            mutableMapOf<String, String?>(
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE",
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            val result = integralRepository.signInfos(requestBody)
            emit(result)
        }.asLiveData()

    }

    fun summary(): LiveData<ApiResult<SummaryBean>> {

        val requestBody = toJson(
            mutableMapOf<String, String?>(
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE",
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        // The log line runs at call time, even if the returned LiveData is never observed.
        LogUtils.show(requestBody.toString())
        return flow {
            val result = integralRepository.summary(requestBody)
            emit(result)
        }.asLiveData()

    }

    /**
     * pageSize defaults to 10 like signRecord but can be overridden. For example, journal(2, 20)
     * asks for page 2 with 20 items per page.
     */
    fun journal(
        pageNo: Int,
        pageSize: Int = 10
    ): LiveData<ApiResult<BasePageInfo<BucksRecord, Any>>> {

        val requestBody = toJson(
            mutableMapOf<String, Any?>(
                "countryId" to BluettiUtils.getUserCountryId(),
                "channelCode" to "YOUR_CHANNEL_CODE",
                "pageSize" to pageSize,
                "pageNo" to pageNo
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        LogUtils.show(requestBody.toString())
        return flow {
            val result = integralRepository.journal(requestBody)
            emit(result)
        }.asLiveData()

    }

    fun rules(): LiveData<ApiResult<RulesBean>> {

        // The country comes from the shop info rather than BluettiUtils. If getShopInfo() returns
        // null, the safe call makes countryId null. This body carries no channel code.
        val requestBody = toJson(
            mutableMapOf<String, String?>(
                "countryId" to ShopHelper.getShopInfo()?.countryId,
            )
        ).toRequestBody("application/json;charset=utf-8".toMediaType())
        LogUtils.show(requestBody.toString())
        return flow {
            val result = integralRepository.rules(requestBody)
            emit(result)
        }.asLiveData()

    }


}
