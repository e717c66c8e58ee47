package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ShopViewModelV2 : ViewModel() {

    private lateinit var shopRepositoryV2: ShopRepositoryV2

    /**
     * 获取退款中待选择的客户订单
     */
    private val _refundList = MutableLiveData<List<ShopOrderLineItem>>()

    /**
     * 获取邀请活动
     */
    private var isReferralActInfoGet: Boolean = false
    private val _referralActInfo = MutableLiveData<ShopReferralActivityInfo>()

    fun refundUpdate(
        orderId: String?,
        orderNo: String?,
        orderReturnId: String?,
        returnDescribe: String?,
        returnNum: Int?,
        returnReason: String?,
        imageFile: List<File>,
        deleteCertificates: List<String>,
        returnVariantList: List<ShopOrderLineItem>
    ): LiveData<ApiResult<Any>> {
        val map = mutableMapOf<String, Any?>(
            "orderId" to orderId,
            "orderNo" to orderNo,
            "orderReturnId" to orderReturnId,
            "returnDescribe" to returnDescribe,
            "returnNum" to returnNum,
            "returnReason" to returnReason
        )
        deleteCertificates.forEachIndexed { index, certificate ->
            map["deleteCertificates[%s]".format(index)] = certificate
        }
        // Only the SKUs the user selected are submitted for return
        val selectedSkus = returnVariantList.map { item ->
            item.orderLineitemSkus.filter { it.isSelected }
        }.flatten()
        // Indices run over the selected SKUs of all line items together, so they stay contiguous
        // from 0; two selected in one item and one in another give indices 0, 1 and 2.
        selectedSkus.forEachIndexed { index, sku ->
            map["returnVariantList[%s].variantId".format(index)] = sku.variantId
            map["returnVariantList[%s].variantSkuId".format(index)] = sku.variantSkuId
            map["returnVariantList[%s].returnSkuNum".format(index)] = sku.quantitySelected
        }
        imageFile.forEachIndexed { index, file ->
            map["imageUrl[%s]".format(index)] = file
        }
        val parts = mutableListOf<MultipartBody.Part>()
        for ((key, value) in map) {
            // mutableMapOf keeps insertion order, so text parts go out in the order they were put
            // in the map; a null field is sent as the text "null".
            parts.add(MultipartBody.Part.createFormData(key, value.toString()))
        }
        for (i in imageFile.indices) {
            val body = imageFile[i].asRequestBody("image/*".toMediaType())
            parts.add(
                MultipartBody.Part.createFormData("imageUrl[%s]".format(i), imageFile[i].name, body)
            )
        }
        // The flow is cold, so the upload starts only when the returned LiveData gets an active
        // observer, and each call builds a new request.
        return flow {
            emit(shopRepositoryV2.refundUpdate(parts))
        }.asLiveData()
    }

    fun getRefundList() = _refundList as LiveData<List<ShopOrderLineItem>>

    fun refundCheck(orderId: String?, onError: (errorMsg: String, noRefund: Boolean?) -> Unit) {
        viewModelScope.launch {
            val result = shopRepositoryV2.refundGoods(orderNumber = orderId.toString())
            if (result is ApiResult.Success) {
                // A successful response with no data still publishes an empty list.
                _refundList.value = result.data ?: arrayListOf()
            } else if (result is ApiResult.Error) {
                // The noRefund argument is always null on this path.
                onError(result.exception.msg.toString(), null)
            }
        }
    }

    fun getNsLogistics(orderId: String?): LiveData<ApiResult<Boolean>> = liveData {
        emit(shopRepositoryV2.getNsLogistics(orderId.toString()))
    }

    fun getReferralActInfo() = _referralActInfo as LiveData<ShopReferralActivityInfo>

    /**
     * The flag is set only after a successful response, so a failed fetch is tried again on the
     * next call.
     */
    fun referQueryByShopId() {
        if (isReferralActInfoGet) {
            return
        }
        viewModelScope.launch {
            val result = shopRepositoryV2.referQueryByShopId(ShopHelper.getShopId() ?: "")
            if (result is ApiResult.Success) {
                isReferralActInfoGet = true
                _referralActInfo.value = result.data
                ShopHelper.setReferralActivityInfo(result.data)
            }
        }
    }
}
