package net.talritor.bluetticloud.ui.partner.data.repository

import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.data.bean.CoinsDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.PNTransactionHistoriesReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerTransactionItem
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.data.bean.WithdrawalDetailBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every request carries the current user id from BluettiUtils and uses principalCode as both the
 * company code and the principal code.
 */
class PartnerRepository(private val partnerApiService: PartnerApiService) : BaseRepository() {

    /**
     * 获取交易明细
     */
    suspend fun tradeHistories(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageParams: PNTransactionHistoriesReq
    ): ApiResult<BasePageInfo<PartnerTransactionItem, Any>> {
        // Writes into the caller's map, so these keys overwrite any the caller set and stay in the
        // map after the call.
        map["companyCode"] = principalCode  //必传
        map["uid"] = BluettiUtils.getUserId()
        map["principalCode"] = principalCode
        map["pageNo"] = pageParams.pageNo
        map["pageSize"] = pageParams.pageSize
        // Added only when non-null, so a transactionSource key already in the map is kept and sent
        // as is.
        pageParams.transactionSource?.let { map["transactionSource"] = it }

        val gson = Gson()
        // Gson writes the map as a flat JSON object, so pageNo and pageSize go out as numbers, not
        // strings.
        val json = gson.toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(partnerApiService.tradeHistories(requestBody)) }
    }

    /**
     * 充值记录明细
     */
    suspend fun rechargeRecordList(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageNo: Int
    ): ApiResult<BasePageInfo<RechargeRecord, Any>> {
        map["companyCode"] = principalCode  //必传
        map["uid"] = BluettiUtils.getUserId()
        map["principalCode"] = principalCode
        map["pageNo"] = pageNo
        // Page size is fixed at 10 here, unlike tradeHistories, which takes it from the request.
        map["pageSize"] = 10

        val gson = Gson()
        val json = gson.toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(partnerApiService.rechargeRecordList(requestBody)) }
    }

    /**
     * 提现记录
     */
    suspend fun withdrawalRecordList(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageNo: Int
    ): ApiResult<BasePageInfo<RechargeRecord, Any>> {
        map["companyCode"] = principalCode  //必传
        map["uid"] = BluettiUtils.getUserId()
        map["principalCode"] = principalCode
        map["pageNo"] = pageNo
        // Fixed at 10, the same page size as the recharge list.
        map["pageSize"] = 10

        val gson = Gson()
        val json = gson.toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(partnerApiService.withdrawalRecordList(requestBody)) }
    }

    /**
     * 提现条件
     */
    suspend fun withdrawalCondition(refValue: String, principalCode: String): ApiResult<List<FilterBean>> {
        // principalCode fills two argument positions, matching the companyCode and principalCode
        // pair sent in the JSON requests.
        return callRequest { handleResponse(partnerApiService.withdrawalCondition(refValue, principalCode,BluettiUtils.getUserId(),principalCode)) }
    }

    /**
     * 提现详情
     */
    suspend fun withdrawalDetails(id: String, principalCode: String): ApiResult<WithdrawalDetailBean> {
        return callRequest { handleResponse(partnerApiService.withdrawalDetails(id, principalCode,BluettiUtils.getUserId(),principalCode)) }
    }

    /**
     * 代币明细
     */
    suspend fun coinsDetails(orderNo: String, principalCode: String): ApiResult<CoinsDetailsBean> {
        return callRequest { handleResponse(partnerApiService.coinsDetails(orderNo, principalCode,BluettiUtils.getUserId(),principalCode)) }
    }

    /**
     * PN签署
     */
    suspend fun signApply(signContractFileId: String, principalCode: String, signedFile: File): ApiResult<String> {
        return callRequest {
            handleResponse(
                partnerApiService.signApply(
                    signApplyFile(signedFile),
                    signContractFileId,
                    principalCode,
                    BluettiUtils.getUserId(),
                    principalCode
                )
            )
        }
    }

}
