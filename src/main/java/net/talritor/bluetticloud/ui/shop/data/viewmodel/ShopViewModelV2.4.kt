package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.shop.data.bean.CouponBean
import net.talritor.bluetticloud.ui.shop.data.bean.CouponDetailBean
import net.talritor.bluetticloud.ui.shop.data.bean.CouponUsableResp
import net.talritor.bluetticloud.ui.shop.data.bean.ShopAddCartGoodsItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShoppingCartBean
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Coupon and shopping cart requests: each builds a JSON request body
// and exposes the repository call as a LiveData flow.
class ShopViewModelV2 : ViewModel() {

    /**
     * Read only inside the flows below, so it must be assigned before any returned LiveData gets
     * an active observer, or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var shopRepositoryV2: ShopRepositoryV2

    fun couponList(pageNo: Int, type: Int): LiveData<ApiResult<BasePageInfo<CouponBean, Any>>> {
        // Type 2 sends "unused", type 3 sends "invalid"; any other type sends an empty state
        // string.
        val state = when (type) {
            2 -> "unused"
            3 -> "invalid"
            else -> ""
        }
        // The page size is fixed at 10, so pageNo counts pages of 10 coupons.
        val body = mutableMapOf<String, Any>(
            "pageSize" to 10,
            "pageNo" to pageNo,
            "state" to state
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        // The flow is cold: the request runs only once the LiveData has an active observer, and
        // every call returns a new LiveData with its own request.
        return flow {
            emit(shopRepositoryV2.couponList(body))
        }.asLiveData()
    }

    fun couponDetails(id: String): LiveData<ApiResult<CouponDetailBean>> {
        return flow {
            emit(shopRepositoryV2.couponDetails(id))
        }.asLiveData()
    }

    fun couponGoodsDetails(couponId: String): LiveData<ApiResult<CouponDetailBean>> {
        return flow {
            emit(shopRepositoryV2.couponGoodsDetails(couponId))
        }.asLiveData()
    }

    /**
     * The list is wrapped as {"goodsList": [...]}, not sent as a bare array.
     */
    fun couponUsableList(params: List<ShopAddCartGoodsItem>): LiveData<ApiResult<CouponUsableResp>> {
        val json = mutableMapOf(
            "goodsList" to params
        ).let {
            Gson().toJson(it)
        }
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.couponUsableList(body))
        }.asLiveData()
    }

    /**
     * source is sent as a JSON number, 1 unless given.
     */
    fun couponExchange(id: String, source: Int = 1): LiveData<ApiResult<String>> {
        val json = mutableMapOf(
            "id" to id,
            "source" to source
        ).let {
            Gson().toJson(it)
        }
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.couponExchange(body))
        }.asLiveData()
    }

    fun shoppingCartAdd(params: ShopAddCartGoodsItem): LiveData<ApiResult<String>> {
        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.shoppingCartAdd(body))
        }.asLiveData()
    }

    fun shoppingCartUpdate(params: ShopAddCartGoodsItem): LiveData<ApiResult<ShoppingCartBean>> {

        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.shoppingCartUpdate(body))
        }.asLiveData()
    }


}
