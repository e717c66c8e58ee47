/*
 * Exposes shop checkout and payment requests to the UI as LiveData. Each method serializes its
 * inputs into a request body: Gson JSON for the checkout endpoints, multipart form fields for
 * payment creation. It then wraps one suspend repository call in a flow that emits its ApiResult
 * once. Through asLiveData, that call starts only when the returned LiveData gets an active
 * observer, and every method call builds a new LiveData.
 */
package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.google.gson.Gson

import kotlinx.coroutines.flow.flow

import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.common.bean.PaymentCreateResult
import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutAttributes
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCreateParams
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutResult
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ShopCheckoutViewModel(private var repo: ShopRepositoryV2,private val paymentRepo: PaymentRepository) : ViewModel() {

    fun checkoutCreate(params: ShopCheckoutCreateParams): LiveData<ApiResult<ShopCheckoutResult>> {
        // The body is built at call time, outside the flow, so serialization happens immediately
        // even though the network call waits for an observer.
        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(repo.checkoutCreate(body))
        }.asLiveData()
    }

    /**
     * Sends the same params shape as checkoutCreate, but to the calculation endpoint.
     */
    fun checkoutCalc(params: ShopCheckoutCreateParams): LiveData<ApiResult<ShopCheckoutResult>> {
            val json = Gson().toJson(params)
            val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
            return flow {
                emit(repo.checkoutCalc(body))
            }.asLiveData()
        }

    fun checkoutValidate(params: ShopCheckoutCreateParams): LiveData<ApiResult<ShopCheckoutResult>> {
        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(repo.checkoutValidate(body))
        }.asLiveData()
    }

    fun checkoutAttributes(countryId:String,stateId:String?,variantIds:List<String>): LiveData<ApiResult<ShopCheckoutAttributes>> {
        // Each id becomes its own object, e.g. ["a","b"] becomes
        // [{"variantId":"a"},{"variantId":"b"}]; an empty list yields [].
        val ids = mutableListOf<Map<String,String>>()
        variantIds.forEach {id->
            ids.add(mutableMapOf("variantId" to id))
        }
        // stateId is nullable, so the map mixes String, null and list values and is serialized as
        // a generic map.
        val params = mutableMapOf(
            "countryId" to countryId,
            "stateId" to stateId,
            "variantIds" to ids
        )
        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(repo.checkoutAttributes(body))
        }.asLiveData()
    }

    fun paymentCreate(abilityId: String, appkey: String, currency: String, amount: Int,orderNo:String,remark:String? = null): LiveData<ApiResult<PaymentCreateResult>> {
        // Dotted keys are sent verbatim as form field names; amount is an Int sent as text, e.g.
        // 1999 becomes "1999".
        val data = mutableMapOf(
            "abilityId" to abilityId,
            "transaction.currency" to currency,
            "transaction.amount" to amount,
            "merchant.appkey" to appkey,
            "orderNo" to orderNo
        )
        // A null remark adds no field at all, rather than an empty one.
        remark?.let { data["remark"] = it }
        val parts = mutableListOf<MultipartBody.Part>()
        // mutableMapOf keeps insertion order, so the parts go out in the order the keys were
        // added.
        data.forEach { (t, u) ->
            parts.add(MultipartBody.Part.createFormData(t, u.toString()))
        }
        return flow {
            emit(paymentRepo.paymentCreate(parts))
        }.asLiveData()
    }

    fun getAbilityList(): LiveData<ApiResult<List<PaymentChannel>>> = flow {
        // With no shop info or no payAppKey, the flow ends without emitting, so observers never
        // receive a value, not even an error.
        val appkey = ShopHelper.getShopInfo()?.payAppKey ?: return@flow
        emit(paymentRepo.getAbilityList(appkey))
    }.asLiveData()

    fun checkoutPayment(checkoutPayParams: ShopCheckoutCreateParams): LiveData<ApiResult<ShopCheckoutResult>> {
        val json = Gson().toJson(checkoutPayParams)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(repo.checkoutPayment(body))
        }.asLiveData()
    }

    /**
     * The checkout number is passed straight to the repository, with no request body.
     */
    fun checkoutPaymentStatus(checkoutNo:String): LiveData<ApiResult<String>> = flow {
        emit(repo.checkoutPaymentStatus(checkoutNo))
    }.asLiveData()

}
