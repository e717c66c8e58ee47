/*
 * Supplies trade-in screen data as LiveData. Each method uses the liveData builder to call one
 * TradeInRepository request and emit its ApiResult once, and the request runs when the returned
 * LiveData gets an active observer. The view model keeps no state of its own. The country comes
 * from the caller or from ShopHelper's shop info, and the user id comes from BluettiUtils. Each
 * call builds a new LiveData, so calling a method again starts another request rather than reusing
 * an earlier result.
 */
package net.talritor.bluetticloud.ui.trade_in.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.settings.bean.FaqQuestion
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInActivityInfo
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInDevice
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInRecycleOrder
import net.talritor.bluetticloud.ui.trade_in.data.repository.TradeInRepository
import net.talritor.lib_network.ApiResult

class TradeInViewModel(
    private val repository: TradeInRepository,
) : ViewModel() {

    fun tradeInActivityInfo(countryId: String): LiveData<ApiResult<TradeInActivityInfo>> = liveData {
        val response = repository.tradeInActivityInfo(countryId)
        emit(response)
    }

    fun tradeInDevicePage(): LiveData<ApiResult<BasePageInfo<TradeInDevice, Any>>> = liveData {
        // If shopInfo or its countryId is null, the nullable toString() gives the text "null", and
        // that text is sent as countryId.
        val countryId = ShopHelper.shopInfo?.countryId.toString()
        val params = mutableMapOf<String, Any>()
        // Asks for page 1 with up to 99 entries, so one response holds the whole list without
        // further paging.
        params["pageNo"] = 1
        params["pageSize"] = 99
        params["status"] = 1
        params["countryId"] = countryId
        val response = repository.tradeInDevicePage(params)
        emit(response)
    }

    fun tradeInFaq(): LiveData<ApiResult<List<FaqQuestion>>> = liveData {
        val response = repository.tradeInFaq()
        emit(response)
    }

    fun userDeviceList(countryId: String): LiveData<ApiResult<List<TradeInDevice>>> = liveData {
        val response = repository.userDeviceList(countryId)
        emit(response)
    }

    fun userRecycleOrder(): LiveData<ApiResult<BasePageInfo<TradeInRecycleOrder, Any>>> = liveData {
        val params = BasePageParams(1, 99)
        val response = repository.userRecycleOrder(params)
        emit(response)
    }

    fun tradeInGetCoupon(
        deviceCode: String?,
        deviceSN: String?,
        recoveryCountryId: String?,
        recoveryCouponId: String?,
    ): LiveData<ApiResult<Any>> = liveData {
        // Nullable arguments go into the map as they are, nulls included, and the uid entry is
        // added below.
        val params = mutableMapOf<String, String?>()
        params["deviceCode"] = deviceCode
        params["deviceSN"] = deviceSN
        params["recoveryCountryId"] = recoveryCountryId
        params["recoveryCouponId"] = recoveryCouponId
        params["uid"] = BluettiUtils.getUserId()
        val response = repository.tradeInGetCoupon(params)
        emit(response)
    }
}
