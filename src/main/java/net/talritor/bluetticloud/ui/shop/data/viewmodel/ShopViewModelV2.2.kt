package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.shop.data.bean.BucksRecordBean
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeRecord
import net.talritor.bluetticloud.ui.shop.data.bean.RefundOrderBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopBannerBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopInfoBean
import net.talritor.bluetticloud.ui.shop.data.bean.UserStatisticalBean
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// Loads refund orders, exchange and bucks records, statistics, shop info and
// banners from the repository as LiveData, and submits a customer add.
class ShopViewModelV2 : ViewModel() {

    /**
     * Must be assigned before any method runs. Every read happens inside a flow or coroutine, so a
     * missing assignment fails only when the LiveData is observed or the launch runs.
     */
    lateinit var shopRepositoryV2: ShopRepositoryV2

    /**
     * Pages hold 10 refund orders, while exchange and bucks records use 20. Page 2 sends
     * {"pageNo":2,"pageSize":10}.
     */
    fun refundOrder(pageNo: Int): LiveData<ApiResult<RefundOrderBean>> {
        val map = mutableMapOf<Any, Any>()
        map.put("pageNo", pageNo)
        map.put("pageSize", 10)
        val toJson = Gson().toJson(map)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())

        // Each call returns a new LiveData. The request runs once an observer is active and runs
        // again if observation resumes after the asLiveData timeout.
        return flow {
            emit(shopRepositoryV2.refundOrder(body))
        }.asLiveData()
    }

    fun exchangeRecord(pageNo: Int): LiveData<ApiResult<BasePageInfo<ExchangeRecord, Any>>> {
        val map = mutableMapOf<Any, Any>()
        map.put("pageNo", pageNo)
        map.put("pageSize", 20)
        val toJson = Gson().toJson(map)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(shopRepositoryV2.exchangeRecord(body))
        }.asLiveData()
    }

    fun bucksRecord(pageNo: Int): LiveData<ApiResult<BucksRecordBean>> {
        val map = mutableMapOf<Any, Any>()
        map.put("pageNo", pageNo)
        map.put("pageSize", 20)
        val toJson = Gson().toJson(map)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(shopRepositoryV2.bucksRecord(body))
        }.asLiveData()
    }

    fun customerAdd() {
        // The result is discarded. The call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            shopRepositoryV2.customerAdd()
        }
    }

    fun statistical(): LiveData<ApiResult<UserStatisticalBean>> {
        // The country id is read when this is called, not when the request is sent.
        val countryId = BluettiUtils.userCountryId.toString()
        return flow {
            emit(shopRepositoryV2.statistical(countryId))
        }.asLiveData()
    }

    fun getShopInfo(countryCode: String): LiveData<ApiResult<ShopInfoBean>> {
        return flow {
            emit(shopRepositoryV2.getShopInfo(countryCode))
        }.asLiveData()
    }

    fun bannerList(): LiveData<ApiResult<List<ShopBannerBean>>> {
        return flow {
            emit(shopRepositoryV2.bannerList())
        }.asLiveData()
    }

}
