package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.partner.data.bean.DistGoods
import net.talritor.bluetticloud.ui.partner.data.bean.RefundGoodsBean
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerViewModel : ViewModel() {

    /**
     * Must be assigned before any returned LiveData is observed. It is read only inside the flow
     * blocks, so a missing assignment throws when the request would run, not when the method is
     * called.
     */
    lateinit var partnerRepository: PartnerRepository

    fun depositThirdparty(principalCode: String, payConfigId: String, sum: String): LiveData<ApiResult<Any>> {
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "principalCode" to principalCode,
            "payConfigId" to payConfigId,
            "sum" to sum
        )
        // mutableMapOf keeps insertion order, so the JSON keys follow the map order. The amount
        // goes out as a JSON string, not a number.
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        // The body is built now, but the request is sent only once the LiveData gets an active
        // observer. Each call returns a new LiveData and sends its own request.
        return flow {
            emit(partnerRepository.depositThirdparty(body))
        }.asLiveData()
    }

    fun depositOffline(
        principalCode: String,
        applyPaymentMoney: String,
        autoBalance: Int = 0,
        patternPayment: Int = 1,
        paymentType: Int = 0,
        orderNumber: String = "",
        remarks: String = "",
    ): LiveData<ApiResult<String>> {
        // The defaults are still sent. Empty orderNumber and remarks go out as "" and are not left
        // out.
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "principalCode" to principalCode,
            "applyPaymentMoney" to applyPaymentMoney,
            "autoBalance" to autoBalance,
            "patternPayment" to patternPayment,
            "paymentType" to paymentType,
            "remarks" to remarks,
            "orderNumber" to orderNumber
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.depositOffline(body))
        }.asLiveData()
    }

    fun returnGoodsList(orderNumber: String): LiveData<ApiResult<RefundGoodsBean>> {
        return flow {
            emit(partnerRepository.returnGoodsList(orderNumber))
        }.asLiveData()
    }

    fun orderAdd(
        principalCode: String,
        invoiceAddressId: String,
        receivingAddressId: String,
        takeType: Int,
        distGoodsDetailRequestList: List<DistGoods>
    ): LiveData<ApiResult<String>> {
        // Gson writes each DistGoods from its fields, and an empty list becomes [].
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "principalCode" to principalCode,
            "invoiceAddressId" to invoiceAddressId,
            "receivingAddressId" to receivingAddressId,
            "takeType" to takeType,
            "distGoodsDetailRequestList" to distGoodsDetailRequestList
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.orderAdd(body))
        }.asLiveData()
    }

    fun balancePay(
        actualPaymentAmount: String,
        principalCode: String,
        orderNumberList: List<String>,
        transactionType: Int = 2,
        bluettiCoin: Int = 0
    ): LiveData<ApiResult<Any>> {
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "orderNumberList" to orderNumberList,
            "actualPaymentAmount" to actualPaymentAmount,
            "bluettiCoin" to bluettiCoin,
            "principalCode" to principalCode,
            "transactionType" to transactionType
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.balancePay(body))
        }.asLiveData()
    }
}
