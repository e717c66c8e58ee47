/*
 * Builds a JSON body from an order number, transaction channel and type, and sends it through the
 * partner repository on the view model's coroutine scope. The result is neither returned nor
 * observed.
 */
package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

fun PartnerViewModel.setTransactionChannels(orderNumber: String, transactionChannel: String, type: Int) {
    viewModelScope.launch {

        // The map keys become the JSON field names, and the insertion order is kept:
        // {"orderNumber":…,"transactionChannel":…,"type":…}.
        val map = mutableMapOf<String, Any>().apply {
            put("orderNumber", orderNumber)
            put("transactionChannel", transactionChannel)
            put("type", type)
        }

        val json = Gson().toJson(map)
        val mediaType = "application/json;charset=utf-8".toMediaType()
        val body = json.toRequestBody(mediaType)
        partnerRepository.setTransactionChannels(body)
    }
}
