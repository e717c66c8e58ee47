package net.talritor.bluetticloud.ui.partner.data.repository

import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderStatistics
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * List calls build a JSON request body, while statistics and detail calls pass their identifiers
 * straight to PartnerApiService.
 */
class PartnerRepository(
    private val partnerApiService: PartnerApiService
) : BaseRepository() {
    /**
     * 统计合作商订单信息
     */
    suspend fun partnerOrderStatistics(principalCode: String): ApiResult<PartnerOrderStatistics> =
        callRequest { partnerApiService.partnerOrderStatistics(principalCode).handleResponse() }

    /**
     * 采购订单列表（分页）
     */
    suspend fun partnerOrderListPage(
        principalCode: String,
        pageParams: BasePageParams
    ): ApiResult<BasePageInfo<PartnerPurchaseOrderItem, Any?>> {

        // Paged list calls send their arguments as a JSON body, not as query parameters. pageNo
        // and pageSize are passed through from pageParams unchanged, and the keys must match the
        // field names the service reads.
        val body = mutableMapOf<String, Any>(
            "principalCode" to principalCode,
            "pageNo" to pageParams.pageNo,
            "pageSize" to pageParams.pageSize
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest { partnerApiService.partnerOrderListPage(body).handleResponse() }
    }

    /**
     * 采购订单详情
     */
    suspend fun purchaseOrderDetails(
        orderNumber: String,
        principalCode: String
    ): ApiResult<PartnerPurchaseOrderDetails> =
        callRequest { partnerApiService.purchaseOrderDetails(orderNumber, principalCode).handleResponse() }

    /**
     * 退货订单列表（分页）
     * @param orderNumber 非必填项
     */
    suspend fun returnOrderListPage(
        principalCode: String,
        pageParams: BasePageParams,
        orderNumber: String = ""
    ): ApiResult<BasePageInfo<PartnerReturnOrderItem, Any?>> {

        // orderNumber is always sent, even when the caller gives none; the default is an empty
        // string rather than a dropped key. The map is typed Any so String and Int values can
        // share one JSON object.
        val body = mutableMapOf<String, Any>(
            "principalCode" to principalCode,
            "orderNumber" to orderNumber,
            "pageNo" to pageParams.pageNo,
            "pageSize" to pageParams.pageSize
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest { partnerApiService.returnOrderListPage(body).handleResponse() }
    }

    /**
     * 退款订单详情
     */
    suspend fun refundOrderDetailsById(returnOrderId: String): ApiResult<PartnerReturnOrderDetails> =
        callRequest { partnerApiService.refundOrderDetailsById(returnOrderId).handleResponse() }

    /**
     * 付款订单列表（分页）
     */
    suspend fun paymentOrderListPage(
        principalCode: String,
        pageParams: BasePageParams
    ): ApiResult<BasePageInfo<PartnerPaymentOrder, Any?>> {

        // Same body shape as the purchase order list, with no order filter.
        val body = mutableMapOf<String, Any>(
            "principalCode" to principalCode,
            "pageNo" to pageParams.pageNo,
            "pageSize" to pageParams.pageSize
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest { partnerApiService.paymentOrderListPage(body).handleResponse() }
    }

    /**
     * 付款订单详情
     */
    suspend fun paymentOrderDetailsById(
        orderId: String,
        principalCode: String
    ): ApiResult<PartnerPaymentOrder> =
        callRequest { partnerApiService.paymentOrderDetailsById(orderId, principalCode).handleResponse() }
}
