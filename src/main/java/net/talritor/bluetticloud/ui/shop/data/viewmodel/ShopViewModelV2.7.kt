package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.shop.data.bean.RefundDetails
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ShopViewModelV2 : ViewModel() {

    /**
     * Must be assigned before any returned LiveData is observed, or the flow block throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopRepositoryV2: ShopRepositoryV2

    //查看退货详情
    fun refundDetails(id: String): LiveData<ApiResult<RefundDetails>> = flow {
        emit(shopRepositoryV2.refundDetails(id))
    }.asLiveData()

    //新建物流信息
    fun createLogistics(
        company: String,
        companyId: String,
        logisticsNo: String,
        logisticsRemarks: String,
        orderReturnId: String
    ): LiveData<ApiResult<Any>> {
        val postData: MutableMap<String, Any> = mutableMapOf()
        postData.put("company", company)
        postData.put("companyId", companyId)
        postData.put("logisticsNo", logisticsNo)
        postData.put("logisticsRemarks", logisticsRemarks)
        postData.put("orderReturnId", orderReturnId)
        val requestBody = Gson().toJson(postData)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.createLogistics(requestBody))
        }.asLiveData()
    }

    //修改物流信息
    fun updateLogistics(
        id: String,
        company: String,
        companyId: String,
        logisticsNo: String,
        logisticsRemarks: String,
        orderReturnId: String
    ): LiveData<ApiResult<Any>> {
        val postData: MutableMap<String, Any> = mutableMapOf()
        // This body matches the one createLogistics builds, plus the record id.
        postData.put("id", id)
        postData.put("company", company)
        postData.put("companyId", companyId)
        postData.put("logisticsNo", logisticsNo)
        postData.put("logisticsRemarks", logisticsRemarks)
        postData.put("orderReturnId", orderReturnId)
        val requestBody = Gson().toJson(postData)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.updateLogistics(requestBody))
        }.asLiveData()
    }

    //撤销申请
    fun repealApply(
        orderReturnId: String
    ): LiveData<ApiResult<Any>> = flow {
        emit(shopRepositoryV2.repealApply(orderReturnId))
    }.asLiveData()

    //退货申请
    fun refundCreate(
        orderId: String = "",
        orderNo: String = "",
        returnDescribe: String = "",
        returnNum: Int = 0,
        returnReason: String = "",
        imageFile: List<File>,
        returnVariantList: List<ShopOrderLineItem>
    ): LiveData<ApiResult<Any>> {
        val postData: MutableMap<String, Any> = mutableMapOf()
        postData.put("orderId", orderId)
        postData.put("orderNo", orderNo)
        postData.put("returnDescribe", returnDescribe)
        postData.put("returnNum", returnNum)
        postData.put("returnReason", returnReason)
        // Selected SKUs from all line items share one running index, so two items with 1 and 2
        // selected SKUs give returnVariantList[0] to [2] with no gaps.
        returnVariantList.flatMap {
            it.orderLineitemSkus
        }.filter { it.isSelected }.forEachIndexed { index, orderLineItemSku ->
            postData["returnVariantList[${index}].variantId"] = orderLineItemSku.variantId.toString()
            postData["returnVariantList[${index}].variantSkuId"] =
                orderLineItemSku.variantSkuId.toString()
            postData["returnVariantList[${index}].returnSkuNum"] =
                orderLineItemSku.quantitySelected
            postData["returnVariantList[${index}].goodsId"] = orderLineItemSku.goodsId.toString()
        }
        imageFile.forEachIndexed { index, file ->
            postData["imageUrl[$index]"] = file
        }
        val params: MutableList<MultipartBody.Part> = mutableListOf()
        // Every map entry becomes a plain text form part through toString(), so returnNum goes out
        // as "0" by default. mutableMapOf keeps insertion order, so parts follow the put order.
        postData.forEach { (t, u) ->
            params.add(MultipartBody.Part.createFormData(t, u.toString()))
        }
        imageFile.forEachIndexed { index, file ->
            val requestBody = file.asRequestBody("image/*".toMediaType())
            params.add(
                MultipartBody.Part.createFormData(
                    "imageUrl[$index]",
                    file.name,
                    requestBody
                )
            )
        }
        // The repository is called only once this LiveData has an observer. asLiveData restarts
        // the block if observers return after its timeout, which sends the request again.
        return flow {
            emit(shopRepositoryV2.refundCreate(params))
        }.asLiveData()
    }
}
