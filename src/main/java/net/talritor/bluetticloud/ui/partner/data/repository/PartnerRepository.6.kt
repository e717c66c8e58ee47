package net.talritor.bluetticloud.ui.partner.data.repository

import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.data.bean.BankCardBean
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.CreditLine
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

/**
 * Each method forwards its argument unchanged to one PartnerApiService call and returns that
 * call's ApiResult from callRequest. No method here adds checks or changes data.
 */
class PartnerRepository(
    internal val partnerApiService: PartnerApiService
) : BaseRepository() {

    /**
     * 授信详情
     */
    suspend fun creditLine(
        body: RequestBody,
    ): ApiResult<CreditLine> = callRequest {
        partnerApiService.creditLine(body).handleResponse()
    }

    /**
     * 存货详情
     */
    suspend fun productStorage(
        body: RequestBody,
    ): ApiResult<BasePageInfo<ProductStorageBean, Any>> = callRequest {
        // This and inventoryList return the same paged type, BasePageInfo<ProductStorageBean,
        // Any>, so callers can handle both pages alike.
        partnerApiService.productStorage(body).handleResponse()
    }

    /**
     * 采购销售单 - 预览
     */
    suspend fun preload(
        body: RequestBody,
    ): ApiResult<PartnerPurchaseOrderDetails> = callRequest {
        partnerApiService.preload(body).handleResponse()
    }

    /**
     * 库存列表
     */
    suspend fun inventoryList(
        body: RequestBody
    ): ApiResult<BasePageInfo<ProductStorageBean, Any>> = callRequest {
        partnerApiService.inventoryList(body).handleResponse()
    }

    /**
     * 银行卡详情
     */
    suspend fun cardInfo(
        principalCode: String
    ): ApiResult<BankCardBean> = callRequest {
        // Takes principalCode as a plain String rather than a RequestBody and passes it through
        // unchanged.
        partnerApiService.cardInfo(principalCode).handleResponse()
    }

    /**
     * 提现
     */
    suspend fun withdrawal(
        body: RequestBody,
    ): ApiResult<Any> = callRequest {
        // Typed as ApiResult<Any>, so callers get no typed payload from a withdrawal.
        partnerApiService.withdrawal(body).handleResponse()
    }

    /**
     * 获取通道列表
     */
    suspend fun channelList(
        appKey: String
    ): ApiResult<List<ChannelBean>> = callRequest {
        partnerApiService.channelList(appKey).handleResponse()
    }

    /**
     * 第三方充值
     */
    suspend fun depositThirdparty(
        body: RequestBody
    ): ApiResult<Any> = callRequest {
        partnerApiService.depositThirdparty(body).handleResponse()
    }
}
