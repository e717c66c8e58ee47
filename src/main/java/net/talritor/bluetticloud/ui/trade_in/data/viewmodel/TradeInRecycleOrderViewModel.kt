/*
 * Drives a trade-in recycle order screen. It loads order details into LiveData, sends cancel and
 * status-check requests, and after a check with status 5 turns the response into payment
 * parameters and loads payment channels. Payment runs in order: recycleOrderCheck fills
 * paymentParams, the caller sets paymentChannelIdSelected, paymentCreate sends the payment, and
 * paymentStatusQuery polls for completion. orderId is shared state read by every order request.
 * All network calls run in viewModelScope and report back through callbacks or LiveData.
 */
package net.talritor.bluetticloud.ui.trade_in.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.math.BigDecimal
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.common.bean.PaymentCreateResult
import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInOrderPaymentParams
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrderDetails
import net.talritor.bluetticloud.ui.trade_in.data.repository.TradeInRepository
import net.talritor.lib_network.ApiResult
import okhttp3.MultipartBody

class TradeInRecycleOrderViewModel(
    private val repository: TradeInRepository,
    val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Id used by every order request; getRecycleOrderDetails sends it as text, so an unset id goes
     * out as "null" there.
     */
    var orderId: String? = null
    private val _recyclerOrderDetails = MutableLiveData<TradeInRecycleOrderDetails>()
    val recyclerOrderDetails: LiveData<TradeInRecycleOrderDetails> get() = _recyclerOrderDetails
    /**
     * Overwritten on each getRecycleOrderDetails call; only the reload after a completed payment
     * sets it true.
     */
    var isPaymentResult = false
    var paymentUrl: String? = null
    var paymentParams: TradeInOrderPaymentParams? = null
    private val _paymentChannelList = MutableLiveData<List<PaymentChannel>?>()
    val paymentChannelList: LiveData<List<PaymentChannel>?> get() = _paymentChannelList
    /**
     * Set by the caller and sent as abilityId by paymentCreate.
     */
    var paymentChannelIdSelected: String? = null

    fun getRecycleOrderDetails(
        id: String? = null,
        isPaymentResult: Boolean = false,
        onError: ((String) -> Unit)? = null
    ) {
        this.isPaymentResult = isPaymentResult
        // A null or empty id keeps the current orderId, so calls without an id reload the same
        // order.
        if (!id.isNullOrEmpty()) {
            this.orderId = id
        }
        viewModelScope.launch {
            when (val results = repository.recycleOrderDetails(orderId.toString())) {
                is ApiResult.Success -> {
                    _recyclerOrderDetails.value = results.data
                }

                is ApiResult.Error -> {
                    onError?.invoke(results.exception.msg.toString())
                }
            }
        }
    }

    fun recycleOrderCancel(onSuccess: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any?>()
            params["id"] = orderId
            when (val results = repository.recycleOrderCancel(params)) {
                is ApiResult.Success -> {
                    onSuccess()
                    // Reload so the LiveData shows the order's state after cancelling.
                    getRecycleOrderDetails(orderId)
                }

                is ApiResult.Error -> {
                    onError(results.exception.msg.toString())
                }
            }
        }
    }

    fun recycleOrderCheck(
        status: Int,
        onSuccess: (() -> Unit)? = null,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            val params = mutableMapOf<String, Any?>()
            params["id"] = orderId
            params["status"] = status
            when (val results = repository.recycleOrderCheck(params)) {
                is ApiResult.Success -> {
                    // Any status other than 5 ends here with the callback and a reload; status 5
                    // goes on to payment setup.
                    if (status != 5) {
                        onSuccess?.invoke()
                        getRecycleOrderDetails(orderId)
                        return@launch
                    }
                    // Status 5 returns payment parameters; load the available payment channels
                    paymentParams = results.data?.let { it ->
                        it.let {
                            // Round-trips the response data through JSON to map its fields onto
                            // TradeInOrderPaymentParams by name.
                            val json = Gson().toJson(it)
                            Gson().fromJson(
                                json,
                                TradeInOrderPaymentParams::class.java
                            )
                        }
                    }
                    // A null merchantAppKey is sent as the text "null".
                    when (val channelResult =
                        paymentRepository.getAbilityList(paymentParams?.merchantAppKey.toString())) {
                        is ApiResult.Success -> {
                            channelResult.data?.let {
                                // A lone channel is marked selected; with two or more, none is
                                // preselected here.
                                if (it.size == 1) {
                                    it[0].isSelected = true
                                }
                            }
                            _paymentChannelList.value = channelResult.data
                        }

                        is ApiResult.Error -> {
                            onError(channelResult.exception.msg.toString())
                        }
                    }
                }

                is ApiResult.Error -> {
                    onError(results.exception.msg.toString())
                    // Reload the order details when the server reports this message id
                    if (results.exception.msgId.equals(
                            "18ecb460e98f791153a32a13f0e",
                            false
                        )
                    ) {
                        // Called without an id, so it reloads the current orderId and resets
                        // isPaymentResult to false.
                        getRecycleOrderDetails()
                    }
                }
            }
        }
    }

    /**
     * Form fields are read from the current details and paymentParams when this is called, but the
     * request runs only once the returned LiveData gets an active observer.
     */
    fun paymentCreate(): LiveData<ApiResult<PaymentCreateResult?>> {
        val order = _recyclerOrderDetails.value
        // A null or non-numeric amount becomes 0. For example, "12.34" becomes 1234 at 143, and
        // toInt drops any fraction beyond cents.
        val payAmount = paymentParams?.payAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val pCent = payAmount.multiply(100.0.toBigDecimal())
        val createParams = mutableMapOf<String, Any?>()
        createParams["abilityId"] = paymentChannelIdSelected
        createParams["transaction.currency"] = order?.currencyCode
        createParams["transaction.amount"] = pCent.toInt()
        createParams["merchant.appkey"] = paymentParams?.merchantAppKey
        createParams["orderNo"] = paymentParams?.id

        val partList = mutableListOf<MultipartBody.Part>()
        createParams.forEach {
            // toString turns a null value into the text "null" instead of leaving the field out.
            partList.add(MultipartBody.Part.createFormData(it.key, it.value.toString()))
        }
        return flow {
            emit(paymentRepository.paymentCreate(partList))
        }.asLiveData()
    }

    /**
     * Waits one second, then polls up to five times, one second apart, until the status is
     * COMPLETED or a request fails.
     */
    fun paymentStatusQuery(onSuccess: () -> Unit, onFailed: () -> Unit) {
        viewModelScope.launch {
            delay(1000)
            repeat(5) {
                when (val results =
                    paymentRepository.paymentStatusQuery(
                        paymentParams?.merchantAppKey.toString(),
                        paymentParams?.id.toString()
                    )) {
                    is ApiResult.Success -> {
                        if (results.data?.status == "COMPLETED") {
                            getRecycleOrderDetails(isPaymentResult = true)
                            onSuccess()
                            // cancel only marks the job cancelled; the next delay then throws and
                            // ends the loop, so the trailing onFailed is not reached.
                            cancel()
                        }
                    }

                    is ApiResult.Error -> {
                        results.exception.msg.toString()
                        // onFailed still runs after cancel because it does not suspend; the
                        // following delay ends the coroutine.
                        cancel()
                        onFailed()
                    }
                }
                delay(1000)
            }
            // Reached only when all five polls returned without COMPLETED and without an error.
            onFailed()
            cancel()
        }
    }
}
