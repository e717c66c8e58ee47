package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.partner.data.bean.PNChildPageReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerBankCardVo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderStatistics
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributor
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributorSub
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult

class PartnerViewModel : ViewModel() {

    /**
     * Must be assigned before any returned LiveData is observed; the flows read it only when they
     * start, and reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var partnerRepository: PartnerRepository

    /**
     * Each call builds a new LiveData that sends one request only once observed, so calling again
     * fetches again rather than sharing a result.
     */
    fun merchants(pageNo: Int): LiveData<ApiResult<BasePageInfo<PartnerSubDistributor, PartnerSubDistributorSub>>> {
        return flow {
            emit(
                partnerRepository.findChildrenMerchants(
                    PNChildPageReq("").apply {
                        pageSize = 10
                        // The bare pageNo is the method parameter, since it outranks the
                        // receiver's property; this.pageNo is the request field.
                        this.pageNo = pageNo
                    }
                )
            )
        }.asLiveData()
    }

    fun bankCardDetails(principalCode: String): LiveData<ApiResult<PartnerBankCardVo>> {
        return flow { emit(partnerRepository.bankCardDetails(principalCode)) }.asLiveData()
    }

    fun selectPrincipal(principalCode: String): LiveData<ApiResult<Boolean>> {
        return flow { emit(partnerRepository.selectPrincipal(principalCode)) }.asLiveData()
    }


    fun partnerOrderStatistics(principalCode: String): LiveData<ApiResult<PartnerOrderStatistics>> {
        return flow { emit(partnerRepository.partnerOrderStatistics(principalCode)) }.asLiveData()
    }

    /**
     * Order pages are 20 items, while merchant pages are 10.
     */
    fun partnerOrderListPage(principalCode: String, pageNo: Int = 1): LiveData<ApiResult<BasePageInfo<PartnerPurchaseOrderItem, Any>>> {
        return flow { emit(partnerRepository.partnerOrderListPage(principalCode, BasePageParams(pageNo, 20))) }.asLiveData()
    }

    fun purchaseOrderDetails(
        orderNumber: String,
        principalCode: String
    ): LiveData<ApiResult<PartnerPurchaseOrderDetails>> {
        return flow { emit(partnerRepository.purchaseOrderDetails(orderNumber,principalCode)) }.asLiveData()
    }

}
