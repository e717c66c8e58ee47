package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.data.bean.BankCardBean
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.DistGoods
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Partner requests (product storage, preload, inventory, card info, withdrawal and
// channel list); each result is exposed as LiveData.
class PartnerViewModel: ViewModel() {
    val partnerRepository = PartnerRepository()

    fun productStorage(principalCode: String,name: String = ""): LiveData<ApiResult<BasePageInfo<ProductStorageBean, Any>>> {
        // The empty default name is still sent, as "name":"".
        val paramsMap: MutableMap<String, Any> = mutableMapOf("principalCode" to principalCode,"name" to name)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        // Each call builds a new LiveData, and the request runs only once it gains an active
        // observer. Calling again sends another request.
        return flow {
            emit(partnerRepository.productStorage(body))
        }.asLiveData()
    }

    fun preload(invoiceAddressId: String,distGoodsDetailRequestList: List<DistGoods>,principalCode: String,receivingAddressId: String,takeType: Int): LiveData<ApiResult<PartnerPurchaseOrderDetails>> {
        // Gson serialises the DistGoods list by reflection into a JSON array of objects.
        val paramsMap: MutableMap<String, Any> = mutableMapOf("invoiceAddressId" to invoiceAddressId,"distGoodsDetailRequestList" to distGoodsDetailRequestList,"principalCode" to principalCode,"receivingAddressId" to receivingAddressId,"takeType" to takeType)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.preload(body))
        }.asLiveData()
    }

    /**
     * The default pageSize of 999 lets one page usually hold the whole inventory. The body is then
     * {"goodsName":…,"principalCode":…,"pageNo":1,"pageSize":999}.
     */
    fun inventoryList(principalCode: String,goodsName : String
                      , pageNo: Int = 1, pageSize: Int=999,): LiveData<ApiResult<BasePageInfo<ProductStorageBean, Any>>> {
        val paramsMap: MutableMap<String, Any> = mutableMapOf("goodsName" to goodsName,"principalCode" to principalCode,"pageNo" to pageNo,"pageSize" to pageSize)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.inventoryList(body))
        }.asLiveData()
    }


    fun cardInfo(principalCode: String): LiveData<ApiResult<BankCardBean>> = flow {
        emit(partnerRepository.cardInfo(principalCode))
    }.asLiveData()

    fun withdrawal(principalCode: String,companyCode: String,amount: String,remark: String): LiveData<ApiResult<Any>> {
        // The amount stays a String, so Gson writes it quoted ("10.50") and this class does no
        // rounding or parsing.
        val paramsMap: MutableMap<String, Any> = mutableMapOf("principalCode" to principalCode,"companyCode" to companyCode,"amount" to amount, "remark" to remark)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.withdrawal(body))
        }.asLiveData()
    }

    /**
     * A null appKey reaches the repository as the text "null" (Kotlin's toString on null), not as
     * an empty string.
     */
    fun channelList(appKey : String? = ""): LiveData<ApiResult<List<ChannelBean>>> = flow {
        emit(partnerRepository.channelList(appKey.toString()))
    }.asLiveData()


}
