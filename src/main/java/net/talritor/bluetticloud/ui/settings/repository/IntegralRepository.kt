/*
 * Exposes the points and sign-in endpoints of IntegralApiService as suspend functions that each
 * return an ApiResult. Every method follows one pattern: the service call runs inside a
 * callRequest block from BaseRepository, and its response goes straight to handleResponse. The
 * repository holds no state beyond the injected service and needs no particular call order. All
 * methods except userGeneral forward a caller-built RequestBody unchanged, so the caller decides
 * what each request contains.
 */
package net.talritor.bluetticloud.ui.settings.repository

import net.talritor.bluetticloud.data.api.IntegralApiService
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
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

class IntegralRepository(private var integralApiService: IntegralApiService) : BaseRepository() {

    /**
     * Unlike the other methods, this one takes a plain country id string and passes it to the
     * service as is, instead of a prepared request body.
     */
    suspend fun userGeneral(countryId: String): ApiResult<BucksCenterInfo> = callRequest {
        handleResponse(
            integralApiService.userGeneral(
                countryId
            )
        )
    }

    suspend fun document(body: RequestBody): ApiResult<Document> = callRequest {
        handleResponse(integralApiService.document(body))
    }

    /**
     * The result is a page wrapper whose second type argument is left as Any; journal returns the
     * same wrapper for bucks records.
     */
    suspend fun signRecord(body: RequestBody): ApiResult<BasePageInfo<SignRecordBean, Any>> = callRequest {
        handleResponse(
            integralApiService.signRecord(body)
        )
    }

    suspend fun sign(body: RequestBody): ApiResult<SignBean> = callRequest {
        handleResponse(
            integralApiService.sign(body)
        )
    }

    suspend fun signDays(body: RequestBody): ApiResult<SignDaysBean> = callRequest {
        handleResponse(
            integralApiService.signDays(body)
        )
    }

    suspend fun signInfo(body: RequestBody): ApiResult<SignInfoBean> = callRequest {
        handleResponse(
            integralApiService.signInfo(body)
        )
    }
    /**
     * Calls a separate service method from signInfo and yields SignInfo rather than SignInfoBean,
     * so the two names are not interchangeable.
     */
    suspend fun signInfos(body: RequestBody): ApiResult<SignInfo> = callRequest {
        handleResponse(
            integralApiService.signInfos(body)
        )
    }

    suspend fun summary(body: RequestBody): ApiResult<SummaryBean> = callRequest {
        handleResponse(
            integralApiService.summary(body)
        )
    }

    suspend fun journal(body: RequestBody): ApiResult<BasePageInfo<BucksRecord, Any>> = callRequest {
        handleResponse(
            integralApiService.journal(body)
        )
    }

    suspend fun rules(body: RequestBody): ApiResult<RulesBean> = callRequest {
        handleResponse(
            integralApiService.rules(body)
        )
    }
}
