package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeHistoryBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCreateParams
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutResult
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItemBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each method returns a new LiveData that runs one repository call once it is first observed, so
 * calling a method twice sends two requests.
 */
class ShopViewModelV2(
    private val shopRepositoryV2: ShopRepositoryV2,
) : ViewModel() {

    fun checkoutCreate(params: ShopCheckoutCreateParams): LiveData<ApiResult<ShopCheckoutResult>> {
        // The body is serialized when this method is called, not when the flow runs, so later
        // changes to params are not sent.
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.checkoutCreate(body)) }.asLiveData()
    }

    fun presetCountryList(params: Map<String, Any?>): LiveData<ApiResult<List<CountryItemBean>>> {
        // Gson by default leaves out map entries whose value is null, so those keys are absent
        // from the JSON.
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.presetCountryList(body)) }.asLiveData()
    }

    fun orderListPage(status: String, pageNo: Int): LiveData<ApiResult<BasePageInfo<ShopOrderItemBean, Any>>> {
        val map = mutableMapOf<String, Any?>()
        map["state"] = status
        map["pageNo"] = pageNo
        // Order pages hold 15 entries, while history() asks for 10.
        map["pageSize"] = 15
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.orderList(body)) }.asLiveData()
    }

    fun orderDetails(id: String, type: String): LiveData<ApiResult<ShopOrderDetailsBean>> {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        map["type"] = type
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.orderDetails(body)) }.asLiveData()
    }

    fun history(pageNo: Int): LiveData<ApiResult<ExchangeHistoryBean>> {
        val body = mutableMapOf<String, Any?>().apply {
            put("pageSize", 10)
            put("pageNo", pageNo)
        }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.history(body)) }.asLiveData()
    }

    /**
     * An empty selfOrderReturnId is passed through to the repository as it is.
     */
    fun refundGoods(orderId: String, selfOrderReturnId: String = ""): LiveData<ApiResult<List<ShopOrderLineItem>>> {
        return flow { emit(shopRepositoryV2.refundGoods(orderId, selfOrderReturnId)) }.asLiveData()
    }

    fun reasonList(): LiveData<ApiResult<List<KeyValueBean>>> {
        return flow { emit(shopRepositoryV2.reasonList()) }.asLiveData()
    }

}
