/*
 * Builds a JSON body holding the invoice header and order ID, sends it to the view model's shop
 * repository to create an invoice, and emits whatever result the repository returns into this
 * LiveData scope.
 */
package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveDataScope

import com.google.gson.Gson

import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

//开具发票
suspend fun LiveDataScope<ApiResult<Any>>.emitCreateInvoice(
    shopViewModelV2: ShopViewModelV2,
    invoiceHeader: String?,
    orderId:String
) {
    val paramsMap = mutableMapOf<String, Any?>()
    paramsMap["invoiceHeader"] = invoiceHeader
    paramsMap["orderId"] = orderId
    // With Gson's default settings, a null invoiceHeader is left out of the JSON rather than sent
    // as null.
    val requestBody = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
    emit(shopViewModelV2.shopRepositoryV2.createInvoice(requestBody))
}
