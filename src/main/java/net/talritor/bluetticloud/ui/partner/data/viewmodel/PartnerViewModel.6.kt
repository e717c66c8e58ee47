package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.PagedList
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.data.bean.CoinsDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.CreditLine
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.data.bean.WithdrawalDetailBean
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// The partner's withdrawal, coin, signing and credit line queries, each exposed as LiveData,
// plus the default page configuration.
class PartnerViewModel : ViewModel() {

    private val partnerRepository: PartnerRepository = PartnerRepository()

    fun withdrawalRecordList(
        principalCode: String,
        map: Map<String, Any>,
        pageNo: Int
    ): LiveData<ApiResult<BasePageInfo<RechargeRecord, Any>>> {
        // Each call returns a new LiveData whose flow sends the request only once an observer
        // becomes active. Observing it again after the request finishes does not resend it, so a
        // refresh needs a new call.
        return flow {
            emit(partnerRepository.withdrawalRecordList(principalCode, map, pageNo))
        }.asLiveData()
    }

    private fun getDefaultPageConfig(): PagedList.Config =
        PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(3)
            .setInitialLoadSizeHint(20)
            .build()


    fun withdrawalCondition(
        refValue: String,
        principalCode: String
    ): LiveData<ApiResult<List<FilterBean>>> =
        flow { emit(partnerRepository.withdrawalCondition(refValue, principalCode)) }.asLiveData()

    fun withdrawalDetails(id: String, principalCode: String): LiveData<ApiResult<WithdrawalDetailBean>> =
        flow { emit(partnerRepository.withdrawalDetails(id, principalCode)) }.asLiveData()

    fun coinsDetails(orderNo: String, principalCode: String): LiveData<ApiResult<CoinsDetailsBean>> =
        flow { emit(partnerRepository.coinsDetails(orderNo, principalCode)) }.asLiveData()


    fun signApply(signContractFileId: String, principalCode: String, signedFile: File): LiveData<ApiResult<String>> =
        flow {
            emit(
                partnerRepository.signApply(
                    signContractFileId,
                    principalCode,
                    signedFile
                )
            )
        }.asLiveData()

    fun creditLine(principalCode: String, pageNo: Int, pageSize: Int = 10): LiveData<ApiResult<CreditLine>> {
        // The map and its JSON body are built when creditLine is called, not when the LiveData is
        // observed, so the uid is read at call time. The page size defaults to 10 here.
        val paramsMap = mutableMapOf(
            "principalCode" to principalCode,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "transactionSource" to 4,
            "uid" to BluettiUtils.getUserId()
        )
        // Gson writes the map as one JSON object with the Int values as numbers, and the
        // repository receives only this body.
        val toJson = Gson().toJson(paramsMap)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                partnerRepository.creditLine(body)
            )
        }.asLiveData()
    }
}
