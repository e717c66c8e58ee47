package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.partner.data.bean.PNTransactionHistoriesReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerTransactionItem
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult

/**
 * Each method returns a new LiveData, so callers re-observe the returned instance for every
 * request. The request runs when that LiveData first gains an active observer, not when the method
 * is called. It emits one result and then completes.
 */
class PartnerViewModel(
    private val partnerRepository: PartnerRepository
) : ViewModel() {

    // Loads the first page of return orders, up to 99 entries.
    fun returnOrderListPage(
        principalCode: String,
        orderNumber: String?
    ): LiveData<ApiResult<BasePageInfo<PartnerReturnOrderItem, Any>>> =
        flow {
            emit(partnerRepository.returnOrderListPage(principalCode, BasePageParams(1, 99), orderNumber))
        }.asLiveData()

    fun refundOrderDetailsById(returnOrderId: String): LiveData<ApiResult<PartnerReturnOrderDetails?>> =
        flow {
            emit(partnerRepository.refundOrderDetailsById(returnOrderId))
        }.asLiveData()

    fun paymentOrderListPage(
        principalCode: String,
        pageNo: Int = 1
    ): LiveData<ApiResult<BasePageInfo<PartnerPaymentOrder, Any>>> = flow {
        // Page size is fixed at 20 here. pageNo starts at 1, so pageNo 3 asks for entries 41 to
        // 60.
        emit(partnerRepository.paymentOrderListPage(principalCode, BasePageParams(pageNo, 20)))
    }.asLiveData()

    fun paymentOrderDetailsById(
        orderId: String,
        principalCode: String
    ): LiveData<ApiResult<PartnerPaymentOrder?>> = flow {
        emit(partnerRepository.paymentOrderDetailsById(orderId, principalCode))
    }.asLiveData()

    fun tradeHistoriesPage(
        principalCode: String,
        map: Map<String, Any>,
        pnTransactionHistoriesReq: PNTransactionHistoriesReq
    ): LiveData<ApiResult<BasePageInfo<PartnerTransactionItem, Any>?>> = flow {
        emit(partnerRepository.tradeHistories(principalCode, map, pnTransactionHistoriesReq))
    }.asLiveData()

    fun rechargeRecordList(
        principalCode: String,
        map: Map<String, Any>,
        pageNo: Int
    ): LiveData<ApiResult<BasePageInfo<RechargeRecord, Any>?>> = flow {
        // Unlike the payment list, no page size is set here. The map is passed through to the
        // repository unchanged.
        emit(partnerRepository.rechargeRecordList(principalCode, map, pageNo))
    }.asLiveData()
}
