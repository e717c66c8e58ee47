package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.common.bean.PaymentCreateResult
import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.partner.activity.TaxBean
import net.talritor.bluetticloud.ui.partner.activity.TaxFileBean
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerViewModel constructor(
    private val paymentRepository: PaymentRepository,
) : ViewModel() {
    private lateinit var partnerRepository: PartnerRepository

    /**
     * Each call builds a new LiveData. The request runs only once an observer makes it active, so
     * nothing is sent if it is never observed.
     */
    fun refundCancel(orderReturnNumber: String): LiveData<ApiResult<Boolean?>> =
        flow {
            emit(
                partnerRepository.refundCancel(orderReturnNumber),
            )
        }.asLiveData()

    fun cancelOrder(orderNumber: String): LiveData<ApiResult<Boolean?>> =
        flow {
            emit(
                partnerRepository.cancelOrder(orderNumber),
            )
        }.asLiveData()

    fun createPay(
        abilityId: String,
        currency: String,
        amount: Int,
        appkey: String,
        orderNo: String
    ): LiveData<ApiResult<PaymentCreateResult?>> {
        // mutableMapOf keeps insertion order, so the form parts go out in this order. The dotted
        // names are sent literally as flat field names.
        val map: MutableMap<String, Any> = mutableMapOf(
            "abilityId" to abilityId,
            "transaction.currency" to currency,
            "transaction.amount" to amount,
            "merchant.appkey" to appkey,
            "orderNo" to orderNo
        )
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        // Every value is sent as text, e.g. amount 1999 becomes the form field "1999".
        for ((key, value) in map) {
            val keyPart = MultipartBody.Part.createFormData(key, value.toString())
            parts.add(keyPart)
        }
        return flow {
            emit(paymentRepository.paymentCreate(parts))
        }.asLiveData()
    }

    fun taxAdd(
        countryId: Int,
        countryName: String,
        fileList: MutableList<TaxFileBean>,
        principalCode: String,
        taxExemptAreaBOList: MutableList<TaxBean>
    ): LiveData<ApiResult<String?>> {
        val map: MutableMap<String, Any> = mutableMapOf(
            "countryId" to countryId,
            "countryName" to countryName,
            "fileList" to fileList,
            "principalCode" to principalCode,
            "taxExemptAreaBOList" to taxExemptAreaBOList,
        )
        // Gson writes the two lists as nested JSON arrays of their bean fields.
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.taxAdd(body))
        }.asLiveData()
    }

    fun allowedPay(
        appkey: String,
        orderNo: String,
        principalCode: String,
        transactionChannel: String? = null
    ): LiveData<ApiResult<Boolean?>> {
        val map: MutableMap<String, Any> = mutableMapOf(
            "appkey" to appkey,
            "orderNo" to orderNo,
            "principalCode" to principalCode,
        )
        // A null or empty channel leaves the key out of the JSON rather than sending it as null.
        if (!transactionChannel.isNullOrEmpty()) {
            map["transactionChannel"] = transactionChannel
        }
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.allowedPay(body))
        }.asLiveData()
    }

    fun setTransactionChannels(
        orderNumber: String?,
        transactionChannel: String?,
        type: Int
    ) {
        // Without both values this does nothing and reports nothing to the caller.
        if (orderNumber.isNullOrEmpty() || transactionChannel.isNullOrEmpty()) {
            return
        }
        // The result is discarded, and the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            partnerRepository.setTransactionChannels(orderNumber, transactionChannel, type)
        }
    }

    fun signOrder(orderNumber: String): LiveData<ApiResult<Boolean?>> {
        return flow {
            emit(
                partnerRepository.signOrder(orderNumber),
            )
        }.asLiveData()
    }
}
