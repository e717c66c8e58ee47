package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.shop.data.bean.BucksGoods
import net.talritor.bluetticloud.ui.shop.data.bean.CouponItem
import net.talritor.bluetticloud.ui.shop.data.bean.OrderDetail
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ShopViewModelV2(var shopRepositoryV2: ShopRepositoryV2) : ViewModel() {

    /**
     * 是否获取了推荐活动回调
     */
    private var isReferralActInfoGet = false

    /**
     * 可用退货商品列表
     */
    private val _refundList = MutableLiveData<List<ShopOrderLineItem>>()

    /**
     * 推荐活动信息
     */
    private val _referralActInfo = MutableLiveData<ShopReferralActivityInfo>()

    /**
     * minBucks and pageNo are always sent; maxBucks is optional and defaults to the -1 marker.
     */
    fun couponDatas(
        minBucks: Int,
        maxBucks: Int = -1,
        pageNo: Int
    ): LiveData<ApiResult<BasePageInfo<CouponItem, Any?>>> {
        val param = mutableMapOf<String, Any>()
        param["minBucks"] = minBucks
        param["pageNo"] = pageNo
        // Page size is fixed at 10, so callers work out whether more pages exist from that size.
        param["pageSize"] = 10
        // -1 is the marker for "not given": maxBucks is sent only for other values, so -1 itself
        // can never be passed as a real limit.
        if (maxBucks != -1) {
            param["maxBucks"] = maxBucks
        }
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        // Each call returns a new LiveData that runs the request once, when it first gets an
        // active observer, and emits that single result; callers observe the returned object for
        // every page.
        return flow {
            emit(
                shopRepositoryV2.couponDatas(
                    requestBody
                )
            )
        }.asLiveData()
    }

    fun bucksGoods(minBucks: Int, maxBucks: Int = -1, pageNo: Int): LiveData<ApiResult<BasePageInfo<BucksGoods, Any?>>> {
        val param = mutableMapOf<String, Any>()
        param["minBucks"] = minBucks
        param["pageNo"] = pageNo
        param["pageSize"] = 10
        // Same -1 rule as couponDatas: the key is left out of the body.
        if (maxBucks != -1) {
            param["maxBucks"] = maxBucks
        }
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.bucksGoods(
                    requestBody
                )
            )
        }.asLiveData()
    }

    fun orderSign(
        orderId: String,
        orderNo: String
    ): LiveData<ApiResult<Any?>> {
        // Both IDs go in one JSON body; Gson writes them as strings.
        val param = mutableMapOf("orderId" to orderId, "orderNo" to orderNo)
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.orderSign(
                    requestBody
                )
            )
        }.asLiveData()
    }

    fun logisticsSign(
        id: String
    ): LiveData<ApiResult<Any?>> {
        val param = mutableMapOf("orderFulfillmentId" to id)
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.logisticsSign(
                    requestBody
                )
            )
        }.asLiveData()
    }

    fun orderDetail(orderNo: String, email: String?): LiveData<ApiResult<OrderDetail?>> {
        return flow {
            emit(
                shopRepositoryV2.orderDetail(
                    orderNo,
                    email
                )
            )
        }.asLiveData()
    }

    fun order(
        pageNo: Int,
        fulfillmentStatus: String
    ): LiveData<ApiResult<BasePageInfo<ShopOrderItem, Any?>>> {
        // Gson writes pageNo and pageSize as JSON numbers and fulfillmentStatus as a string.
        val param = mutableMapOf<String, Any>(
            "fulfillmentStatus" to fulfillmentStatus,
            "pageNo" to pageNo,
            "pageSize" to 10
        )
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.order(
                    requestBody
                )
            )
        }.asLiveData()
    }

    fun createInvoice(invoiceHeader: String? = null, orderId: String): LiveData<ApiResult<Any?>> {
        // A null invoiceHeader is passed on to the repository as-is.
        return liveData {
            emit(shopRepositoryV2.createInvoice(invoiceHeader, orderId))
        }
    }

}
