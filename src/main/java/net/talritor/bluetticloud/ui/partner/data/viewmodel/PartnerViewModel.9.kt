package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.activity.GoodsSku
import net.talritor.bluetticloud.ui.partner.activity.ImgFileBean
import net.talritor.bluetticloud.ui.partner.activity.PrincicpalBean
import net.talritor.bluetticloud.ui.partner.data.bean.TaxExemptBean
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerViewModel : ViewModel() {

    /**
     * Must be assigned before any method below runs; reading it unset throws
     * UninitializedPropertyAccessException inside the flow.
     */
    private lateinit var partnerRepository: PartnerRepository

    fun orderPayThrid(
        actualPaymentAmount: String,
        principalCode:String,
        orderNumberList: List<String>,
        invoiceId:String,
        payConfigId:String,
        shippingId: String,
        bluettiCoin: Int
    ): LiveData<ApiResult<Any>> {
        // Values are mixed types, so Gson writes bluettiCoin as a JSON number and orderNumberList
        // as an array, not as strings.
        val paramsMap = mutableMapOf(
            "actualPaymentAmount" to actualPaymentAmount,
            "bluettiCoin" to bluettiCoin,
            "principalCode" to principalCode,
            "invoiceId" to invoiceId,
            "payConfigId" to payConfigId,
            "shippingId" to shippingId,
            "orderNumberList" to orderNumberList,
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        // The request is sent only once the returned LiveData gets an active observer. Each call
        // makes a new LiveData and so a separate request.
        return flow {
            emit(partnerRepository.orderPayThrid(body))
        }.asLiveData()
    }

    /**
     *  查询免税信息列表
     */
    fun taxExemptList(principalCode: String,pageNo:Int,pageSize:Int=999): LiveData<ApiResult<BasePageInfo<TaxExemptBean, Any>>> {
        // pageSize defaults to 999, so callers passing only pageNo get pages of up to 999 entries.
        val paramsMap = mutableMapOf(
            "principalCode" to principalCode,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
        val body = Gson().toJson(paramsMap)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.taxExemptList(body))
        }.asLiveData()
    }

    /**
     *  删除免税信息
     */
    fun deleteTax(id: String): LiveData<ApiResult<Any>> {
        // The id goes straight to the repository with no JSON body, unlike the other requests
        // here.
        return flow {
            emit(partnerRepository.deleteTax(id))
        }.asLiveData()
    }

    /**
     *  退货申请
     */
    fun refundAdd(cause:String, orderNumber:String, fileList:List<ImgFileBean>, orderReturnGoodsSkuList:List<GoodsSku>): LiveData<ApiResult<String>> {
        // Gson turns fileList and orderReturnGoodsSkuList into JSON arrays of objects built from
        // the beans' fields.
        val paramsMap = mutableMapOf(
            "cause" to cause,
            "orderNumber" to orderNumber,
            "fileList" to fileList,
            "orderReturnGoodsSkuList" to orderReturnGoodsSkuList,
        )
        val body = Gson().toJson(paramsMap)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.refundAdd(body))
        }.asLiveData()
    }

    /**
     * 获取经销商信息
     */
    fun getPrincipalInfo(principalCode: String): LiveData<ApiResult<PrincicpalBean>> {
        return flow {
            emit(partnerRepository.getPrincipalInfo(principalCode))
        }.asLiveData()
    }

    /**
     * 认款凭证
     */
    fun payCertificate(
        linkDate:String,
        fileType:Int,
        fileList:List<ImgFileBean>
    ): LiveData<ApiResult<Boolean>> {
        val paramsMap = mutableMapOf(
            "linkDate" to linkDate,
            "fileType" to fileType,
            "fileList" to fileList,
        )
        val body = Gson().toJson(paramsMap)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.payCertificate(body))
        }.asLiveData()
    }

}
