package net.talritor.bluetticloud.ui.partner.data.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerBankCardVo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPrincipalBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributor
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributorSub
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerRepository(
    private val partnerApiService: PartnerApiService
) :BaseRepository() {

    /**
     * 根据地址获取邮政编码
     * @param requestBody RequestBody
     */
    suspend fun getPostCodeByAddress(requestBody: RequestBody): ApiResult<Any> = callRequest {
        // The caller builds the body and its media type.
        handleResponse(partnerApiService.getPostCodeByAddress(requestBody))
    }

    /**
     * 合作伙伴信息详情
     */
    suspend fun partnerInfoDetails(): ApiResult<PartnerInfoDetailsBean> {
        // An empty map still serialises to the JSON object "{}", so the request carries a JSON
        // body even though it has no fields.
        val param = emptyMap<String, Any>()
        val body = param.toJson()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(partnerApiService.partnerInfoDetails(body))
        }
    }

    /**
     * 委托人详情信息
     * @param principalCode String
     */
    suspend fun partnerPrincipalDetails(principalCode:String): ApiResult<PartnerPrincipalBean> {
        // BluettiUtils.userId is read when the request is made, so it reflects whichever user is
        // current at that moment.
        return callRequest {
            handleResponse(
                partnerApiService.partnerPrincipalDetails(
                    principalCode,
                    BluettiUtils.userId,
                    principalCode
                )
            )
        }
    }

    /**
     * 获取资产统计
     */
    suspend fun partnerPropertyInfoStatistic(principalCode:String): ApiResult<PartnerPropertyInfo> {
        // The code is passed twice here, but the order differs from partnerPrincipalDetails (code,
        // code, userId rather than code, userId, code); the positions must match the service
        // method's parameter order.
        return callRequest {
            handleResponse(
                partnerApiService.partnerPropertyInfoStatistic(
                    principalCode,
                    principalCode,
                    BluettiUtils.userId
                )
            )
        }
    }
    
    /**
     * 获取子经销列表
     */
    suspend fun findChildrenMerchants(pageParams: BasePageParams): ApiResult<BasePageInfo<PartnerSubDistributor, PartnerSubDistributorSub>> {
        // The page parameters are serialised with Gson as the whole JSON body.
        val body = Gson().toJson(pageParams)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(partnerApiService.findChildrenMerchants(body))
        }
    }

    //接口获取委托人银行卡的信息
    suspend fun bankCardDetails(principalCode:String): ApiResult<PartnerBankCardVo> {
        return callRequest {
            handleResponse(partnerApiService.bankCardDetails(principalCode))
        }
    }

    /**
     * 关联经销商
     */
    suspend fun selectPrincipal(principalCode: String): ApiResult<Boolean> {
        return callRequest {
            handleResponse(partnerApiService.selectPrincipal(principalCode))
        }
    }

}
