package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import java.io.File
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerRegisterEnums
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerServiceOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerUploadResp
import net.talritor.bluetticloud.ui.partner.data.datasource.PartnerServiceOrdersPageDataSource
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerViewModel(
    var partnerRepository: PartnerRepository, private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * 查询认证状态
     */
    fun queryApproveStatus(): LiveData<ApiResult<PartnerStatusBean>> {
        // Each call sends one request once the LiveData is observed, and repeats it if observed
        // again after going inactive.
        return flow {
            emit(partnerRepository.queryApproveStatus())
        }.asLiveData()
    }

    fun partnerStatus(): LiveData<ApiResult<Int>> {
        return flow {
            emit(partnerRepository.partnerStatus())
        }.asLiveData()
    }

    fun registerEnumsAll(): LiveData<ApiResult<PartnerRegisterEnums>> {
        return flow {
            emit(partnerRepository.registerEnumsAll())
        }.asLiveData()
    }

    fun fileUpload(inputName: String, file: File): LiveData<ApiResult<PartnerUploadResp>> = flow {
        emit(partnerRepository.fileUpload(inputName, file))
    }.asLiveData()

    fun getRegisterInfo(): LiveData<ApiResult<PartnerInfoDetailsBean>> {
        return flow {
            emit(partnerRepository.getRegisterInfo())
        }.asLiveData()
    }

    // region 服务工单
    private var orderListDataSource: DataSource<Int, PartnerServiceOrder>? = null

    fun ordersPage(groupFlag: Int): LiveData<PagedList<PartnerServiceOrder>> {
        // Fifteen orders per page, and the next page is fetched once the list is within 3 items of
        // the end.
        val config = PagedList.Config.Builder().setPageSize(15).setPrefetchDistance(3).build()

        val dataSourceFactory = object : DataSource.Factory<Int, PartnerServiceOrder>() {
            override fun create(): DataSource<Int, PartnerServiceOrder> {
                val dataSource = PartnerServiceOrdersPageDataSource(
                    partnerRepository,
                    groupFlag,
                    config.pageSize
                )
                // Paging calls create() again after every invalidate, so this field always holds
                // the newest source. The field is shared, so with several ordersPage lists open
                // only the last-created one can be refreshed.
                orderListDataSource = dataSource
                return dataSource
            }
        }
        // 构建LiveData
        return dataSourceFactory.toLiveData(config)
    }

    /**
     * 重新调用接口拉取数据
     */
    fun refreshOrdersPage() {
        // Invalidating makes the factory build a new source that reloads from the first page.
        // Before any page has loaded this does nothing.
        orderListDataSource?.invalidate()
    }

    fun partnerTakeOrder(orderIds: List<String>, dayInterval: Int = 7): LiveData<ApiResult<String>> {
        val body = mutableMapOf<String, Any>()
        body["afterSaleOrderIds"] = orderIds
        body["dayInterval"] = dayInterval
        // For example, the body becomes {"afterSaleOrderIds":["a","b"],"dayInterval":7}.
        val requestBody = body.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.partnerTakeOrder(requestBody))
        }.asLiveData()
    }
    // endregion
}
